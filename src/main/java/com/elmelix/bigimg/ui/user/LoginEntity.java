/*
 * Carries the status, the message and the uid returned by the server, read only through getters.
 */
package com.elmelix.bigimg.ui.user;

/**
 * 登录、注册的应答
 */
public class LoginEntity {
    private int status;
    private String msg;
    private String uid;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }
}
