/*
 * Response with a status, a message and an integer count in cishu, read only through getters.
 */
package com.elmelix.bigimg.ui.ad.entity;

/**
 * 剩余使用次数 group/caozuo.php
 */
public class NumEntity {
    private int status;
    private String msg;
    private int cishu;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCishu() {
        return cishu;
    }
}
