/*
 * Holds one image's editing state: its file path, rotation-corrected source size, target size,
 * output format and the selected and ratio-lock flags. It is a plain mutable holder shared by
 * SizeActivity, its grid adapter and the size popup, and it does no validation, so zero or
 * negative sizes pass through unchanged.
 */
package com.elmelix.bigimg.ui.size;

public class SizeEntity {
    //路径
    private String path;
    //原宽度
    private int widthIn;
    //原高度
    private int heightIn;
    //目标宽度
    private int widthOut;
    //目标高度
    private int heightOut;

    //输出格式
    private String format;
    //是否选中
    private boolean chose;
    //是否锁定宽高
    private boolean lock = true;


    /**
     * The constructor leaves chose false and lock true, so a new entry starts unselected with its
     * ratio locked.
     */
    public SizeEntity(String path, int widthIn, int heightIn, int widthOut, int heightOut, String format) {
        this.path = path;
        this.widthIn = widthIn;
        this.heightIn = heightIn;
        this.widthOut = widthOut;
        this.heightOut = heightOut;
        this.format = format;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }


    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidthIn() {
        return widthIn;
    }

    public void setWidthIn(int widthIn) {
        this.widthIn = widthIn;
    }

    public int getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(int heightIn) {
        this.heightIn = heightIn;
    }

    public int getWidthOut() {
        return widthOut;
    }

    public void setWidthOut(int widthOut) {
        this.widthOut = widthOut;
    }

    public int getHeightOut() {
        return heightOut;
    }

    public void setHeightOut(int heightOut) {
        this.heightOut = heightOut;
    }

}
