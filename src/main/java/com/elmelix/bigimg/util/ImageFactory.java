/*
 * Decodes image files downscaled toward a target size and writes bitmaps to disk in the format the
 * output extension names.
 */
package com.elmelix.bigimg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory {

    /**
     * 按目标宽高采样解码
     */
    public static Bitmap getImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving still stays at or above the target on either side:
        // 4000x3000 toward 1080x1920 stops at 2, decoding about 2000x1500.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void compressAndGenImage(Bitmap bitmap, String outPath, int quality) throws IOException {
        // .png and .webp pick their own formats and anything else becomes JPEG; quality matters
        // only to the lossy formats.
        Bitmap.CompressFormat format = outPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                : outPath.toLowerCase().endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        // Checked before the stream opens, so an unreadable source leaves no empty output file.
        if (bitmap == null) throw new IOException("unreadable image");
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(format, quality, out);
        }
    }
}
