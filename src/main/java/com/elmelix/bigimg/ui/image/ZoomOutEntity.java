/*
 * Immutable pair of a saved path and an integer type, both fixed at construction.
 */
package com.elmelix.bigimg.ui.image;

/**
 * 放大结果的保存路径与任务类型
 */
public class ZoomOutEntity {
    private String path;
    private int type;

    public ZoomOutEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
