/* Replacement for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: called members
 * only. The crop screen is the uCrop screen that PictureSelector brings; the result is its output file. */

package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class CropImage {
    /**
     * Takes uCrop's request code, which differs from the library's own value.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = UCrop.REQUEST_CROP;

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // A null intent gives a result whose URI is null, where the library returns no result at
        // all.
        return new ActivityResult(data == null ? null : UCrop.getOutput(data));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final UCrop.Options options = new UCrop.Options();
        private int aspectX;
        private int aspectY;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /**
         * Ignored here, as is setCropMenuCropButtonTitle.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.setToolbarTitle(String.valueOf(title));
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            options.setCircleDimmedLayer(shape == CropImageView.CropShape.OVAL);
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            return this;
        }

        public void start(Activity activity) {
            Uri output = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
            UCrop crop = UCrop.of(source, output).withOptions(options);
            if (aspectX > 0 && aspectY > 0) crop = crop.withAspectRatio(aspectX, aspectY);
            crop.start(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
