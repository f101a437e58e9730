/*
 * Holds one aspect-ratio choice for the crop picker: the ratio passed to setRatioCropRect,
 * drawable ids for the unselected and selected icons, and a selection flag that CropActivity keeps
 * true on at most one entry.
 */
package com.elmelix.bigimg.ui.crop;

public class CropEntity {
    private float crop;
    private int img;


    private int imgSelect;
    /**
     * Starts false; only CropActivity's load and click handlers set it.
     */
    private boolean isSelect;

    public CropEntity(float crop, int img, int imgSelect) {
        this.crop = crop;
        this.img = img;
        this.imgSelect = imgSelect;
    }

    public float getCrop() {
        return crop;
    }

    public void setCrop(float crop) {
        this.crop = crop;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getImgSelect() {
        return imgSelect;
    }

    public void setImgSelect(int imgSelect) {
        this.imgSelect = imgSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
