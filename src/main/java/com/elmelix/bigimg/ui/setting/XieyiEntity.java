/*
 * Holds the agreement data parsed from the server reply: sixteen string fields and one list of
 * PrivateEntity. Each has a plain getter and setter with no checks, and nothing here fills
 * defaults, so every field starts as null.
 */
package com.elmelix.bigimg.ui.setting;

import java.util.List;

public class XieyiEntity {

    private String xid;
    private String name;
    private String miaoshu;
    private String quanxian;
    private String yinsi;
    private String yinsicontext;
    private String yinsilink;
    /**
     * UserActivity compares this with "1". Equal means usercontext is shown as HTML; anything else
     * means userlink is loaded in a web view. A null value throws there.
     */
    private String user;
    /**
     * May contain "xxxx", which UserActivity replaces with the app name before rendering.
     */
    private String usercontext;
    /**
     * Its "xxxx" is replaced with the app name, passed through StringUtil.encode, before the link
     * is loaded.
     */
    private String userlink;
    private String ren;
    private String rencontext;
    private String renlink;
    private String sanfang;
    private String geren;
    /**
     * VipContextActivity renders this as HTML after swapping "xxxx" for the app name. A null value
     * aborts that update with an exception, which that activity catches.
     */
    private String huiyuan;
    /**
     * The setter and getter store and return the same list reference, so changes made through the
     * getter's result change this entity.
     */
    private List<PrivateEntity> qxcontext;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getQuanxian() {
        return quanxian;
    }

    public void setQuanxian(String quanxian) {
        this.quanxian = quanxian;
    }

    public List<PrivateEntity> getQxcontext() {
        return qxcontext;
    }

    public void setQxcontext(List<PrivateEntity>  qxcontext) {
        this.qxcontext = qxcontext;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getYinsicontext() {
        return yinsicontext;
    }

    public void setYinsicontext(String yinsicontext) {
        this.yinsicontext = yinsicontext;
    }

    public String getYinsilink() {
        return yinsilink;
    }

    public void setYinsilink(String yinsilink) {
        this.yinsilink = yinsilink;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsercontext() {
        return usercontext;
    }

    public void setUsercontext(String usercontext) {
        this.usercontext = usercontext;
    }

    public String getUserlink() {
        return userlink;
    }

    public void setUserlink(String userlink) {
        this.userlink = userlink;
    }

    public String getRen() {
        return ren;
    }

    public void setRen(String ren) {
        this.ren = ren;
    }

    public String getRencontext() {
        return rencontext;
    }

    public void setRencontext(String rencontext) {
        this.rencontext = rencontext;
    }

    public String getRenlink() {
        return renlink;
    }

    public void setRenlink(String renlink) {
        this.renlink = renlink;
    }

    public String getSanfang() {
        return sanfang;
    }

    public void setSanfang(String sanfang) {
        this.sanfang = sanfang;
    }

    public String getGeren() {
        return geren;
    }

    public void setGeren(String geren) {
        this.geren = geren;
    }

    public String getHuiyuan() {
        return huiyuan;
    }

    public void setHuiyuan(String huiyuan) {
        this.huiyuan = huiyuan;
    }

}
