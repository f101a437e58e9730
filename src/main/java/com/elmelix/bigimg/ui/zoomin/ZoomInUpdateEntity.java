/*
 * Three string fields with getters only, so reflection is the only way they get values.
 */
package com.elmelix.bigimg.ui.zoomin;

/**
 * 放大任务提交、重试的应答；status 为空表示受理
 */
public class ZoomInUpdateEntity {
    private String status;
    private String tid;
    private String minute;

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getMinute() {
        return minute;
    }
}
