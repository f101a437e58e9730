/*
 * appkey has no setter, so only reflection can give it a value.
 */
package com.elmelix.bigimg.ui.zoomin;

/**
 * 放大接口的密钥
 */
public class ZoomInKeyEntity {
    private String appkey;

    public String getAppkey() {
        return appkey;
    }
}
