/*
 * Decides whether an ad slot may show and holds the app identity used in ad requests. init stores
 * channel, version, package and name in static fields that AdSwitchUtil reads when it requests a
 * slot. isShowAD applies its gates in a fixed order: missing qudao list, VIP, time interval, click
 * count, probability, then the checked flag, and the first gate that fails returns false. update
 * sends a slot id and date to the server and only logs the reply. The GDT, CSJ and HW codes here
 * are numbered differently from ADType's.
 */
package com.elmelix.bigimg.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADUtil {
    /**
     * Null and 0 until init runs; AdSdk.init is what sets them.
     */
    public static String appChannel, appBao, appName;
    public static int appVersion;

    public static void init(Context context, String channel, int version, String bao, String appName) {
        ADUtil.appChannel = channel;
        ADUtil.appVersion = version;
        ADUtil.appBao = bao;
        ADUtil.appName = appName;
    }

    public static void update(int id, int setDate) {
        RetrofitUtil.getADRequest("https://service.example/").update(id, setDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public static boolean isShowAD(String id, ADEntity entity) {
        return isShowAD(true, id, entity);
    }

    public static boolean isShowAD(boolean isVipAds, String id, ADEntity entity) {
        List<ADEntity.QudaoBean> qudao = entity.getQudao();
        // A null qudao list returns true at once, skipping every later gate, including the checked
        // flag.
        if (qudao == null) {
            return true;
        }

        //会员
        if (isVipAds) {
            boolean isVip = MainUtil.getInstance().getBoolean("is_vip");
            if (isVip) {
                LogUtil.e("广告位：" + id + "，会员关闭");
                return false;
            }
        }

        //时间间隔（分钟)
        int time = 0;
        try {
            // shijian is an interval in minutes; a non-number leaves 0 and turns this gate off. A
            // null getOther() throws NullPointerException out of this method.
            time = Integer.parseInt(entity.getOther().getShijian());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (time > 0) {
            String updateTimeString = MainUtil.getInstance().getString("ad_time_" + id);
            int gapCountMin = DateTimeUtil.getGapCountMin(updateTimeString, DateTimeUtil.getCurrentTime());
            // The slot stays hidden while fewer than time minutes have passed since the time
            // stored under ad_time_ plus the id: with shijian 30, a gap of 12 hides it and a gap
            // of 30 lets it through. A negative gap also lets it through.
            if (gapCountMin >= 0 && gapCountMin < time) {
                LogUtil.e("广告位：" + id + "，间隔时间：" + gapCountMin + "/" + time);
                return false;
            }
        }

        //点击次数
        int clickTimes = 0;
        try {
            clickTimes = Integer.parseInt(entity.getOther().getTiaojian());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (clickTimes > 0) {
            // The count is stored under ad_num_ plus the id, -1 when absent, and each call adds
            // one. While the result is above 0 and below tiaojian it is saved and the slot is
            // hidden: with tiaojian 3 and a stored 1, num becomes 2, is saved and the slot hides.
            // A stored -1 gives 0, which is not saved, and the call goes on.
            int num = MainUtil.getInstance().getInt("ad_num_" + id, -1);
            num = num + 1;
            if (num > 0 && num < clickTimes) {
                MainUtil.getInstance().putInt("ad_num_" + id, num);
                LogUtil.e("广告位：" + id + "，点击次数：" + num + "/" + clickTimes);
                return false;
            }
        }

        //展示概率
        int rate = 0;
        try {
            rate = Integer.parseInt(entity.getOther().getGailv());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (rate > 0) {
            Random random = new Random();
            // gailv is a percent: rand runs from 0 to 99 and the slot passes only when rand is
            // below rate, so 30 lets about 30 calls in 100 through, and 100 or more always passes.
            int rand = random.nextInt(100);
            if (rand >= rate) {
                LogUtil.e("广告位：" + id + "，展示概率：" + rand + "/" + rate);
                return false;
            }
        }

        //关闭广告
        int checked = entity.getChecked();
        // Any nonzero checked value hides the slot even when every earlier gate passed.
        if (checked != 0) {
            return false;
        }

        return true;
    }

    /**
     * 广点通
     */
    public static final int GDT = 1;
    /**
     * 穿山甲
     */
    public static final int CSJ = 2;
    /**
     * 华为
     */
    public static final int HW = 3;
}
