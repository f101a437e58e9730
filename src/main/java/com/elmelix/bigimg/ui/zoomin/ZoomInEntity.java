/*
 * Per-image processing settings. The constructor fixes the path, size, dimensions and format, and
 * zoom and noise can be changed later. time, chose and url start as 0, false and null until their
 * setters run, so a new item is a normal, unselected one with no url.
 */
package com.elmelix.bigimg.ui.zoomin;

/**
 * 待放大的图片：zoom 1-4 为 2/4/8/16 倍，noise -1 无、1-3 降噪等级，time 0 普通、1 加急
 */
public class ZoomInEntity {
    private String path;
    /**
     * Size of the source file as a long, kept apart from the width and height.
     */
    private long fileSizeIn;
    private int width;
    private int height;
    private int zoom;
    private int noise;
    private int time;
    private boolean chose;
    private String url;
    private String format;

    public ZoomInEntity(String path, long fileSizeIn, int width, int height, int zoom, int noise, String format) {
        this.path = path;
        this.fileSizeIn = fileSizeIn;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
        this.noise = noise;
        this.format = format;
    }

    public String getPath() {
        return path;
    }

    public long getFileSizeIn() {
        return fileSizeIn;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFormat() {
        return format;
    }
}
