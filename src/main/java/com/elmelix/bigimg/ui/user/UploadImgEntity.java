/*
 * Upload response carrying a status, a message and the dizhi string, with getters only.
 */
package com.elmelix.bigimg.ui.user;

/**
 * 图片上传的应答，dizhi 为图片地址
 */
public class UploadImgEntity {
    private int status;
    private String msg;
    private String dizhi;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getDizhi() {
        return dizhi;
    }
}
