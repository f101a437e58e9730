/*
 * Group detail response; VipUtil treats a status of 0 together with a dengji above the requested
 * level as membership.
 */
package com.elmelix.bigimg.ui.ad.entity;

import java.util.List;

/**
 * 会员组详情 group/info.php：dengji 为等级，context 为权益（bianhao C 开放 8 倍，D 开放 8、16 倍）
 */
public class VipInfoEntity {
    private int status;
    private String name;
    private String gid;
    private int dengji;
    private List<ContextBean> context;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getGid() {
        return gid;
    }

    public int getDengji() {
        return dengji;
    }

    public List<ContextBean> getContext() {
        return context;
    }

    /**
     * Both bianhao and sxcishu are kept as strings, with no conversion.
     */
    public static class ContextBean {
        private String bianhao;
        private String sxcishu;

        public String getBianhao() {
            return bianhao;
        }

        public String getSxcishu() {
            return sxcishu;
        }
    }
}
