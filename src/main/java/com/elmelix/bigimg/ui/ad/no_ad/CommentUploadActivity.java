/*
 * Lets the user pick a comment screenshot from the gallery, compress it, upload it as base64, and
 * then submit the server-returned path as a comment record. On open, it fills the two info texts
 * from a PriceEntity passed in the intent. Without one, it resolves uid (through getUid when only
 * a device id is known) and then has getAd load the entry. The shared field path links gallery
 * selection to the send chain: compressImg, uploadCommentImg, uploadComment. The send button is
 * disabled while that chain runs and re-enabled through setUploadBtn on each failure branch or on
 * the final response.
 */
package com.elmelix.bigimg.ui.ad.no_ad;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.CommentUploadActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.PriceEntity;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.ui.user.LoginActivity;
import com.elmelix.bigimg.ui.user.UploadImgEntity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.Base64Util;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.ImgCompressUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评论截图上传
 */
public class CommentUploadActivity extends BaseActivity {
    /**
     * Inflated in getLayoutRes; initHeaderView and every click handler dereference it, so
     * inflation has to happen before them.
     */
    CommentUploadActivityBinding binding;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * gallery result.
     */
    public static final int CHOOSE_PIC = 256;

    /**
     * Local file path of the chosen image; empty until a gallery pick succeeds, which is what the
     * send handler checks with isEmpty.
     */
    private String path = "";
    /**
     * Only set in the no-extra branch, either from TokenUtil or from the getUid response, and used
     * by getAd to build the token.
     */
    private String uid;
    private String deviceId;

    @Override
    protected View getLayoutRes() {
        binding = CommentUploadActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Sets the title bar's top margin to the status bar height so the toolbar starts below the
        // status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.tvToAppStore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        binding.tvToAppStore.getPaint().setAntiAlias(true);//抗锯齿

        binding.includeToolbar.titleBar.setTitleText("免费去广告");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> {
                finish();
        });
        // Stays disabled until onActivityResult stores a picked image path.
        binding.tvSend.setEnabled(false);

        // With an extra carrying a fangan, the texts are shown directly with no request; otherwise
        // they are fetched.
        PriceEntity data = (PriceEntity) getIntent().getSerializableExtra("data");
        if(data != null && data.getFangan() != null){
            // getJietumiaoshu is rendered as HTML, and the two getZhushi values are joined with no
            // separator.
            binding.tvInfo1.setText(Html.fromHtml(data.getFangan().getJietumiaoshu()));
            binding.tvInfo2.setText(data.getFangan().getZhushi1()+data.getFangan().getZhushi2());
        }else {
            uid = TokenUtil.getUid();
            deviceId = MobileInfoUtil.getDeviceId();
            // With neither uid nor device id, the login screen is started and the texts stay
            // unfilled; this activity is not finished.
            if(isEmpty(uid) && isEmpty(deviceId)){
                startActivity(LoginActivity.class);
                return;
            }
            // A missing uid is first looked up by device id in getUid, which then calls getAd
            // itself.
            if(isEmpty(uid)){
                getUid();
            }else{
                getAd();
            }
        }
    }

    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info",PackageUtil.getPackageName(this),deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for an unsuccessful HTTP response; the resulting
                    // NullPointerException lands in the catch and shows the load-failure toast.
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<UserInfoEntity>() {}.getType();
                    UserInfoEntity userInfo = GsonUtil.getInstance().fromJson(result, type);
                    // Status 0 is success: uid is stored before getAd runs, because getAd builds
                    // its token from it.
                    if (userInfo.getStatus() == 0) {
                        uid = userInfo.getUid();
                        getAd();
                    } else {
                        showShortToast(userInfo.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getAd() {
        // Underscores are stripped from the channel, e.g. "a_b" becomes "ab"; uploadComment sends
        // the channel unstripped.
        String nowChannel = PackageUtil.getChannel(this).replace("_","");
        //获取广告方案列表
        RetrofitUtil.getUserRequest().getPrice(TokenUtil.getToken(uid), PackageUtil.getPackageName(this),nowChannel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    final ResultEntity resultEntity = parseResult(result);
                    // A null parse result ends the callback with no message.
                    if (resultEntity == null) return;
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<List<PriceEntity>>() {}.getType();
                        List<PriceEntity> list = (List<PriceEntity>) parseData(result, type);
                        if (list == null) return;
                        // Only the first entry is displayed; an empty list leaves the texts as
                        // they were.
                        if(list.size() > 0){
                            PriceEntity data = list.get(0);
                            if(data != null && data.getFangan() != null){
                                binding.tvInfo1.setText(Html.fromHtml(data.getFangan().getJietumiaoshu()));
                                binding.tvInfo2.setText(data.getFangan().getZhushi1()+data.getFangan().getZhushi2());
                            }
                        }
                    } else {
                        resultEntity.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewClicked() {
        // An explanation pop for the storage permission is shown before the request and dismissed
        // from onGranted.
        binding.imgPic.setOnClickListener(v -> {
            // 读取相册权限
            // 权限列表
            ArrayList<PermissionEntity> perList = new ArrayList<>(Arrays.asList(
                    new PermissionEntity("存储", "访问您手机中的照片，需要开启存储空间权限")));
            // 创建弹窗
            PermissionPop pop = PermissionPopUtil.showPermissionPop(this, perList,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE);

            XXPermissions.with(this)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // The picker opens and the pop is dismissed only when every requested
                            // permission is granted; with a partial grant this callback does
                            // nothing.
                            if (allGranted) {
                                //打开相册选择图片
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(intent, CHOOSE_PIC);

                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // When the user chose not to be asked again, the settings page for the
                            // denied permissions opens; otherwise the details dialog is shown.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(CommentUploadActivity.this, permissions);
                            } else {
                                DetailsDialog.showDetailsDialog(CommentUploadActivity.this);
                            }
                        }
                    });
        });
        binding.tvToAppStore.setOnClickListener(v-> {
            PackageUtil.goAppShop(CommentUploadActivity.this);
        });
        binding.tvSend.setOnClickListener(v -> {
            // When not logged in, the click does nothing further here.
            if (!LoginUtil.isLogin(this))
                return;
            if(isEmpty(path)){
                showShortToast("请上传评论截图！");
                return;
            }
            // Disabled before compression so repeated taps cannot start a second upload;
            // setUploadBtn turns it back on.
            binding.tvSend.setEnabled(false);
            compressImg(path);
        });
    }

    private void compressImg(String path){
        ImgCompressUtil.compressImg(this, path, new ImgCompressUtil.CompressListener() {
            @Override
            public void finish(String middleFile) {
                // middleFile is the compressed image's path, and it is what gets encoded and
                // uploaded rather than the original.
                uploadCommentImg(middleFile);
            }

            @Override
            public void error(String err) {
                setUploadBtn();
            }
        });
    }

    /**上传评论截图*/
    private void uploadCommentImg(String path){
        // File reading and base64 encoding run off the UI thread; enqueue returns at once, so the
        // thread ends after queueing the request.
        new Thread(() -> {
            // An empty compressed path aborts the upload and re-enables the button.
            if(isEmpty(path)){
                setUploadBtn();
                return;
            }
            String base64 = "";
            try {
                // The whole file is read into memory and encoded as one base64 string sent in the
                // request.
                byte[] data = Base64Util.readFileByBytes(path);
                base64 = Base64Util.encode(data);
            } catch (IOException e) {
                setUploadBtn();
                e.printStackTrace();
                return;
            }
            //进行上传
            RetrofitUtil.getUserRequest().uploadCommentImg("base64",
                    PackageUtil.getPackageName(this), base64).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String result = response.body().string();
                                LogUtil.e(result);
                                Type type = new TypeToken<UploadImgEntity>() {}.getType();
                                UploadImgEntity addressInfo = GsonUtil.getInstance().fromJson(result, type);
                                // On status 0 the returned getDizhi value goes to uploadComment,
                                // and the button stays disabled until that request finishes.
                                if (addressInfo.getStatus() == 0) {
                                    String path = addressInfo.getDizhi();
                                    //path:服务器截图地址
                                    uploadComment(path);
                                } else {
                                    setUploadBtn();
                                    showShortToast(addressInfo.getMsg());
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                setUploadBtn();
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            setUploadBtn();
                        }
                    });
        }).start();
    }

    final void uploadComment(String path) {
        // The third argument is sent as an empty string, and the channel keeps its underscores.
        RetrofitUtil.getUserRequest().updateComment(PackageUtil.getPackageName(this),path,"",PackageUtil.getChannel(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Re-enabled before parsing, so every response, including ones that throw, frees
                // the button.
                setUploadBtn();
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    final ResultEntity resultEntity = parseResult(result);
                    if (resultEntity == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        // Success only means the comment was received; the toast tells the user it
                        // takes effect after approval and a restart.
                        showShortToast("发送成功！审核通过后重启应用方能生效。");
                    } else {
                        showShortToast(resultEntity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setUploadBtn();
            }
        });
    }

    /**
     * Posts to the UI thread because it is also called from the background thread in
     * uploadCommentImg.
     */
    final void setUploadBtn() {
        runOnUiThread(() -> {
            binding.tvSend.setEnabled(true);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, leaving path and the button state unchanged.
        if (resultCode == RESULT_OK) {
            //选取相册
            if (requestCode == CHOOSE_PIC && data == null) {
                return;
            }
            if (requestCode == CHOOSE_PIC) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // The content Uri from the picker is queried for the MediaStore DATA column to get
                // a file path, because compression and encoding work on file paths.
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null,
                        null);
                if (c == null) return;
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                // A missing column or empty cursor gives null, and the method returns without
                // touching the previous selection.
                String picPath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex) : null;
                c.close();
                if (picPath == null) return;
                // A new pick replaces any earlier one; only the latest path is sent.
                path = picPath;

                //显示图片
                RequestOptions requestOptions = RequestOptions.fitCenterTransform();
                Glide.with(this)
                        .load(path)
                        .apply(requestOptions)
                        .into(binding.imgPic);
                // Send becomes available now that path holds a file to upload.
                binding.tvSend.setEnabled(true);
            }
        }
    }

}
