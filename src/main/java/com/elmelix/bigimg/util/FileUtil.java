/*
 * Maps picked image URIs to file paths and hands out file locations: uniquely named files in a
 * BigImg folder under public Pictures, and app cache subfolders for temporary and compressed
 * images. Directories are created on demand, so callers can write to the returned location at
 * once.
 */
package com.elmelix.bigimg.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String DIR = "BigImg";

    /**
     * content:// 或 file:// 转为文件路径，解析不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already carries the path, so no provider query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column; try-with-resources closes the cursor on every way
        // out.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // A provider without the DATA column makes getColumnIndexOrThrow throw, which lands
            // here and yields null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公共图片目录下的新文件，同一毫秒内以序号区分
     */
    public static File getImgFile(String ext, int index) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR);
        dir.mkdirs();
        // When the name is still taken, the loop below tries _1, _2 and so on, e.g. IMG_time_0.jpg
        // becomes IMG_time_0_1.jpg.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
        File file = new File(dir, "IMG_" + time + "_" + index + "." + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + time + "_" + index + "_" + i + "." + ext);
        }
        return file;
    }

    public static File getImgFile(String ext) {
        return getImgFile(ext, 0);
    }

    public static String getImgTempFile(Context context) {
        return getCacheDirectory(context, "temp");
    }

    public static String getCompressPicDirectory(Context context) {
        return getCacheDirectory(context, "compress");
    }

    private static String getCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
