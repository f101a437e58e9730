/*
 * Holds one image's local path, file size, dimensions, extension, uploaded URL and chosen zoom and
 * noise settings, as built and updated by the repair screen.
 */
package com.elmelix.bigimg.ui.repair;

public class RepairEntity {
    private String path;
    private String format;
    private String url;
    private long fileSizeIn;
    private boolean chose;

    private int width;
    private int height;

    /**
     * Noise levels. They share integer values with the zoom constants below, so LOW equals ZOOM_2
     * and the two sets can be compared against each other.
     */
    public static final int ORIGINAL = -1;//原图画质
    public static final int LOW = 1;//分辨率优
    public static final int MIDDLE = 2;//降噪无损
    public static final int HIGH = 3;//模糊度优
    public static final int ZOOM_16 = 4;//16倍

    public static final int ZOOM_2 = 1;//2倍
    public static final int ZOOM_4 = 2;//4倍
    public static final int ZOOM_8 = 3;//8倍

    /**
     * Holds 1 to 4; RepairActivity reads 1 to 3 as its first three buttons and any other value as
     * the 16x button.
     */
    private int zoom;//放大倍数 1 2 3 4
    /**
     * Either ORIGINAL (-1) or 1 to 3, as set by the level buttons.
     */
    private int noise;//降噪等级

    public RepairEntity() {

    }

    /**
     * Zoom comes before noise in the arguments; swapping them still compiles, since both are ints.
     */
    public RepairEntity(String path, long fileSizeIn, int width, int height, int zoom, int noise, String format) {
        this.path = path;
        this.fileSizeIn = fileSizeIn;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
        this.noise = noise;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getFileSizeIn() {
        return fileSizeIn;
    }

    public void setFileSizeIn(long fileSizeIn) {
        this.fileSizeIn = fileSizeIn;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getNoise() {
        return noise;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
