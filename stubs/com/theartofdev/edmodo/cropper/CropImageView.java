/* Replacement for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: called members
 * only. The crop screen is the uCrop screen that PictureSelector brings; the result is its output file. */

package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
