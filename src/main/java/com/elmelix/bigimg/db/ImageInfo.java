/*
 * Plain entity stored in the IMAGE_INFO table by ImageInfoDao, holding a nullable id and time, a
 * file path and an int type code. A null id lets the database assign the key on insert.
 */
package com.elmelix.bigimg.db;

/**
 * 已保存的图片：type 0 压缩、1 放大、2 裁剪、3 尺寸、4 格式、5 修复
 */
public class ImageInfo {
    /**
     * Boxed so that null can mean not yet stored; in that case ImageInfoDao binds no value for it.
     */
    private Long id;
    private Long time;
    private String path;
    private int type;

    public ImageInfo() {
    }

    public ImageInfo(Long id, Long time, String path, int type) {
        this.id = id;
        this.time = time;
        this.path = path;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
