/*
 * Plain entity for a repair task, stored in REPAIR_INFO by RepairInfoDao. It holds the row id and
 * time, a remote task id, the source path, result url and local output path, the image size,
 * format, processing settings, app key and state. Only id and time are boxed; the int fields are
 * stored in NOT NULL columns and default to 0 when unset.
 */
package com.elmelix.bigimg.db;

/**
 * 修复任务记录：state 0 处理中、1 成功、2 失败、3 已排队下载、4 已转换
 */
public class RepairInfo {
    /**
     * Null until inserted; RepairInfoDao then writes the row id back here.
     */
    private Long id;
    private Long time;
    private String tid;
    private String path;
    private String url;
    private String zoomInPath;
    /**
     * width and height default to 0 and are saved as 0, not NULL, when never set.
     */
    private int width;
    private int height;
    private String format;
    private String min;
    private int x2;
    private int noise;
    private String appKey;
    /**
     * Defaults to 0 with the no-argument constructor, which is the processing code listed on the
     * class.
     */
    private int state;

    public RepairInfo() {
    }

    /**
     * Argument order matches the column order RepairInfoDao.readEntity reads, from index 0 to 13.
     * Swapping two parameters of the same type would silently swap the stored values.
     */
    public RepairInfo(Long id, Long time, String tid, String path, String url, String zoomInPath, int width, int height, String format, String min, int x2, int noise, String appKey, int state) {
        this.id = id;
        this.time = time;
        this.tid = tid;
        this.path = path;
        this.url = url;
        this.zoomInPath = zoomInPath;
        this.width = width;
        this.height = height;
        this.format = format;
        this.min = min;
        this.x2 = x2;
        this.noise = noise;
        this.appKey = appKey;
        this.state = state;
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

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getZoomInPath() {
        return zoomInPath;
    }

    public void setZoomInPath(String zoomInPath) {
        this.zoomInPath = zoomInPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public int getNoise() {
        return noise;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
