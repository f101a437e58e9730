/*
 * Fields are set once by the constructor and have no getters, so only reflection reads them back.
 */
package com.elmelix.bigimg.ui.zoomin;

/**
 * 离线需求中的一张图片（tuji 字段）
 */
public class ZoomOfflineImgEntity {
    private String pic;
    private String size;
    private int width;
    private int height;

    public ZoomOfflineImgEntity(String pic, String size, int width, int height) {
        this.pic = pic;
        this.size = size;
        this.width = width;
        this.height = height;
    }
}
