/*
 * Groups images under one time label and type; the list is stored as given, not copied, so later
 * changes to it show through getData.
 */
package com.elmelix.bigimg.ui.image;

import java.util.List;

/**
 * 同一天的图片
 */
public class ImageTimeEntity {
    private String time;
    private int type;
    private List<ImageEntity> data;

    public ImageTimeEntity(String time, int type, List<ImageEntity> data) {
        this.time = time;
        this.type = type;
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public List<ImageEntity> getData() {
        return data;
    }
}
