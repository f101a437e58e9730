/*
 * Home screen that launches each image tool. Clicking a tile requests permissions, then opens the
 * PictureSelector gallery with a per-tool selection limit and the tool's constant as the request
 * code. onActivityResult maps that code back to a destination screen and passes the selected file
 * paths as the "data" extra. Zoom-in and repair share ZoomInActivity and are told apart by an "id"
 * extra, and those two tiles also need LoginUtil.isLogin to pass first.
 */
package com.elmelix.bigimg.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseFragment;
import com.elmelix.bigimg.databinding.HomeFragmentBinding;
import com.elmelix.bigimg.ui.ad.ad.BannerAD;
import com.elmelix.bigimg.ui.compress.CompressActivity;
import com.elmelix.bigimg.ui.crop.CropActivity;
import com.elmelix.bigimg.ui.format.FormatActivity;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.ui.size.SizeActivity;
import com.elmelix.bigimg.ui.zoomin.ZoomInActivity;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.GlideEngine;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {

    HomeFragmentBinding binding;

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        isFullScreen = true;
        // Pushes img_ad down by the status bar height, so it is not drawn under the bar while the
        // fragment is full screen.
        ScreenUtil.setMargins(mRootView.findViewById(R.id.img_ad), 0, ScreenUtil.getStatusHeight(mContext), 0, 0);
    }

    @Override
    protected void initHeaderView() {
        // "show_private" defaults to true, so when no value is stored, no banner is created and
        // the banner appears only when the flag is stored as false.
        if (MainUtil.getInstance().getBoolean("show_private", true))
            return;
        //展示横幅
        new BannerAD(getActivity(), "20364", binding.container);
    }

    //加载数据
    @Override
    protected void loadData(View view) {
    }

    @Override
    protected void initView() {
    }

    //设置数据
    @Override
    protected void setData() {
    }

    /**
     * Request codes given to forResult and switched on in onActivityResult. Each must be unique
     * and match its case there.
     */
    public static final int ZOOM_IN = 1001;
    public static final int COMPRESS = 1002;
    public static final int CROP = 1003;
    public static final int SIZE = 1004;
    public static final int FORMAT = 1005;
    public static final int REPAIR = 1006;

    @Override
    protected void onViewClicked() {
        //拉大倍
        binding.imgZoomIn.setOnClickListener(v -> {
            // Only zoom-in and repair check login. The selection limits are 4 for zoom-in, 1 for
            // repair and crop, and 9 for compress, size and format.
            if (LoginUtil.isLogin(mContext)) {
                chosePic(ZOOM_IN, 4);
            }
        });
        //老照片修复
        binding.imgRepair.setOnClickListener(v -> {
            if (LoginUtil.isLogin(mContext)) {
                chosePic(REPAIR, 1);
            }
        });
        //压缩
        binding.llCompress.setOnClickListener(v -> chosePic(COMPRESS, 9));
        //裁剪
        binding.llCrop.setOnClickListener(v -> chosePic(CROP, 1));
        //修改大小
        binding.llSize.setOnClickListener(v -> chosePic(SIZE, 9));
        //修改格式
        binding.llFormat.setOnClickListener(v -> chosePic(FORMAT, 9));
    }

    private void chosePic(int ID, int imgMaxNum) {
        //动态权限
        List<PermissionEntity> entities = new ArrayList<>(Arrays.asList(
                new PermissionEntity("相机", "拍摄照片，需要开启相机权限"),
                new PermissionEntity("存储", "把拍摄的照片存储到您的手机中，需要开启存储空间权限")
        ));
        // The explanation popup is shown before the system request and is dismissed in both
        // callbacks.
        PermissionPop pop = PermissionPopUtil.showPermissionPop(mContext, entities, "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The gallery opens only when every requested permission is granted. A
                        // partial grant neither opens it nor dismisses the popup here.
                        if (all) {
                            // 设置PictureSelector的UI风格
                            PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                            // Slide animations used when the gallery window opens and closes.
                            windowAnimationStyle.ofAllAnimation(R.anim.anim_right_in, R.anim.anim_right_out);
                            //启动相册
                            PictureSelector.create(HomeFragment.this.getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    //相册主题
                                    .theme(R.style.picture_white_style)
                                    .isWeChatStyle(false)
                                    .isAndroidQTransform(true)
                                    //是否需要开启拍照功能
                                    .isCamera(true)
                                    //最大可选照片数
                                    .maxSelectNum(imgMaxNum)
                                    //设置相册进入动画
                                    .setPictureWindowAnimationStyle(windowAnimationStyle)
                                    //以ID作为请求码返回选中的图片
                                    .forResult(ID);
                            //隐藏相机权限pop
                            if (pop != null)
                                pop.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (pop != null)
                            pop.dismiss();
                        // never is true when the user chose not to be asked again, so only the
                        // settings screen can grant the permission. Otherwise a dialog explains
                        // why it is needed.
                        if (never) {
                            // 跳转到应用设置界面
                            XXPermissions.startPermissionActivity(HomeFragment.this.getActivity(), permissions);
                        } else {
                            //展示权限详情Pop
                            DetailsDialog.showDetailsDialog(HomeFragment.this.getActivity());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes fall to default and are ignored.
        switch (requestCode) {
            // Both codes open ZoomInActivity, and the request code is forwarded as "id" so that
            // screen can tell the two modes apart.
            case ZOOM_IN:
            case REPAIR:
                goTo(data, requestCode);
                break;
            case COMPRESS:
                goTo(data, CompressActivity.class);
                break;
            case CROP:
                goTo(data, CropActivity.class);
                break;
            case SIZE:
                goTo(data, SizeActivity.class);
                break;
            case FORMAT:
                goTo(data, FormatActivity.class);
                break;
            default:
                break;
        }
    }

    //跳转去放大页面
    private void goTo(Intent data, int ID) {
        List<String> photoPath = getData(data);
        // An empty selection ends here without navigating.
        if (photoPath.size() == 0) return;
        Intent intent = new Intent(mContext, ZoomInActivity.class);
        intent.putExtra("id", ID);
        intent.putExtra("data", (Serializable) photoPath);
        //跳转放大页面
        startActivity(intent);
    }


    //跳转去其他页面
    private void goTo(Intent data, Class<?> className) {
        List<String> photoPath = getData(data);
        if (photoPath.size() == 0) return;
        Intent intent = new Intent(mContext, className);
        intent.putExtra("data", (Serializable) photoPath);
        startActivity(intent);
    }

    //得到相册传过来的图片路径
    private List<String> getData(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        //存放照片的地址
        List<String> photoPath = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // A path containing "://" is treated as a content URI, as returned on Android 10, and
            // resolved to a file path through FileUtil.getPath. Any other path is used as is.
            if (media.getPath().contains("://")) {
                //适配Android 10/Q
                Uri uri = Uri.parse(media.getPath());
                String path = FileUtil.getPath(mContext, uri);
                photoPath.add(path);
            } else {
                photoPath.add(media.getPath());
            }
        }
        return photoPath;
    }
}
