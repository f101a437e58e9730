/*
 * Drives the profile tab: login state, avatar, VIP tier styling, and entries that server-side
 * switches from AdSwitchUtil show or hide. On each visible resume, loadData either shows the
 * logged-out state or fetches user info. On success it chains setUserHead and getVipInfo, which
 * fetches VIP detail and ends in initNoAd, where two more switches are read. initHeaderView reads
 * switches for the app-store popup and the image entry, then starts the one-time permission
 * prompt. onViewClicked wires each entry to its activity, except the image entry, which posts an
 * ImageEvent instead.
 */
package com.elmelix.bigimg.ui.my;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseFragment;
import com.elmelix.bigimg.databinding.MyFragmentBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.ad.no_ad.ADCloseModeActivity;
import com.elmelix.bigimg.ui.ad.no_ad.AppStorePop;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.ui.setting.AboutActivity;
import com.elmelix.bigimg.ui.setting.FeedbackActivity;
import com.elmelix.bigimg.ui.setting.MsgActivity;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.ui.share.ImageEvent;
import com.elmelix.bigimg.ui.user.UserInfoActivity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {

    MyFragmentBinding binding;

    /**
     * Created only in initPermissions on the first qualifying run, so it is often null by
     * onDestroy.
     */
    private BannerInfoAD bannerInfoAD;

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = MyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        isFullScreen = true;
    }

    @Override
    public void onDestroy() {
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initHeaderView() {
        // The callback receives the switch state; the popup needs the switch open and must not
        // have been shown today.
        new AdSwitchUtil(mContext, "20340", true, (entity, isOpen) -> {
            // 当天尚未弹出过时才显示
            if (isOpen && !MainUtil.getInstance().getString("last_show_ad_time").equals(DateTimeUtil.getCurrentTime_ymd())) {
                AppStorePop appStorePop = new AppStorePop(getActivity());
                appStorePop.showPopupWindow();
            }
        });
        new AdSwitchUtil(mContext, "20333", false, (entity, isOpen) -> {
            if (isOpen) {
                // The image entry is only ever made visible here; a closed switch leaves it in its
                // layout state.
                binding.tvImage.setVisibility(View.VISIBLE);
            }
        });
        initPermissions(); // 初始化所需要的权限
    }

    /**
     * A null entity means the user is logged out or has no VIP detail, which shows the plain VIP
     * row. A tier above 3 shows the perks panel instead, filled from the context beans: a bean
     * with bianhao "A" and sxcishu 20 gives "修复放大\n20张/天". Beans "C" and "D" both write
     * tvRepairType, so when both are present the later one in the list wins.
     */
    private void initNoAd(VipInfoEntity entity) {
        new AdSwitchUtil(mContext, "20334", true, (data, isOpen) -> {
            if (isOpen) {
                // The divider line follows the no-ad entry, so they are shown and hidden together.
                binding.llNoAd.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
            } else {
                binding.llNoAd.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
            }
        });
        new AdSwitchUtil(mContext, "20338", false, (data, isOpen) -> {
            if (isOpen) {
                binding.tvVipCenter.setVisibility(View.VISIBLE);
                binding.tvVipTime.setVisibility(View.VISIBLE);
                // When this switch is closed, none of these views are changed, so they keep their
                // layout state.
                binding.tvVipTime.setEnabled(true);
                if (entity == null) {
                    binding.llVip.setVisibility(View.VISIBLE);
                    binding.llVipImg.setVisibility(View.GONE);
                } else {
                    if (entity.getDengji() > 3) {
                        binding.llVip.setVisibility(View.GONE);
                        binding.llVipImg.setVisibility(View.VISIBLE);
                        for (VipInfoEntity.ContextBean bean : entity.getContext()) {
                            if (bean.getBianhao().equals("A")) {
                                binding.tvRepairNum.setText("修复放大\n" + bean.getSxcishu() + "张/天");
                            }
                            if (bean.getBianhao().equals("C")) {
                                binding.tvRepairType.setText("处理精度\n2级");
                            }
                            if (bean.getBianhao().equals("D")) {
                                binding.tvRepairType.setText("处理精度\n无限制");
                            }
                        }
                    } else {
                        binding.llVip.setVisibility(View.VISIBLE);
                        binding.llVipImg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 初始化需要用到的权限的弹窗
     */
    private void initPermissions() {
        // Proceeds only when "show_private" is false and "first_run" is still true. "first_run" is
        // cleared before prompting, so the prompt never repeats, even after a denial.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        if (!MainUtil.getInstance().getBoolean("first_run", true)) {
            return;
        }
        MainUtil.getInstance().putBoolean("first_run", false);
        // The banner is created only on this first qualifying run.
        bannerInfoAD = new BannerInfoAD(getActivity(), "20366", binding.container);
        // The explanation popup is shown alongside the system request and closed from its
        // callbacks.
        PermissionPop pop = PermissionPopUtil.showPermissionPop(mContext,
                new ArrayList<>(Arrays.asList(
                        new PermissionEntity("定位", "基于粗略位置用于校正用户的地域分布数据，实现反舞弊功能，使报表数据更加准确。"),
                        new PermissionEntity("设备信息", "用于识别用户，保障您的账号、网络、运营以系统安全，同时此权限可以实现广告归因、剔除作弊设备功能。")
                )),
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a partial grant the popup stays open; any denial callback closes it.
                        if (all) {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void loadData(View rootView) {
        // Logged-out path: the user block is hidden, and the avatar and VIP views are reset
        // through the same methods with null.
        if (isEmpty(TokenUtil.getUid())) {
            binding.llUserInfo.setVisibility(View.GONE);
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_1);
            setUserHead(null);
            getVipInfo(null);
            return;
        }
        RetrofitUtil.getUserRequest()
                .getUserInfo("info", PackageUtil.getPackageName(mContext))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        try {
                            // A null body throws a NullPointerException, which the catch below
                            // turns into a failure toast.
                            final String result = response.body().string();
                            LogUtil.e(result);
                            Type type = new TypeToken<UserInfoEntity>() {
                            }.getType();
                            UserInfoEntity userEntity = GsonUtil.getInstance().fromJson(result, type);
                            // Status 0 means success; when the display name is empty, the username
                            // is shown instead.
                            if (userEntity.getStatus() == 0) {//返回成功
                                binding.llUserInfo.setVisibility(View.VISIBLE);
                                binding.tvLogin.setVisibility(View.GONE);
                                if (isEmpty(userEntity.getName())) {
                                    binding.tvName.setText(userEntity.getUsername());
                                } else {
                                    binding.tvName.setText(userEntity.getName());
                                }
                                setUserHead(userEntity);
                                getVipInfo(userEntity);
                            } else {
                                showShortToast(userEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * With a null user, the default background and prompt text are shown and initNoAd runs with
     * null, so no VIP request is made.
     */
    private void getVipInfo(UserInfoEntity userEntity) {
        if (userEntity == null) {
            binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_1);
            binding.tvVipTime.setText("点击享受更多特权");
            binding.tvVipTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right_white_two, 0);
            initNoAd(null);
            return;
        }

        RetrofitUtil.getUserRequest()
                .getVipInfoDetail(TokenUtil.getToken(userEntity.getUid()), userEntity.getGid())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        try {
                            final String result = response.body().string();
                            LogUtil.e(result);
                            VipInfoEntity vipInfoEntity = GsonUtil.getInstance().fromJson(result, VipInfoEntity.class);
                            // The end time is written first and then replaced by the prompt for
                            // tiers below 4. Tier 4 maps to vip_bg_2, tier 5 to vip_bg_3 and
                            // anything higher to vip_bg_4; for example, tier 6 keeps the end time
                            // with vip_bg_4.
                            binding.tvVipTime.setText(userEntity.getEndtime());
                            binding.tvVipTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            if (vipInfoEntity.getDengji() < 4) {
                                binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_1);
                                binding.tvVipTime.setText("点击享受更多特权");
                                binding.tvVipTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right_white_two, 0);
                            } else if (vipInfoEntity.getDengji() == 4) {
                                binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_2);
                            } else if (vipInfoEntity.getDengji() == 5) {
                                binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_3);
                            } else {
                                binding.rlLogin.setBackgroundResource(R.mipmap.vip_bg_4);
                            }
                            binding.tvVipLeave.setText(vipInfoEntity.getName());
                            initNoAd(vipInfoEntity);
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {

                    }
                });
    }

    /**
     * Three cases: no user and a user with no picture both get the default head; a picture URL is
     * loaded with the default as placeholder and error image.
     */
    private void setUserHead(UserInfoEntity userEntity) {
        if (userEntity == null) {
            Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
            return;
        }
        if (isEmpty(userEntity.getUserpic())) {
            Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
        } else {
            Glide.with(this)
                    .load(userEntity.getUserpic())
                    .placeholder(R.mipmap.ic_default_head)
                    .error(R.mipmap.ic_default_head)
                    .into(binding.imgUserHead);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        /**
         * 点击按钮
         */
        binding.rlLogin.setOnClickListener(v -> {
            // UserInfoActivity opens only when isLogin returns true.
            if (LoginUtil.isLogin(mContext)) {
                startActivity(UserInfoActivity.class);
            }
        });
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        binding.llVipImg.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.tvVipTime.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.tvVipCenter.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.llOpenVip.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.llNoAd.setOnClickListener(v -> startActivity(ADCloseModeActivity.class));
        binding.tvAbout.setOnClickListener(v -> startActivity(AboutActivity.class));
        binding.imgMsg.setOnClickListener(v -> startActivity(MsgActivity.class));
        // Posts an ImageEvent to EventBus subscribers instead of starting an activity.
        binding.tvImage.setOnClickListener(v -> EventBus.getDefault().post(new ImageEvent(true, 0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden instances skip the reload, so only the visible tab refreshes login and VIP state.
        if (!isHidden()) {
            loadData(mRootView);
        }
    }
}
