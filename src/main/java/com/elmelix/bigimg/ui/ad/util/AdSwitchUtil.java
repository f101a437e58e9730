/*
 * Fetches the settings for one or more ad slot ids and tells the caller, through AdCloseListener,
 * whether the ad may show.
 */
package com.elmelix.bigimg.ui.ad.util;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSwitchUtil {
    public interface AdCloseListener {
        void check(ADEntity entity, boolean canShow);
    }

    /**
     * The request starts in the constructor, so creating the object is the whole call and the
     * answer comes later through listener. It sends ADUtil.appVersion and appChannel, which are 0
     * and null until ADUtil.init has run.
     */
    public AdSwitchUtil(Context context, String adIds, boolean isVipAds, AdCloseListener listener) {
        RetrofitUtil.getADRequest("https://service.example/").getAD("wangchuang", "30021", adIds, ADUtil.appVersion, ADUtil.appChannel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e("id:" + adIds + ",json:" + result);
                    ADEntity entity = GsonUtil.getInstance().fromJson(result, ADEntity.class);
                    // Only status 0 goes through ADUtil.isShowAD, with isVipAds passed on so a
                    // caller can ignore VIP state; any other status gives false along with the
                    // parsed entity.
                    if (entity.getStatus() == 0) {
                        boolean isShowAd = ADUtil.isShowAD(isVipAds, adIds, entity);
                        if (isShowAd) {
                            listener.check(entity, true);
                        } else {
                            listener.check(entity, false);
                        }
                    } else {
                        listener.check(entity, false);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    // A null body, an unreadable stream or bad JSON here, and a network failure
                    // below, all report a null entity with false, so listeners must accept a null
                    // entity.
                    listener.check(null, false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.check(null, false);
            }
        });
    }
}
