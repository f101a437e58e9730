/*
 * Decides membership with two chained asynchronous requests: first user info, then, only when that
 * returns status 0, the group detail for the user's gid. The verdict reaches IsVipListener.isVip.
 * A network failure, a non-zero status, a missing body or a parse error reports false. When no uid
 * is stored, false is reported synchronously inside the constructor, before it returns, so the
 * listener must be ready before construction.
 */
package com.elmelix.bigimg.ui.ad.util;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查询登录用户的会员等级是否高于 level；未登录或查询失败视为非会员
 */
public class VipUtil {
    private final int level;
    private final IsVipListener listener;

    /**
     * The activity is only used to supply the package name for the user-info request.
     */
    public VipUtil(Activity activity, int level, IsVipListener listener) {
        this.level = level;
        this.listener = listener;
        if (StringUtil.isEmpty(TokenUtil.getUid())) {
            listener.isVip(false);
            return;
        }
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(activity)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body throws NullPointerException here, and the catch turns it into
                    // a false verdict.
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0) {
                        getVipInfo(entity);
                    } else {
                        listener.isVip(false);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    listener.isVip(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.isVip(false);
            }
        });
    }

    private void getVipInfo(UserInfoEntity entity) {
        // The token is derived from the uid returned by the first request, not from the stored uid
        // checked in the constructor.
        RetrofitUtil.getUserRequest().getVipInfoDetail(TokenUtil.getToken(entity.getUid()), entity.getGid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    VipInfoEntity vipInfoEntity = GsonUtil.getInstance().fromJson(result, VipInfoEntity.class);
                    // The comparison is strict: with level 1, a dengji of 1 reports false and a
                    // dengji of 2 reports true.
                    listener.isVip(vipInfoEntity.getStatus() == 0 && vipInfoEntity.getDengji() > level);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    listener.isVip(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.isVip(false);
            }
        });
    }

    public interface IsVipListener {
        void isVip(boolean isVip);
    }
}
