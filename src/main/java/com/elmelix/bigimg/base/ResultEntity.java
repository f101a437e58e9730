/*
 * Holds the status and message of a server reply: isSuccess is true only for status 0, and
 * getError shows the message as a short toast.
 */
package com.elmelix.bigimg.base;

import com.elmelix.bigimg.util.ToastUtil;

/**
 * 接口的通用应答 {status, msg, results}，status 为 0 表示成功
 */
public class ResultEntity {
    /**
     * Starts at -1, so an object whose status is never set reads as failed.
     */
    private int status = -1;
    private String msg;

    public boolean isSuccess() {
        return status == 0;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 提示服务器返回的错误信息
     */
    public void getError() {
        ToastUtil.showShortToast(msg);
    }
}
