/*
 * Lets the user pick upscale factor, denoise level and turnaround for a batch of local images from
 * the intent, then either sends them to an online upscaling service or files one offline request.
 * Paths from the "data" extra become ZoomInEntity rows in a horizontal list; the option buttons
 * edit the selected row, or every row while the size checkbox is checked. Each resume checks
 * login, then fetches user info and VIP detail in turn to decide whether the 8x and 16x buttons
 * are enabled. Confirming runs a quota check, uploads the files to get URLs, then sends one
 * upscale request per image (online) or a single request record (offline).
 */
package com.elmelix.bigimg.ui.zoomin;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.ZoomInActivityBinding;
import com.elmelix.bigimg.db.ZoomInInfo;
import com.elmelix.bigimg.db.ZoomInUtil;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ImgUploadUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.entity.ADEntity;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.ad.util.AdSwitchUtil;
import com.elmelix.bigimg.ui.ad.util.CheckNumUtil;
import com.elmelix.bigimg.ui.ad.util.VipUtil;
import com.elmelix.bigimg.ui.ad.vip.VipInfoActivity;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.ui.offline.OfflinePop;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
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

public class ZoomInActivity extends BaseActivity {

    ZoomInActivityBinding binding;

    /**
     * Created in initHeaderView and released in onDestroy, so it is null only if the activity is
     * destroyed before the header was set up.
     */
    private BannerInfoAD bannerInfoAD;

    /**
     * Stays null when the intent has no "data" extra, because setData returns before creating the
     * list.
     */
    private List<ZoomInEntity> mData;
    /**
     * Empty until loadData's response sets it; the confirm button refuses online mode while it is
     * still empty, and every per-image request and saved record carries this key.
     */
    private String appKey = "";
    /**
     * Counts per-image upscale requests that came back with an empty status; when it reaches
     * mData.size() the whole batch has succeeded and the history screen opens.
     */
    private int zoomNum = 0;
    /**
     * The one row whose settings the option buttons show; setImage and setImageTime fall back to
     * it when the size checkbox is unchecked.
     */
    private ZoomInEntity choseEntity;

    private boolean online = true;//是否在线无损放大
    private int zoomType;//放大的种类，无损放大和清晰修复
    /**
     * Both flags are reset and recomputed by getZoomInType on each VIP detail response, and
     * setSetting reads them to draw the 8x and 16x buttons as filled or outlined.
     */
    private boolean isEnabled8 = false;//8x
    private boolean isEnabled16 = false;//16x
    private boolean isVip=false;//是否是vip

    @Override
    protected View getLayoutRes() {
        binding = ZoomInActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        // The ad check, login check and VIP check all rerun on every resume, so returning from the
        // VIP screen refreshes which tiers are unlocked.
        super.onResume();

        checkAD();
        checkType();

        //检查是否是VIP
        new VipUtil(this, 3, new VipUtil.IsVipListener() {
            @Override
            public void isVip(boolean isVip) {
                ZoomInActivity.this.isVip=isVip;
            }
        });
    }

    /**
     * Only ever makes the 8x and 16x frames visible; when the switch is closed they keep whatever
     * visibility the layout gives them.
     */
    private void checkAD() {
        new AdSwitchUtil(this, "20338", false, new AdSwitchUtil.AdCloseListener() {
            @Override
            public void check(ADEntity adEntity, boolean isOpen) {
                if (isOpen) {
                    binding.fl8.setVisibility(View.VISIBLE);
                    binding.fl16.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A logged-out user is sent straight back, so the user-info and VIP requests only run with a
     * session.
     */
    private void checkType() {
        if (!LoginUtil.isLogin(this)) {
            finish();
            return;
        }
        getUserInfo();
    }

    /**
     * First of two chained requests: a status of 0 triggers getVipInfo with the parsed user. Any
     * other status, a failed call, or a parse error leaves the 8x and 16x flags as they were.
     */
    public void getUserInfo() {
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body makes string() throw NullPointerException, which the
                            // catch below swallows, so a bad response silently ends the chain.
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

    /**
     * Token and group id come from the user record; the parsed response goes straight to
     * getZoomInType, and errors there, including nulls in the list, fall into the same catch.
     */
    private void getVipInfo(UserInfoEntity userInfoEntity) {
        RetrofitUtil.getUserRequest().getVipInfoDetail(TokenUtil.getToken(userInfoEntity.getUid()), userInfoEntity.getGid())
                .enqueue(new Callback<ResponseBody>() {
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

    /**
     * Scans the tiers for "C" and "D". "C" is remembered but the scan continues; "D" is taken and
     * stops the scan, so "D" wins regardless of order. Example: [C, D] gives D, enabling 8x and
     * 16x; [C] enables only 8x; neither enables nothing.
     */
    private void getZoomInType(VipInfoEntity vipInfoEntity) {
        VipInfoEntity.ContextBean contextBean = null;
        for (VipInfoEntity.ContextBean bean : vipInfoEntity.getContext()) {
            if(bean.getBianhao().equals("C")){
                contextBean=bean;

            }
            if (bean.getBianhao().equals("D")) {
                contextBean = bean;
                break;
            }
        }
        // Reset first so a later response without a matching tier locks the buttons again instead
        // of keeping a previous grant.
        isEnabled8 = false;
        isEnabled16 = false;
        if (contextBean!=null){
            if(contextBean.getBianhao().equals("C")){
                isEnabled8 = true;
            } else if (contextBean.getBianhao().equals("D")){
                isEnabled8 = true;
                isEnabled16 = true;
            }
        }
        // Redrawn here as well as in setSetting because this response can arrive after the row
        // settings were already drawn.
        if (isEnabled8) {
            binding.tv8.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tv8.setBackgroundResource(R.drawable.corner_bar_line);
        }
        if (isEnabled16) {
            binding.tv16.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tv16.setBackgroundResource(R.drawable.corner_bar_line);

        }
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the banner lets go of its container while the views
        // still exist.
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
        // The banner is attached to the layout container that getLayoutRes inflated, so binding
        // must already be set.
        bannerInfoAD = new BannerInfoAD(this, "20368", binding.container);

        binding.tvOffline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Defaults to 0 when the extra is missing; only HomeFragment.ZOOM_IN gets the first title,
        // and every other value gets the repair title.
        zoomType = getIntent().getIntExtra("id", 0);
        if (zoomType == HomeFragment.ZOOM_IN) {
            binding.includeToolbar.titleBar.setTitleText("无损放大");
        } else {
            binding.includeToolbar.titleBar.setTitleText("清晰修复");
        }
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height, since setBackgroundStatusBar lets
        // the content draw behind it.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        setData();

        // Checking the box copies the selected row's zoom and noise onto every row, so later edits
        // that apply to all rows start from the same values. Turnaround time is not copied, and
        // unchecking changes nothing.
        binding.cbSize.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (choseEntity == null) {
                    return;
                }
                for (ZoomInEntity zoomInEntity : mData) {
                    setImageZoom(zoomInEntity, choseEntity.getZoom());
                    setImageNoise(zoomInEntity, choseEntity.getNoise());
                }
            }
        });
        // Shows the offline entry row only when this switch is open; otherwise it keeps its layout
        // visibility.
        new AdSwitchUtil(this, "20339", false, new AdSwitchUtil.AdCloseListener() {
            @Override
            public void check(ADEntity adEntity, boolean isOpen) {
                if (isOpen) {
                    binding.llOffline.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the key that online upscaling needs. A null parse result leaves appKey as "",
        // and the confirm button then reports no remaining uses.
        RetrofitUtil.getRequest().getZoomInKey().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();

                    Type type = new TypeToken<ZoomInKeyEntity>() {
                    }.getType();
                    ZoomInKeyEntity zoomInKeyEntity = GsonUtil.getInstance().fromJson(result, type);

                    if (zoomInKeyEntity != null) {
                        appKey = zoomInKeyEntity.getAppkey();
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
        // Reads a serialized list of file paths from the intent; without it the list, adapter and
        // selection are never set up.
        List<String> mSelectPath = (ArrayList<String>) getIntent().getSerializableExtra("data");
        if (mSelectPath == null) {
            return;
        }
        mData = new ArrayList<>();
        for (String path : mSelectPath) {
            // Each path is measured without loading pixels: inJustDecodeBounds fills outWidth and
            // outHeight from the header only, and BitmapFactory sets them to -1 if the file cannot
            // be decoded.
            long fileSize = FileSizeUtil.getFileOrFilesSize(path);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int degree = ImageCompressUtil.getBitmapDegree(path);
            int width;
            int height;
            // For 90 or 270 degree rotations width and height are swapped so the numbers match the
            // upright image. Example: a 4000x3000 file tagged 90 degrees is shown and sent as
            // 3000x4000.
            if (degree == 0 || degree == 180) {
                width = options.outWidth;
                height = options.outHeight;
            } else {
                width = options.outHeight;
                height = options.outWidth;
            }

            // Takes the text after the last dot, lowercased. A path with no dot gives lastIndexOf
            // -1, so substring starts at 0 and the whole path becomes the format.
            String format = path.substring(path.lastIndexOf(".") + 1).toLowerCase();

            mData.add(new ZoomInEntity(path, fileSize, width, height, 1, -1, format));
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        // The first row starts selected so the option panel always has something to show; an empty
        // list leaves choseEntity null, and the setters then skip it.
        if (mData.size() > 0) {
            choseEntity = mData.get(0);
            choseEntity.setChose(true);
            setSetting(choseEntity);
        }
        ZoomInAdapter adapter = new ZoomInAdapter(R.layout.img_item, mData);
        binding.recyclerView.setAdapter(adapter);

        // Clicking the selected row does nothing. Otherwise selection moves to the clicked row,
        // the panel is redrawn from its settings, and the chose flag is cleared on all rows and
        // set on this one so exactly one is marked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ZoomInEntity bean = mData.get(position);
            if (bean.isChose()) {
                return;
            }
            choseEntity = bean;
            setSetting(bean);
            for (ZoomInEntity zoomInEntity : mData) {
                zoomInEntity.setChose(false);
            }
            bean.setChose(true);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Redraws the whole option panel from one row. Every button is first reset to grey text and
     * its plain background, with 8x and 16x outlined when locked, then one zoom, one noise and one
     * time button is highlighted.
     */
    private void setSetting(ZoomInEntity bean) {
        if (bean == null) {
            return;
        }
        binding.tvSizeOld.setText("原图:" + FileSizeUtil.FormatFileSize(bean.getFileSizeIn()) + "," + bean.getWidth() + "*" + bean.getHeight());
        binding.tv2.setTextColor(getResources().getColor(R.color.grey6));
        binding.tv4.setTextColor(getResources().getColor(R.color.grey6));
        binding.tv8.setTextColor(getResources().getColor(R.color.grey6));
        binding.tv16.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvOriginal.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvLow.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvHigh.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvNormal.setTextColor(getResources().getColor(R.color.grey6));
        binding.tvUrgent.setTextColor(getResources().getColor(R.color.grey6));

        binding.tv2.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tv4.setBackgroundResource(R.drawable.corner_bar_bgg);

        if (isEnabled8) {
            binding.tv8.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tv8.setBackgroundResource(R.drawable.corner_bar_line);
        }
        if (isEnabled16) {
            binding.tv16.setBackgroundResource(R.drawable.corner_bar_bgg);
        } else {
            binding.tv16.setBackgroundResource(R.drawable.corner_bar_line);
        }

        binding.tvOriginal.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bgg);

        binding.tvNormal.setBackgroundResource(R.drawable.corner_bar_bgg);
        binding.tvUrgent.setBackgroundResource(R.drawable.corner_bar_bgg);

        // Zoom codes 1, 2 and 3 map to the 2x, 4x and 8x buttons; 4 and any other value fall
        // through to 16x.
        if (bean.getZoom() == 1) {
            binding.tv2.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv2.setTextColor(getResources().getColor(R.color.grey3));
        } else if (bean.getZoom() == 2) {
            binding.tv4.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv4.setTextColor(getResources().getColor(R.color.grey3));
        } else if (bean.getZoom() == 3) {
            binding.tv8.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv8.setTextColor(getResources().getColor(R.color.grey3));
        } else {
            binding.tv16.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tv16.setTextColor(getResources().getColor(R.color.grey3));
        }

        // Noise -1 highlights the original button, 3 high and 2 middle; every other value,
        // including 0 and 1, highlights low.
        if (bean.getNoise() == -1) {
            binding.tvOriginal.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvOriginal.setTextColor(getResources().getColor(R.color.grey3));
        } else if (bean.getNoise() == 3) {
            binding.tvHigh.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvHigh.setTextColor(getResources().getColor(R.color.grey3));
        } else if (bean.getNoise() == 2) {
            binding.tvMiddle.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvMiddle.setTextColor(getResources().getColor(R.color.grey3));
        } else {
            binding.tvLow.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvLow.setTextColor(getResources().getColor(R.color.grey3));
        }

        // Time 0 means normal turnaround; any other value shows urgent.
        if (bean.getTime() == 0) {
            binding.tvNormal.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvNormal.setTextColor(getResources().getColor(R.color.grey3));
        } else {
            binding.tvUrgent.setBackgroundResource(R.drawable.corner_bar_bg);
            binding.tvUrgent.setTextColor(getResources().getColor(R.color.grey3));
        }

    }

    /**
     * Each option button calls setImage with -2 in the slot it does not change, so a zoom click
     * leaves noise alone and a noise click leaves zoom alone.
     */
    @Override
    protected void onViewClicked() {
        binding.tv2.setOnClickListener(view -> {
            setImage(1, -2);
        });
        binding.tv4.setOnClickListener(view -> {
            setImage(2, -2);
        });
        // Locked tiers open the VIP screen instead of changing the setting; the flags come from
        // the VIP detail response, so before it arrives both tiers count as locked.
        binding.tv8.setOnClickListener(view -> {
            if (isEnabled8) {
                setImage(3, -2);
            } else {
                startActivity(VipInfoActivity.class);
            }
        });
        binding.tv16.setOnClickListener(view -> {
            if (isEnabled16) {
                setImage(4, -2);
            } else {
                startActivity(VipInfoActivity.class);
            }
        });

        binding.tvOriginal.setOnClickListener(view -> {
            setImage(-2, -1);
        });
        binding.tvLow.setOnClickListener(view -> {
            setImage(-2, 1);
        });
        binding.tvMiddle.setOnClickListener(view -> {
            setImage(-2, 2);
        });
        binding.tvHigh.setOnClickListener(view -> {
            setImage(-2, 3);
        });
        binding.tvNormal.setOnClickListener(view -> {
            setImageTime(0);
        });
        binding.tvUrgent.setOnClickListener(view -> {
            setImageTime(1);
        });

        // The button is disabled before the asynchronous quota check so repeated taps cannot start
        // several checks; a failed check enables it again. Online mode checks quota "A" and
        // offline mode "G", each for mData.size() images.
        binding.tvSure.setOnClickListener(view -> {
            if (online) {
                if (isEmpty(appKey)) {
                    showShortToast("暂无可用次数~");
                    return;
                }
                //检测次数是否足够
                binding.tvSure.setEnabled(false);
                new CheckNumUtil(ZoomInActivity.this, "A", mData.size(), isOk -> {
                    if (isOk) {
                        startZoomIn();
                    } else {
                        binding.tvSure.setEnabled(true);
                    }
                });
            } else {
                //检测次数是否足够
                binding.tvSure.setEnabled(false);
                new CheckNumUtil(ZoomInActivity.this, "G", mData.size(), isOk -> {
                    if (isOk) {
                        startZoomIn();
                    } else {
                        binding.tvSure.setEnabled(true);
                    }
                });
            }
        });

        // Offline submission is for VIP members only; isVip comes from the VipUtil callback set up
        // in onResume.
        binding.tvOffline.setOnClickListener(view -> {
            if(!isVip){
                showShortToast("本功能仅限会员使用，请先开通会员~");
                startActivity(VipInfoActivity.class);
                return;
            }
            OfflinePop offlinePop = new OfflinePop(ZoomInActivity.this);
            // Switching to offline forces a uniform batch: the box is checked first so the
            // following setImage calls reach every row, then it is hidden so rows cannot diverge,
            // and all rows reset to zoom 1 and noise -1. uploadZoomInInfo relies on this, since it
            // reads settings from the first row only.
            offlinePop.setOnClose(() -> {
                binding.cbSize.setChecked(true);
                binding.cbSize.setVisibility(View.GONE);
                setImage(1, -2);
                setImage(-2, -1);
                online = false;
                binding.llOffline.setVisibility(View.GONE);
                binding.tvInfo.setVisibility(View.GONE);
                binding.flTime.setVisibility(View.VISIBLE);
                binding.llTime.setVisibility(View.VISIBLE);

            });
            offlinePop.showPopupWindow();
        });

    }

    /**
     * Disabled again because this also runs from the quota callback. URLs are matched to rows by
     * index; if fewer URLs come back, the remaining rows keep whatever URL they had.
     */
    private void startZoomIn() {
        binding.tvSure.setEnabled(false);
        List<String> paths = new ArrayList<>();
        for (ZoomInEntity entity : mData) {
            paths.add(entity.getPath());
        }
        new ImgUploadUtil(ZoomInActivity.this, paths, new ImgUploadUtil.UploadListener() {
            @Override
            public void finish(List<String> urls) {
                LogUtil.e(urls.toString());
                int length = mData.size();
                for (int i = 0; i < length; i++) {
                    if (i < urls.size()) {
                        mData.get(i).setUrl(urls.get(i));
                    }
                }
                if (online) {
                    uploadZoomIn();
                } else {
                    uploadZoomInInfo();
                }
            }

            // An upload error only re-enables the button and logs the code; no message is shown.
            @Override
            public void error(int code) {
                binding.tvSure.setEnabled(true);
                LogUtil.e(code + "");
            }
        });
    }

    /**
     * Sends one offline request for the whole batch: every row contributes its URL, formatted size
     * and dimensions, while the factor, noise label and time come from the first row. An empty
     * list sends an empty image array with "" labels and time 0.
     */
    private void uploadZoomInInfo() {
        List<ZoomOfflineImgEntity> images = new ArrayList<>();
        for (ZoomInEntity zoomInEntity : mData) {
            images.add(new ZoomOfflineImgEntity(zoomInEntity.getUrl(), FileSizeUtil.FormatFileSize(zoomInEntity.getFileSizeIn()), zoomInEntity.getWidth(), zoomInEntity.getHeight()));
        }
        String multiple = "";
        String needMissing = "";
        int needTime = 0;
        if (mData.size() > 0) {
            ZoomInEntity entity = mData.get(0);
            // Zoom 4 becomes "16x", 3 "8x", 2 "4x", and every other value "2x"; noise 3, 2, 1 and
            // 0 get their own labels and anything else, such as -1, gets the last one.
            multiple = entity.getZoom() == 4 ? "16x" : entity.getZoom() == 3 ? "8x"
                    : entity.getZoom() == 2 ? "4x" : "2x";
            needMissing = entity.getNoise() == 3 ? "最高" : entity.getNoise() == 2 ? "高" : entity.getNoise() == 1 ? "中" : entity.getNoise() == 0 ? "低" : "无";
            needTime = entity.getTime();
        }

        RetrofitUtil.getRequest().uploadRequire(PackageUtil.getPackageName(this), 1,
                new Gson().toJson(images), multiple, needMissing, "photo", needTime, "")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Re-enabled before reading the body so the button comes back even
                            // when parsing throws into the catch below.
                            binding.tvSure.setEnabled(true);
                            String result = response.body().string();
                            LogUtil.e(result);
                            ResultEntity resultEntity = parseResult(result);
                            if (resultEntity == null) {
                                showShortToast(R.string.data_fail);
                                return;
                            }
                            // Only success closes the screen; a server refusal shows its message
                            // and leaves the batch editable.
                            if (resultEntity.isSuccess()) {
                                showShortToast("提交成功！");
                                finish();
                            } else {
                                showShortToast(resultEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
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
     * Resets the success counter, then fires one request per row at once; the responses can arrive
     * in any order.
     */
    private void uploadZoomIn() {
        zoomNum = 0;
        for (ZoomInEntity entity : mData) {
            zoomIn(entity);
        }
    }

    private void zoomIn(ZoomInEntity entity) {
        ZoomInRequestEntity requestEntity = new ZoomInRequestEntity("photo",
                entity.getNoise(), entity.getZoom(), entity.getUrl());

        // The request carries the row's noise, zoom and uploaded URL as JSON and is authorised by
        // appKey.
        RetrofitUtil.getZoomInRequest("https://bigjpg.com/").zoomIn(appKey, new Gson().toJson(requestEntity))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            Type type = new TypeToken<ZoomInUpdateEntity>() {
                            }.getType();
                            ZoomInUpdateEntity zoomInUpdateEntity = GsonUtil.getInstance().fromJson(result, type);
                            if (zoomInUpdateEntity != null) {
                                // An empty status means the task was accepted. Each acceptance
                                // bumps the key's usage count and saves a local record with the
                                // task id and estimated minutes; only the response that brings
                                // zoomNum up to the batch size opens the history screen.
                                if (isEmpty(zoomInUpdateEntity.getStatus())) {
                                    addAppKeyNum();
                                    zoomNum++;
                                    ZoomInInfo info = new ZoomInInfo(null, System.currentTimeMillis(), zoomType,
                                            zoomInUpdateEntity.getTid(), entity.getPath(), entity.getUrl(), "",
                                            entity.getWidth(), entity.getHeight(), entity.getFormat(), zoomInUpdateEntity.getMinute(),
                                            entity.getZoom(), entity.getNoise(), appKey, 0);
                                    ZoomInUtil.getInstance().addContacts(info);
                                    // Example: with three rows, the third accepted response makes
                                    // zoomNum 3 and navigates. If any request is refused, zoomNum
                                    // stops short, so the screen stays and the button is
                                    // re-enabled, while records already saved for accepted rows
                                    // are kept.
                                    if (zoomNum == mData.size()) {
                                        startActivity(ZoomInHistoryActivity.class);
                                        finish();
                                    }
                                } else {
                                    binding.tvSure.setEnabled(true);
                                    showShortToast(zoomInUpdateEntity.getStatus());
                                }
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
     * Reports one use of the current key to the backend; the response is only logged, and failures
     * are ignored.
     */
    private void addAppKeyNum() {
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

    /**
     * -2 marks "leave unchanged" for either argument. With the box checked the value goes to every
     * row, otherwise only to the selected row, and the panel is redrawn from the selected row in
     * both cases.
     */
    private void setImage(int zoom, int noise) {
        if (zoom != -2) {
            if (binding.cbSize.isChecked()) {
                for (ZoomInEntity zoomInEntity : mData) {
                    setImageZoom(zoomInEntity, zoom);
                }
            } else {
                setImageZoom(choseEntity, zoom);
            }
        }
        if (noise != -2) {
            if (binding.cbSize.isChecked()) {
                for (ZoomInEntity zoomInEntity : mData) {
                    setImageNoise(zoomInEntity, noise);
                }
            } else {
                setImageNoise(choseEntity, noise);
            }
        }
        setSetting(choseEntity);
    }

    /**
     * Null only when nothing is selected, as with an empty list, so edits then do nothing.
     */
    private void setImageNoise(ZoomInEntity bean, int noise) {
        if (bean == null) {
            return;
        }
        bean.setNoise(noise);
    }

    private void setImageZoom(ZoomInEntity bean, int zoom) {
        if (bean == null) {
            return;
        }
        bean.setZoom(zoom);
    }

    /**
     * Same routing as setImage: all rows when the box is checked, otherwise only the selected row,
     * followed by a panel redraw.
     */
    private void setImageTime(int time) {
        if (binding.cbSize.isChecked()) {
            for (ZoomInEntity zoomInEntity : mData) {
                setImageTime(zoomInEntity, time);
            }
        } else {
            setImageTime(choseEntity, time);
        }
        setSetting(choseEntity);
    }

    private void setImageTime(ZoomInEntity bean, int time) {
        if (bean == null) {
            return;
        }
        bean.setTime(time);
    }

}
