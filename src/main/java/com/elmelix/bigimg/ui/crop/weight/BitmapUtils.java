/*
 * Decodes an image file in two passes, first reading only its bounds, then decoding its pixels at
 * a power-of-two sample size.
 */
package com.elmelix.bigimg.ui.crop.weight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * 按 2 的幂采样解码，结果不小于 reqWidth × reqHeight（原图更小时为原图）；解码失败返回 null
     */
    public static Bitmap getSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still meets both limits; for a 4000x3000 file
        // and 1000x700 requested, samples 2 and 4 pass and 8 fails, giving a 1000x750 bitmap.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
