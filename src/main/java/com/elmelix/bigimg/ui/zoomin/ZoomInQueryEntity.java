/*
 * Both fields lack setters and stay null until reflection fills them.
 */
package com.elmelix.bigimg.ui.zoomin;

/**
 * 放大任务状态：new、process、success、error
 */
public class ZoomInQueryEntity {
    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
