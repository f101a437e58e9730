/*
 * Response holder with getters only; no field has a setter or constructor argument, so values come
 * solely from deserialization.
 */
package com.elmelix.bigimg.ui.ad.entity;

import java.util.List;

/**
 * 广告位与开关的应答 api/union/：name 选 SDK（华为/穿山甲/广点通），gid 为 SDK 广告位，qudao 为空时不做频次判断
 */
public class ADEntity {
    private int status;
    private String name;
    private String appid;
    private String gid;
    private int oid;
    private int checked;
    /**
     * QudaoBean declares no fields, so the elements of this list carry no data here; only whether
     * the list is empty, and its size, can be observed.
     */
    private List<QudaoBean> qudao;
    private OtherBean other;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAppid() {
        return appid;
    }

    public String getGid() {
        return gid;
    }

    public int getOid() {
        return oid;
    }

    public int getChecked() {
        return checked;
    }

    public List<QudaoBean> getQudao() {
        return qudao;
    }

    public OtherBean getOther() {
        return other;
    }

    public static class QudaoBean {
    }

    /**
     * Keeps its three values as strings exactly as received, with no conversion.
     */
    public static class OtherBean {
        private String shijian;
        private String tiaojian;
        private String gailv;

        public String getShijian() {
            return shijian;
        }

        public String getTiaojian() {
            return tiaojian;
        }

        public String getGailv() {
            return gailv;
        }
    }
}
