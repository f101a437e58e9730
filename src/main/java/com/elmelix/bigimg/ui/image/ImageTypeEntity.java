/*
 * Groups images under one name and type; the list passed in is stored by reference, not copied.
 */
package com.elmelix.bigimg.ui.image;

import java.util.List;

/**
 * 同一类型的图片
 */
public class ImageTypeEntity {
    private String name;
    private int type;
    private List<ImageEntity> data;

    public ImageTypeEntity(String name, int type, List<ImageEntity> data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<ImageEntity> getData() {
        return data;
    }
}
