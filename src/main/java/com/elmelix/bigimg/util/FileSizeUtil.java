/*
 * Measures a file, or the total of every file under a directory, and reports the size in bytes, in
 * a chosen unit, or as an automatically scaled string. All three public entry points share one
 * walk: getFileSizes recurses into subdirectories and sums getFileSize over each plain file. Any
 * exception during the walk is printed and logged, and the reported size is then 0. The unit steps
 * are powers of 1024.
 */
package com.elmelix.bigimg.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 功能描述：文件大小计算类
 */
public class FileSizeUtil
{
    /**
     * 获取的文件大小单位为Byte
     */
    public static final int SIZETYPE_B = 1;
    /**
     * 获取的文件大小单位为KB
     */
    public static final int SIZETYPE_KB = 2;
    /**
     * 获取的文件大小单位为MB
     */
    public static final int SIZETYPE_MB = 3;
    /**
     * 获取的文件大小单位为GB
     */
    public static final int SIZETYPE_GB = 4;

    /**
     * 功能描述：获取文件或目录下所有文件的大小
     *
     * @param filePath  文件路径
     * @param sizeType : 获取大小的类型.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType)
    {
        File file = new File(filePath);
        long blockSize = 0;
        try
        {
            if (file.isDirectory())
            {
                // blockSize is assigned only after the whole walk returns, so a failure partway
                // through leaves it at 0 rather than a partial sum.
                blockSize = getFileSizes(file);
            } else
            {
                blockSize = getFileSize(file);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.e("获取失败!");
        }
        return FormatFileSize(blockSize, sizeType);
    }

    /**
     * 功能描述：获取文件或目录下所有文件的大小（字节）
     *
     * @param filePath  文件路径
     */
    public static long getFileOrFilesSize(String filePath)
    {
        File file = new File(filePath);
        long blockSize = 0;
        try
        {
            if (file.isDirectory())
            {
                blockSize = getFileSizes(file);
            } else
            {
                blockSize = getFileSize(file);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.e("获取失败!");
        }
        return blockSize;
    }

    /**
     * 功能描述：获取文件或目录下所有文件的大小，自动选择单位
     *
     * @param filePath  文件路径
     */
    public static String getAutoFileOrFilesSize(String filePath)
    {
        File file = new File(filePath);
        long blockSize = 0;
        try
        {
            if (file.isDirectory())
            {
                blockSize = getFileSizes(file);
            } else
            {
                blockSize = getFileSize(file);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.e("获取失败!");
        }
        return FormatFileSize(blockSize);
    }

    /**
     * 取得指定文件大小，文件不存在时创建空文件并返回0
     *
     * @throws Exception
     */
    private static long getFileSize(File file) throws Exception
    {
        long size = 0;
        if (file.exists())
        {
            // try-with-resources closes the stream even if available() throws.
            try (FileInputStream fis = new FileInputStream(file))
            {
                size = fis.available();
            }
        } else
        {
            // A missing path is created as an empty file before 0 is returned, so measuring a
            // nonexistent path leaves a file behind.
            file.createNewFile();
            LogUtil.e("文件不存在!");
        }
        return size;
    }

    /**
     * 取得指定文件夹大小
     *
     * @param f
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception
    {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++)
        {
            if (flist[i].isDirectory())
            {
                // Subdirectories recurse, so the sum covers every nested level.
                size = size + getFileSizes(flist[i]);
            } else
            {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小，根据大小显示单位b, kb ,mb, gb
     *
     * @param fileSize 传入的字节数
     */
    public static String FormatFileSize(long fileSize)
    {
        String result;

        // The #.00 pattern always gives two decimals but no leading zero. The units are chosen so
        // the shown value is at least 1.
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize == 0)
        {
            result = "0B";
        } else if (fileSize < 1024)
        {
            result = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576)
        {
            result = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824)
        {
            result = df.format((double) fileSize / 1048576) + "MB";
        } else
        {
            result = df.format((double) fileSize / 1073741824) + "GB";
        }
        return result;
    }

    // 按指定单位返回大小，未知单位返回0
    private static double FormatFileSize(long fileSize, int sizeType)
    {
        double result;
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        switch (sizeType)
        {
            case SIZETYPE_B:
                // Each case rounds to two decimals as text and then parses that text back. For
                // example, 512 bytes as SIZETYPE_KB formats as .50, which parses to 0.5.
                result = Double.valueOf(df.format((double) fileSize));
                break;
            case SIZETYPE_KB:
                result = Double.valueOf(df.format((double) fileSize / 1024));
                break;
            case SIZETYPE_MB:
                result = Double.valueOf(df.format((double) fileSize / 1048576));
                break;
            case SIZETYPE_GB:
                result = Double.valueOf(df.format((double) fileSize / 1073741824));
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

}
