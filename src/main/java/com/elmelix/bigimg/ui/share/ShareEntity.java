/*
 * Holds a path with its size as a long and its width and height as ints, all fixed at construction
 * and only read back.
 */
package com.elmelix.bigimg.ui.share;

public class ShareEntity {
    private String path;
    private long size;
    private int width;
    private int height;

    public ShareEntity(String path, long size, int width, int height) {
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
