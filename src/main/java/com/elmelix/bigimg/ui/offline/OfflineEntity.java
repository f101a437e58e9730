/*
 * Every field, checked included, is kept as a string, so the processed state is a string match
 * with "1" rather than a number. Each context entry pairs a source image with its result.
 */
package com.elmelix.bigimg.ui.offline;

import java.util.List;

/**
 * 离线处理需求：checked 为 "1" 已处理，context 为图片（pic 原图，tu 结果）
 */
public class OfflineEntity {
    private String tid;
    private String time;
    private String checked;
    private String chuli;
    private String huifu;
    private List<ContextBean> context;

    public String getTid() {
        return tid;
    }

    public String getTime() {
        return time;
    }

    public String getChecked() {
        return checked;
    }

    public String getChuli() {
        return chuli;
    }

    public String getHuifu() {
        return huifu;
    }

    public List<ContextBean> getContext() {
        return context;
    }

    public static class ContextBean {
        private String pic;
        private String tu;

        public String getPic() {
            return pic;
        }

        public String getTu() {
            return tu;
        }
    }
}
