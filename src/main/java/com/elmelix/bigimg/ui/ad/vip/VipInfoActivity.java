/*
 * Membership purchase screen that resolves the user on every resume and then loads data through a
 * chain of network calls. Each call starts only from the previous call's successful callback: user
 * lookup, then current membership, then the list of plans. Plans with a level above 3 feed
 * VipBuyAdapter, and the first one is preselected. The buy button's label and payload follow the
 * selected plan. Buying needs a login, a selected plan and accepted terms, and VipContextPop can
 * collect the acceptance just before PayModeActivity opens.
 */
package com.elmelix.bigimg.ui.ad.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.VipInfoActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.VipGroupEntity;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.ad.pay.PayModeActivity;
import com.elmelix.bigimg.ui.setting.FeedbackActivity;
import com.elmelix.bigimg.ui.setting.VipContextActivity;
import com.elmelix.bigimg.ui.user.LoginActivity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipInfoActivity extends BaseActivity {
    VipInfoActivityBinding binding;
    private VipGroupEntity vipGroupEntity;
    private VipInfoEntity vipInfoEntity;
    private boolean isAgree = false;
    /**
     * This is the plan the buy button acts on. It stays null until setData finds at least one
     * plan, which stops the buy click from going any further.
     */
    private VipGroupEntity.VipBean mDataPrice;
    private String uid, deviceId;
    private UserInfoEntity infoEntity;
    /**
     * Holds the plans kept after the level filter. The adapter shows this same list, so the
     * selection flags set here are what the cells draw.
     */
    private List<VipGroupEntity.VipBean> mData;

    @Override
    protected View getLayoutRes() {
        binding = VipInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle bundle) {
        setStatusBar(getResources().getColor(R.color.per));
        ScreenUtil.setMargins(binding.scrollView, 0, ScreenUtil.getStatusHeight(this), 0,0);
        ScreenUtil.setMargins(binding.flTitle, 0, ScreenUtil.getStatusHeight(this), 0,0);
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title background fades in over the first 255 px of scroll. scrollY 51 gives
            // alpha 0.2, anything from 255 up is clamped to 1, and at the top the background is
            // removed.
            if (scrollY > 0){
                binding.imgBgTitle.setVisibility(View.VISIBLE);
                float alpha = scrollY * 1.0f / 255;
                if (alpha > 1){
                    alpha = 1;
                }
                binding.imgBgTitle.setAlpha(alpha);
            }else {
                binding.imgBgTitle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or payment reloads the user, membership
        // and plans, rebuilds mData and reselects its first plan.
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        // With neither a user id nor a device id, the user cannot be identified, so the login
        // screen opens. A device id alone is used to look up the uid.
        if (isEmpty(uid) && isEmpty(deviceId)){
            startActivity(LoginActivity.class);
        }else {
            if (isEmpty(uid)){
                getUid();
            }else {
                getUserInfo();
            }
        }
    }


    /**
     * Looks up the account by device id. On status 0 it stores the uid and user record that
     * getVipInfo and getVipGroup need, but it does not fill in the name or avatar.
     */
    private void getUid() {
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // requireNonNull turns an empty body into a NullPointerException. The catch
                    // below only logs it, as it does for unreadable or malformed JSON.
                    String json = Objects.requireNonNull(response.body()).string();
                    LogUtil.e(json);
                    UserInfoEntity infoEntity = GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
                    if (infoEntity.getStatus() == 0){
                        uid = infoEntity.getUid();
                        VipInfoActivity.this.infoEntity = infoEntity;
                        getVipInfo();
                    } else { showShortToast(infoEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure ends the chain with a toast, and nothing runs again until the
                // next resume.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Loads the logged-in account. On status 0 it shows the display name, falling back to the
     * username when the name is empty, sets the avatar and continues to getVipInfo.
     */
    private void getUserInfo() {
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    String json = Objects.requireNonNull(response.body()).string();
                    LogUtil.e(json);
                    UserInfoEntity infoEntity = GsonUtil.getInstance().fromJson(json, UserInfoEntity.class);
                    if (infoEntity.getStatus() == 0){
                        VipInfoActivity.this.infoEntity = infoEntity;
                        if (!isEmpty(infoEntity.getName()))  binding.tvName.setText(infoEntity.getName());
                        else  binding.tvName.setText(infoEntity.getUsername());
                        setUserHead(VipInfoActivity.this.infoEntity);
                        getVipInfo();
                    } else { showShortToast(infoEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Needs the infoEntity stored by getUid or getUserInfo: the token is built from its uid and
     * the query uses its gid. A non-zero status stops the chain without any message.
     */
    private void getVipInfo() {
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().getVipInfoDetail(TokenUtil.getToken(infoEntity.getUid()), infoEntity.getGid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    String json = Objects.requireNonNull(response.body()).string();
                    LogUtil.e(json);
                    VipInfoEntity vipInfoEntity = GsonUtil.getInstance().fromJson(json, VipInfoEntity.class);
                    if (vipInfoEntity != null && vipInfoEntity.getStatus() == 0){
                        VipInfoActivity.this.vipInfoEntity = vipInfoEntity;
                        binding.tvVipLeave.setText(vipInfoEntity.getName());
                        // The plan list loads only after vipInfoEntity is stored, because setData
                        // compares each plan's gid with it.
                        getVipGroup();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Fetches all plans and keeps only those with dengji above 3, so levels 1 to 5 leave just 4
     * and 5. mData is replaced rather than appended to, so repeated resumes don't duplicate plans.
     */
    private void getVipGroup() {
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().getVipInfo(TokenUtil.getToken(uid), PackageUtil.getPackageName(this));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    String json = Objects.requireNonNull(response.body()).string();
                    LogUtil.e(json);
                    VipGroupEntity vipGroupEntity = GsonUtil.getInstance().fromJson(json, VipGroupEntity.class);
                    if (vipGroupEntity != null){
                        VipInfoActivity.this.vipGroupEntity = vipGroupEntity;
                        mData = new ArrayList<>();
                        for (VipGroupEntity.VipBean vipBean : vipGroupEntity.getResults()){
                            if (vipBean.getDengji() > 3){
                                mData.add(vipBean);
                            }
                        }
                        // Called here once vipGroupEntity and mData are both set, because setData
                        // reads both.
                        initView();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * A null user gets the male default image. Sex 2 uses the female default and any other value
     * the male one. A picture URL loads with that same default as placeholder and on error.
     */
    private void setUserHead(UserInfoEntity userInfo) {
        if (userInfo == null){
            Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
            return;
        }
        if (userInfo.getSex() == 2){    //女
            if (isEmpty(userInfo.getUserpic())){
                Glide.with(this).load(R.mipmap.default_head_f).into(binding.imgUserHead);
            }else {
                Glide.with(this).load(userInfo.getUserpic()).placeholder(R.mipmap.default_head_f).error(R.mipmap.default_head_f).into(binding.imgUserHead);
            }
        }else {             //默认男生
            if (isEmpty(userInfo.getUserpic())){
                Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
            }else {
                Glide.with(this).load(userInfo.getUserpic()).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(binding.imgUserHead);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        setData();
    }

    @Override
    protected void setData() {
        // The pattern drops trailing zeros and keeps at most two decimals, so 68.50 shows as 68.5
        // and 30.0 as 30.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        Glide.with(MyApp.getContext()).load(vipGroupEntity.getTu1()).into(binding.imgVip);
        // The list, buy button and terms row are made visible only when at least one plan passed
        // the filter. With none, mDataPrice stays null and buying does nothing.
        if (mData.size() > 0){
            mDataPrice = mData.get(0);
            mDataPrice.setChose(true);
            // The label offers a renewal when the plan's gid equals the current membership's gid,
            // and a new purchase otherwise, each followed by the price in yuan.
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())){
                binding.tvBuy.setText("立即续费"+decimalFormat.format(mDataPrice.getJiage())+"元");
            }else {
                binding.tvBuy.setText("立即开通"+decimalFormat.format(mDataPrice.getJiage())+"元");
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvBuy.setVisibility(View.VISIBLE);
            binding.llVipContext.setVisibility(View.VISIBLE);
        }
        VipBuyAdapter adapter = new VipBuyAdapter(R.layout.vip_buy_item, mData);
        binding.recyclerView.setAdapter(adapter);
        // Selection is single: every flag is cleared before the tapped plan is marked, and the
        // full refresh redraws every cell's background from those flags.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            VipGroupEntity.VipBean vipBean = mData.get(position);
            for (VipGroupEntity.VipBean data : mData) {
                data.setChose(false);
            }
            vipBean.setChose(true);
            adapter.notifyDataSetChanged();
            mDataPrice = vipBean;
            if (mDataPrice.getGid().equals(vipInfoEntity.getGid())){
                binding.tvBuy.setText("立即续费"+decimalFormat.format(mDataPrice.getJiage())+"元");
            }else {
                binding.tvBuy.setText("立即开通"+decimalFormat.format(mDataPrice.getJiage())+"元");
            }
        });
    }

    @Override
    protected void onViewClicked() {
        binding.tvVipContext.setOnClickListener(v -> {
            startActivity(VipContextActivity.class);
        });
        binding.imgVipContext.setOnClickListener(v -> {
            // The checkbox icon mirrors isAgree. The popup's agree path sets both together, so
            // they stay in step.
            if (isAgree){
                isAgree = false;
                binding.imgVipContext.setImageResource(R.drawable.ic_chose);
            }else {
                isAgree = true;
                binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
            }
        });
        binding.tvBuy.setOnClickListener(v -> {
            // LoginUtil.isLogin decides whether anything happens at all. The plan check then
            // covers an empty or not-yet-loaded list.
            if (LoginUtil.isLogin(this)){
                if (mDataPrice == null) return;
                if (!isAgree){
                    VipContextPop pop = new VipContextPop(VipInfoActivity.this);
                    // Accepting in the popup both records the agreement and continues straight to
                    // payment, so the user does not have to tap buy again.
                    pop.setOnAgreeListener(() -> {
                        isAgree = true;
                        binding.imgVipContext.setImageResource(R.drawable.ic_chose_s);
                        Intent intent = new Intent(VipInfoActivity.this, PayModeActivity.class);
                        // The selected plan goes to PayModeActivity under the "data" extra, and
                        // the direct path below passes it the same way.
                        intent.putExtra("data", mDataPrice);
                        startActivity(intent);
                    });
                    pop.showPopupWindow();
                }else {
                    Intent intent = new Intent(VipInfoActivity.this, PayModeActivity.class);
                    intent.putExtra("data", mDataPrice);
                    startActivity(intent);
                }
            }
        });
        binding.tvBack.setOnClickListener(v -> {
            finish();
        });
        // The copied text is a fixed string, and the toast appears only if the clipboard service
        // is available.
        binding.tvWx.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm =  (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", "demo_wechat");
            // 将ClipData内容放到系统剪贴板里。
            if (cm != null){
                cm.setPrimaryClip(mClipData);
                showShortToast("复制成功");
            }
        });
        binding.tvFeedback.setOnClickListener(v -> {
            startActivity(FeedbackActivity.class);
        });
    }
}
