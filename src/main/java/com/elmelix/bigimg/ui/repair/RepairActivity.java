/*
 * Shows the images passed in the launching intent as a swipeable banner and lets the user pick one
 * of four repair levels, which applies to every image, then submits them for server-side
 * upscaling. On each resume it checks login, then chains user info, VIP details and tier
 * evaluation to unlock the 8x and 16x buttons. Separately, loadData fetches the appKey that gates
 * submission. Submitting first checks remaining usage, then uploads all files, stores the returned
 * URLs on the entities and sends one repair request per image. Each success is saved to the local
 * database, and when the success count reaches the image count the history screen opens and this
 * one closes.
 */
package com.elmelix.bigimg.ui.repair;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.MyApp;
import com.elmelix.bigimg.databinding.RepairActivityBinding;
import com.elmelix.bigimg.db.RepairInfo;
import com.elmelix.bigimg.db.RepairUtil;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ImgUploadUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.ad.util.CheckNumUtil;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.ui.zoomin.ZoomInKeyEntity;
import com.elmelix.bigimg.ui.zoomin.ZoomInRequestEntity;
import com.elmelix.bigimg.ui.zoomin.ZoomInUpdateEntity;
import com.elmelix.bigimg.util.FileSizeUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairActivity extends BaseActivity {

    /**
     * View binding created in getLayoutRes; every other method reads its views through it, so it
     * must be inflated before any of them run.
     */
    RepairActivityBinding binding;

    private BannerInfoAD bannerInfoAD;

    /**
     * One entry per intent path, in intent order; banner page index, upload result index and
     * submission all rely on this order. It stays null when setData finds no intent extra.
     */
    private List<RepairEntity> mData;
    /**
     * Count of successful repair submissions in the current batch; uploadZoomIn resets it, and it
     * is compared to mData.size() to decide when to leave.
     */
    private int zoomNum = 0;
    /**
     * Fetched in loadData and empty until that response arrives; the confirm button refuses to
     * submit while it is empty. It is also sent with every repair request and stored in each saved
     * record.
     */
    private String appKey = "";
    /**
     * Tier flags set by getZoomInType: 8x needs tier C or D, 16x needs D. Both start false, so the
     * higher buttons stay locked until the VIP response has been processed.
     */
    private boolean isEnabled8 = false;//高级8倍
    private boolean isEnabled16 = false;//顶级16倍

    @Override
    protected View getLayoutRes() {
        binding = RepairActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onResume() {
        // Rechecking on every resume refreshes the VIP flags when the user comes back from the VIP
        // screen, and closes this screen if the user is no longer logged in.
        super.onResume();
        checkAD();
        checkType();
    }

    private void checkAD() {
        new AdSwitchUtil(RepairActivity.this, "20338", false, new AdSwitchUtil.AdCloseListener() {
            @Override
            public void check(ADEntity entity, boolean isOpen) {
                // The middle and high options are only made visible when the switch reports open;
                // nothing here hides them when it is closed.
                if (isOpen) {
                    binding.flMiddle.setVisibility(View.VISIBLE);
                    binding.flHigh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void checkType() {
        if (!LoginUtil.isLogin(this)) {
            finish();
            return;
        }

        getUserInfo();
    }

    //获取用户信息
    public void getUserInfo() {
        // First step of the VIP chain: a response with status 0 hands the user to getVipInfo. Any
        // other status, an unreadable body or a network failure silently leaves the tier flags as
        // they were.
        RetrofitUtil.getUserRequest().getUserInfo("info",PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);

                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity userInfoEntity = GsonUtil.getInstance().fromJson(result, type);
                    if (userInfoEntity.getStatus() == 0) {
                        getVipInfo(userInfoEntity);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //获取 vip 信息
    private void getVipInfo(UserInfoEntity userInfoEntity) {
        // The token is derived from the user id and sent with the group id, and the parsed details
        // go straight to getZoomInType. Exceptions thrown there, such as a null context list, are
        // caught by this same try block.
        String token = TokenUtil.getToken(userInfoEntity.getUid());
        RetrofitUtil.getUserRequest().getVipInfoDetail(token, userInfoEntity.getGid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<VipInfoEntity>() {
                    }.getType();
                    VipInfoEntity vipInfoEntity = GsonUtil.getInstance().fromJson(result, type);
                    getZoomInType(vipInfoEntity);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void getZoomInType(VipInfoEntity vipInfoEntity) {
        // Scan for the best tier: a D entry wins and stops the loop at once; otherwise the last C
        // entry found is kept. For example, entries A, C, D give D, so both flags become true;
        // entries A, B give null, so both stay false.
        VipInfoEntity.ContextBean contextBeanNow = null;
        for (VipInfoEntity.ContextBean bean : vipInfoEntity.getContext()) {
            if (bean.getBianhao().equals("C")) {
                contextBeanNow = bean;
            }
            if (bean.getBianhao().equals("D")) {
                contextBeanNow = bean;
                break;
            }
        }
        // Reset before applying, so a lowered tier locks the buttons again on the next resume.
        isEnabled8 = false;
        isEnabled16 = false;
        if (!(contextBeanNow == null)) {
            if (contextBeanNow.getBianhao().equals("C")) {
                //高级
                isEnabled8 = true;
            } else if (contextBeanNow.getBianhao().equals("D")) {
                //顶级
                isEnabled8 = true;
                isEnabled16 = true;
            }
        }
        // Repaint the lock state here, since setSetting may already have painted these buttons
        // with the previous flags.
        if (isEnabled8) {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_line);
        }

        if (isEnabled16) {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_line);
        }
    }

    @Override
    public void onDestroy() {
        // The banner ad is only created in initHeaderView, so it may still be null here.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        bannerInfoAD = new BannerInfoAD(this, "20366", binding.container);
        binding.includeToolbar.titleBar.setTitleText("清晰修复");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());

        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        setData();
    }

    @Override
    protected void loadData() {
        // Fetches the key needed to submit repairs. On failure or a null entity, appKey keeps its
        // old value, so the confirm button reports no available uses.
        RetrofitUtil.getRequest().getZoomInKey().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<ZoomInKeyEntity>() {
                    }.getType();
                    ZoomInKeyEntity entity = GsonUtil.getInstance().fromJson(result, type);
                    if (entity != null) {
                        appKey = entity.getAppkey();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    protected void setData() {
        // The extra is read as a serializable list of file paths; without it no data is kept and
        // the banner is never set up.
        List<String> mList = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (mList == null) {
            return;
        }
        mData = new ArrayList<>();
        for (String s : mList) {
            long size = FileSizeUtil.getFileOrFilesSize(s);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header, filling outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s, options);
            int degree = ImageCompressUtil.getBitmapDegree(s);
            int width = options.outWidth;
            int height = options.outHeight;
            // For any rotation other than 0 or 180 the size is swapped to match the upright image.
            // For example, a 4000*3000 file rotated 90 degrees is reported as 3000*4000.
            if (degree != 0 && degree != 180) {
                width = options.outHeight;
                height = options.outWidth;
            }
            // Lower-cased text after the last dot, so /a/b.JPG gives jpg; a path without a dot
            // yields the whole path.
            String type = s.substring(s.lastIndexOf(".") + 1);
            type = type.toLowerCase();
            // Every image starts at ZOOM_2 with ORIGINAL noise, which setSetting shows by
            // highlighting the fast button because ZOOM_2 equals LOW.
            mData.add(new RepairEntity(s, size, width, height, RepairEntity.ZOOM_2, RepairEntity.ORIGINAL, type));
        }

        // Each page is a full-size, center-cropped ImageView loaded from the local path through
        // the application context.
        binding.banner.setHolderCreator((context, position, data) -> {
            RepairEntity entity = (RepairEntity) data;
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
            Glide.with(MyApp.getContext())
                    .load(entity.getPath())
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
            return imageView;
        }).setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page position indexes mData directly, relying on setPages having received
                // this same list.
                RepairEntity entity = mData.get(position);
                setSetting(entity);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setAutoPlay(false).setPageMargin(ScreenUtil.dp2px(this, 50), ScreenUtil.dp2px(this, 10))
                .setPages(mData);
        // Show the first image's settings explicitly so the panel is filled before any page
        // change.
        if (mData != null && mData.size() > 0) {
            RepairEntity entity = mData.get(0);
            setSetting(entity);
        }
    }

    /**
     * Refreshes the panel for one image. It writes the original size and dimensions, resets all
     * four buttons to grey text and default backgrounds, and draws the 8x and 16x buttons as
     * locked or unlocked from the VIP flags. It then highlights the button that matches the
     * entity's zoom.
     */
    private void setSetting(RepairEntity entity) {
        if (entity == null) {
            return;
        }
        // For example, a 3000*4000 image shows its formatted file size followed by 3000*4000.
        String oldSize = "原图：" + FileSizeUtil.FormatFileSize(entity.getFileSizeIn())
                + "，" + entity.getWidth() + "*" + entity.getHeight();
        binding.tvSizeOld.setText(oldSize);

        binding.tvFast.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvLow.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvHigh.setTextColor(getResources().getColor(R.color.grey6));

        binding.tvFast.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bgg);

        if (isEnabled8) {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_line);
        }

        if (isEnabled16) {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_line);
        }

        // Zoom maps to buttons as 1 fast, 2 low, 3 middle, and any other value high; 4 is the
        // value the high button sets.
        if (entity.getZoom() == RepairEntity.LOW) {
            binding.tvFast.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvFast.setTextColor(getResources().getColor(R.color.grey3));
        } else if (entity.getZoom() == RepairEntity.MIDDLE) {
            binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvLow.setTextColor(getResources().getColor(R.color.grey3));
        } else if (entity.getZoom() == RepairEntity.HIGH) {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey3));
        } else {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvHigh.setTextColor(getResources().getColor(R.color.grey3));
        }
    }

    @Override
    protected void onViewClicked() {
        // Noise values sent with each level: -1 for the fast button, 1 for low, 2 for middle, 3
        // for high.
        final int MODE_BLURRED = 2;
        final int MODE_NORMAL = -1;//原图画质

        binding.tvFast.setOnClickListener(view -> setImage(RepairEntity.LOW, MODE_NORMAL));

        binding.tvLow.setOnClickListener(view -> setImage(RepairEntity.MIDDLE, 1));

        // Locked levels open the VIP screen instead of changing the selection.
        binding.tvMiddle.setOnClickListener(view -> {
            if (isEnabled8) {
                setImage(RepairEntity.HIGH, MODE_BLURRED);
            } else {
                startActivity(VipInfoActivity.class);
            }
        });

        binding.tvHigh.setOnClickListener(view -> {
            if (isEnabled16) {
                setImage(RepairEntity.ZOOM_16, 3);
            } else {
                startActivity(VipInfoActivity.class);
            }
        });
        binding.tvSure.setOnClickListener(view -> {
            // 修复图片
            if (isEmpty(appKey)) {
                showShortToast("暂无可用次数~");
                return;
            }

            // Disabled to block duplicate submissions; each path that stops before the batch
            // finishes turns it back on.
            binding.tvSure.setEnabled(false);
            // Checks usage with one unit per image; only a positive answer continues to the
            // upload.
            new CheckNumUtil(this, "A", mData.size(), new CheckNumUtil.OnCheck() {
                @Override
                public void check(boolean isUse) {
                    if (isUse) {
                        startZoomIn();
                    } else {
                        binding.tvSure.setEnabled(true);
                    }
                }
            });
        });
    }

    private void startZoomIn() {
        List<String> list = new ArrayList<>();
        for (RepairEntity entity : mData) {
            list.add(entity.getPath());
        }
        new ImgUploadUtil(this, list, new ImgUploadUtil.UploadListener() {
            @Override
            public void finish(List<String> list) {
                LogUtil.e(list.toString());
                // Returned URLs are matched to images by index; images beyond the returned list
                // keep their previous url.
                int num = mData.size();
                for (int i = 0; i < num; i++) {
                    if (i < list.size()) {
                        mData.get(i).setUrl(list.get(i));
                    }
                }
                uploadZoomIn();
            }

            @Override
            public void error(int errorCode) {
                binding.tvSure.setEnabled(true);
                LogUtil.e(errorCode + "");
            }
        });
    }

    /**
     * Applies the chosen level and noise to every image, not only the visible one, and repaints
     * the panel. A null entry stops the loop and leaves later entries unchanged.
     */
    private void setImage(int level, int type) {
        for (RepairEntity entity : mData) {
            if (entity == null) {
                return;
            }
            entity.setNoise(type);
            entity.setZoom(level);
            setSetting(entity);
        }
    }

    /**
     * 上传 清晰修复
     */
    private void uploadZoomIn() {
        // Reset before sending so the count reflects only this batch. One asynchronous request
        // goes out per image, and the responses may arrive in any order.
        zoomNum = 0;
        for (RepairEntity entity : mData) {
            zoomIn(entity);
        }
    }

    /**
     * 清晰修复
     */
    private void zoomIn(RepairEntity entity) {
        // The request carries a fixed style string with the image's noise, zoom and uploaded URL,
        // serialized to JSON and sent alongside the key.
        ZoomInRequestEntity requestEntity = new ZoomInRequestEntity("photo", entity.getNoise(), entity.getZoom(), entity.getUrl());

        RetrofitUtil.getZoomInRequest("https://bigjpg.com/").zoomIn(appKey, new Gson().toJson(requestEntity)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<ZoomInUpdateEntity>() {
                    }.getType();
                    ZoomInUpdateEntity updateEntity = GsonUtil.getInstance().fromJson(result, type);
                    if (updateEntity == null) {
                        return;
                    }
                    // An empty status means success; a non-empty one is shown to the user as the
                    // error text.
                    if (isEmpty(updateEntity.getStatus())) {
                        // Each success reports one use of the key and bumps the local counter. It
                        // then stores a record with the task id, local path, URL, size, format,
                        // estimated minutes, settings and key.
                        addAppKeyNum();
                        zoomNum++;
                        RepairInfo info = new RepairInfo(null, System.currentTimeMillis(),
                                updateEntity.getTid(), entity.getPath(), entity.getUrl(), "", entity.getWidth(), entity.getHeight(),
                                entity.getFormat(), updateEntity.getMinute(), entity.getZoom(), entity.getNoise(), appKey, 0);

                        //保存到数据库
                        RepairUtil.getInstance().addContacts(info);

                        // Only the success that completes the batch navigates. Retrofit on Android
                        // delivers these callbacks on the main thread, so the counter needs no
                        // locking.
                        if (zoomNum == mData.size()) {
                            //跳转历史
                            startActivity(RepairHistoryActivity.class);
                            finish();
                        }
                    } else {
                        binding.tvSure.setEnabled(true);
                        showShortToast(updateEntity.getStatus());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    binding.tvSure.setEnabled(true);
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.tvSure.setEnabled(true);
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    /**
     * 清晰修复 次数加1
     */
    private void addAppKeyNum() {
        // Reports one use of the key; the response is only logged, and failures are ignored.
        RetrofitUtil.getRequest().addZoomInNum(appKey).enqueue(new Callback<ResponseBody>() {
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
}
