/*
 * Serializable record of a saved image. The constructor leaves out chose, a selection flag that
 * starts false and is serialized with the other fields; id is a boxed Long, so it can be null.
 */
package com.elmelix.bigimg.ui.image;

import java.io.Serializable;

/**
 * 一张已保存的图片
 */
public class ImageEntity implements Serializable {
    private Long id;
    private long time;
    private String path;
    private int type;
    private boolean chose;

    public ImageEntity(Long id, long time, String path, int type) {
        this.id = id;
        this.time = time;
        this.path = path;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
