/*
 * Loads an image scaled to the given size through ImageFactory, writes it at the given quality
 * into the directory from FileUtil under a timestamp name, and returns that path, releasing the
 * bitmap on every exit.
 */
package com.elmelix.bigimg.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public class CompressImgUtil {

    /**
     * 压缩图片并保存到压缩目录，返回新文件路径，失败时返回空字符串
     */
    public static String compressImg(Context context, String path, int width, int height, int quality) {

        // Only these eight exact suffixes pass, so mixed case such as ".Jpg" returns "" at once.
        if (null == path || (!path.endsWith(".png") && !path.endsWith(".PNG")
                && !path.endsWith(".jpg") && !path.endsWith(".JPG")
                && !path.endsWith(".JPEG") && !path.endsWith(".jpeg")
                && !path.endsWith(".webp") && !path.endsWith(".WEBP"))) {
            return "";
        }

        String imagePath = "";
        Bitmap bitmap = null;
        try {
            String[] type = path.split("\\.");
            String fileType = "jpg";
            if (type.length > 0) {
                // The part after the last dot is reused as the new file's extension, e.g.
                // "a.b.webp" keeps "webp".
                fileType = type[type.length - 1];
            }

            String tempPath;
            // 1. 获取压缩文件目录
            tempPath = FileUtil.getCompressPicDirectory(context)
                    + System.currentTimeMillis() + "." + fileType;
            bitmap = ImageFactory.getImage(path, width, height);
            ImageFactory.compressAndGenImage(bitmap, tempPath, quality);

            // Set only after writing returns without throwing, so an IOException or
            // OutOfMemoryError leaves "".
            imagePath = tempPath;
        } catch (OutOfMemoryError | IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure, so the decoded pixels are freed either way.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        }
        return imagePath;
    }

}
