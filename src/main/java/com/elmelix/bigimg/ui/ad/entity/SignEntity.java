/*
 * Sign-in record with getters only; results is typed as a list of plain Object, so its entries
 * have no typed fields here.
 */
package com.elmelix.bigimg.ui.ad.entity;

import java.util.List;

/**
 * 签到记录：qdnum 需观看次数，results 已观看记录，qiandao 为 1 可签到，qdtime 下次可签到的时间（秒）
 */
public class SignEntity {
    private int qdnum;
    private List<Object> results;
    private int qiandao;
    private long qdtime;

    public int getQdnum() {
        return qdnum;
    }

    public List<Object> getResults() {
        return results;
    }

    public int getQiandao() {
        return qiandao;
    }

    public long getQdtime() {
        return qdtime;
    }
}
