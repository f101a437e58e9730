/*
 * Response with an integer status and the registration number as a string.
 */
package com.elmelix.bigimg.ui.setting;

/**
 * 备案号
 */
public class BeianEntity {
    private int status;
    private String beianhao;

    public int getStatus() {
        return status;
    }

    public String getBeianhao() {
        return beianhao;
    }
}
