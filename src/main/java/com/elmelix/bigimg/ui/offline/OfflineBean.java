/*
 * Serializable record for one image of an offline entry, passed between screens as the "data"
 * intent extra. The constructor fills every field except jiaji, which stays null unless setJiaji
 * is called. Callers compare checked with "0" and "1" through equals, so it has to be non-null.
 */
package com.elmelix.bigimg.ui.offline;

import java.io.Serializable;

/**
 * Serializable so Intent.putExtra and getSerializableExtra can carry it whole; every field is a
 * String, so all of them serialize.
 */
public class OfflineBean implements Serializable {
    private String time;
    private String checked;
    private String chuli;
    private String jiaji;
    private String picIn;
    private String picOut;


    public OfflineBean(String time, String checked, String chuli, String picIn, String picOut) {
        this.time = time;
        this.checked = checked;
        this.chuli = chuli;
        this.picIn = picIn;
        this.picOut = picOut;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getChuli() {
        return chuli;
    }

    public void setChuli(String chuli) {
        this.chuli = chuli;
    }

    public String getJiaji() {
        return jiaji;
    }

    public void setJiaji(String jiaji) {
        this.jiaji = jiaji;
    }

    public String getPicIn() {
        return picIn;
    }

    public void setPicIn(String picIn) {
        this.picIn = picIn;
    }

    public String getPicOut() {
        return picOut;
    }

    public void setPicOut(String picOut) {
        this.picOut = picOut;
    }

    @Override
    public String toString() {
        // Lists every field, printing null for any that was never set, such as jiaji from the
        // constructor.
        return "OfflineBean{" +
                "time='" + time + '\'' +
                ", checked='" + checked + '\'' +
                ", chuli='" + chuli + '\'' +
                ", jiaji='" + jiaji + '\'' +
                ", picIn='" + picIn + '\'' +
                ", picOut='" + picOut + '\'' +
                '}';
    }
}
