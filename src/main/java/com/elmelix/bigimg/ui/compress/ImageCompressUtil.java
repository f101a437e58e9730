/*
 * Turns image files into re-encoded image files: each path decodes a bitmap, turns it upright from
 * its EXIF orientation, may scale it, and writes it as PNG, WEBP or JPEG chosen from an extension
 * string. getBitmapDegree feeds rotateBitmapByDegree in both transImage and getBitmap, while
 * compressQuality and toJpg only encode a bitmap the caller already holds. Output files come from
 * FileUtil, and their paths are returned so callers can open or share the new file.
 */
package com.elmelix.bigimg.ui.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtil {
    /**
     * Returns the written path, or null when decoding or writing fails. A failed decode is caught
     * as a NullPointerException: the null bitmap passes through rotateBitmapByDegree unchanged,
     * and the first getWidth call throws.
     */
    public static String transImage(String fileUrl,int fileType, String ext,int width, int height,int quality) {
        File imgFile = FileUtil.getImgFile(ext,fileType);
        String outPath = imgFile.getAbsolutePath();
        LogUtil.e(outPath);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(fileUrl);
            int degree = getBitmapDegree(fileUrl);
            bitmap = rotateBitmapByDegree(bitmap, degree);
            int oldW = bitmap.getWidth();
            int oldH = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Width and height scale separately, so the output is exactly width by height and
            // stretches if the ratios differ; e.g. a 1600x1200 source with 800x600 gives 0.5 on
            // both axes.
            matrix.postScale((float) width / (float) oldW, (float) height / (float) oldH);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldW, oldH, matrix, false);
            FileOutputStream os = new FileOutputStream(imgFile);
            Bitmap.CompressFormat compressFormat;
            if (ext.equals("png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else if (ext.equals("webp")) {
                compressFormat = Bitmap.CompressFormat.WEBP;
            } else {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }

            // For PNG the quality value has no effect, since PNG is lossless.
            if (newBitmap.compress(compressFormat, quality, os)) {
                os.flush();
            }
            os.close();

            // createBitmap can hand back the source object itself, so newBitmap may already be
            // recycled when its own check runs.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
        } catch (FileNotFoundException | NullPointerException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outPath;
    }


    /**
     * Returns a rotated copy, or bm itself when no copy can be made (out of memory or a null bm).
     * The original is recycled only when a distinct copy replaces it, so callers must drop their
     * reference to bm and keep the returned one.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError | NullPointerException e) {
        }
        if (null == returnBm) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Only the three pure rotations map to degrees; flipped or transposed orientations, a missing
     * tag and an unreadable file all give 0.
     */
    public static int getBitmapDegree(String fileUrl) {
        int degree = 0;
        try {

            ExifInterface exifInterface = new ExifInterface(fileUrl);

            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap getBitmap(String fileUrl) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at full size (sample size 1) in RGB_565, which takes two bytes per pixel instead
        // of four and drops alpha.
        opt.inJustDecodeBounds = false;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inSampleSize = 1;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(fileUrl, opt);
        int degree = getBitmapDegree(fileUrl);
        return rotateBitmapByDegree(bitmap, degree);
    }

    /**
     * Encodes fully in memory first, then writes the bytes to a new file from FileUtil and returns
     * its path; write errors propagate as IOException.
     */
    public static String compressQuality(Bitmap bitmap, int quality,String ext) throws IOException {
        Bitmap.CompressFormat compressFormat;
        if (ext.equals("png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if (ext.equals("webp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        } else {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, baos);
        File file = FileUtil.getImgFile(ext);
        String path = file.getAbsolutePath();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(baos.toByteArray());
        fileOutputStream.flush();
        fileOutputStream.close();
        return path;
    }

    public static String toJpg(Context context, Bitmap src) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        // A millisecond timestamp names the file, and the quality is fixed at 90.
        String path = FileUtil.getImgTempFile(context) + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(baos.toByteArray());
        fileOutputStream.flush();
        fileOutputStream.close();
        return path;
    }
}
