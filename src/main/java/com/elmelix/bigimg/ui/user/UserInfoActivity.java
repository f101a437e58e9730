/*
 * Shows the signed-in user's profile (ID, username, nickname, sex, avatar) and lets the user
 * change the avatar, sex, nickname and password, log out, or go through the account-cancel popups.
 * The profile is fetched again on every onResume and kept in mData, which setData renders; every
 * update sends all four editable fields, so the ones that are not being changed come from mData,
 * and nothing can be updated before the first successful load. An avatar change runs in this
 * order: action sheet, permission request, camera or gallery, onActivityResult, crop activity,
 * then on a worker thread the cropped file is read and Base64-encoded and uploaded. The returned
 * URL then goes through updateUserInfo, which reloads the profile. photoUri carries the camera's
 * output location from takePic to onActivityResult.
 */
package com.elmelix.bigimg.ui.user;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.UserInfoActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.setting.CancelInfoPop;
import com.elmelix.bigimg.ui.setting.CancelPop;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.util.Base64Util;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.elmelix.bigimg.widget.MyPickerView;
import com.elmelix.bigimg.widget.dialog.ActionSheetDialog;
import com.elmelix.bigimg.widget.dialog.AlertDialog;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {
    /**
     * Set in getLayoutRes; every other method reaches its views through this binding.
     */
    UserInfoActivityBinding binding;

    /**
     * Last profile the server returned with status 0. It is null until such a load succeeds, which
     * the null checks in the click handlers and updateUserInfo rely on. Its fields fill the
     * unchanged values of each update, and it is handed to UserNameActivity as the "data" extra.
     */
    UserInfoEntity mData;

    @Override
    protected View getLayoutRes() {
        binding = UserInfoActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();//设置系统状态栏背景色
        // A top margin equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("个人信息");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation means the screen shows saved changes after
        // returning from UserNameActivity or PwdActivity.
        loadData();
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest()
                .getUserInfo("info", PackageUtil.getPackageName(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for non-2xx responses; the resulting
                            // NullPointerException is caught below and ends in the generic
                            // load-failure toast.
                            String dataResult = response.body().string();
                            LogUtil.e(dataResult);
                            Type type = new TypeToken<UserInfoEntity>() {
                            }.getType();
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(dataResult, type);
                            // Status 0 marks success, and only then is mData replaced, so a failed
                            // refresh keeps the previously shown data.
                            if (entity.getStatus() == 0) {
                                mData = entity;
                                setData();
                            } else {
                                showShortToast(entity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Read errors, a null body and malformed JSON all end in the same
                            // toast, and mData is left as it was.
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or transport failure; mData stays unchanged.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }


    @Override
    protected void setData() {
        binding.tvId.setText("ID：" + mData.getUid());
        binding.tvName.setText(mData.getUsername());

        // With no nickname the screen falls back to "用户" plus the uid, for example uid 1024 shows
        // 用户1024.
        if (isEmpty(mData.getName())) {
            binding.tvNickname.setText("用户" + mData.getUid());
        } else {
            binding.tvNickname.setText(mData.getName());
        }
        // Sex codes: 1 is 男, 2 is 女, and any other value such as 0 shows 未设置. The sex picker below
        // maps its indices to these same codes.
        if (mData.getSex() == 1) {
            binding.tvSex.setText("男");
        } else if (mData.getSex() == 2) {
            binding.tvSex.setText("女");
        } else {
            binding.tvSex.setText("未设置");
        }
        setUserHead(mData);
    }

    /**
     * 设置头像
     */
    private void setUserHead(UserInfoEntity data) {
        // Without a profile the default avatar is shown.
        if (data == null) {
            Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
            return;
        }
        if (isEmpty(data.getUserpic())) {
            Glide.with(this).load(R.mipmap.ic_default_head).into(binding.imgUserHead);
        } else {
            // The default image serves as placeholder while the URL loads and as the error image
            // if it fails, so the view always ends up with a picture.
            Glide.with(this).load(data.getUserpic())
                    .placeholder(R.mipmap.ic_default_head)
                    .error(R.mipmap.ic_default_head)
                    .into(binding.imgUserHead);
        }
    }

    @Override
    public void onViewClicked() {
        // Each avatar option first shows PermissionPop, explaining why each permission is needed,
        // and then asks for the permissions through XXPermissions. The popup is dismissed from
        // whichever callback follows.
        binding.llHead.setOnClickListener(v -> {
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                PermissionPop pop = PermissionPopUtil.showPermissionPop(this, new ArrayList<>(Arrays.asList(
                                        new PermissionEntity("相机", "拍摄照片，需要开启相机权限"),
                                        new PermissionEntity("存储", "把拍摄的照片存储到您的手机中，需要开启存储空间权限")
                                )), Manifest.permission.CAMERA
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE);
                                XXPermissions.with(this)
                                        .permission(Manifest.permission.CAMERA
                                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // The camera opens only when every requested
                                                // permission was granted.
                                                if (all) {
                                                    takePic();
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
                                                // never is true when the denial is permanent. In
                                                // that case the system prompt can no longer appear,
                                                // so the user is sent to the app's permission
                                                // settings; otherwise DetailsDialog is shown.
                                                if (never) {
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(UserInfoActivity.this, permissions);
                                                } else {
                                                    DetailsDialog.showDetailsDialog(UserInfoActivity.this);
                                                }
                                            }
                                        });
                            })
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                PermissionPop pop = PermissionPopUtil.showPermissionPop(this, new ArrayList<>(Arrays.asList(
                                        new PermissionEntity("存储", "访问您手机中的照片，需要开启存储空间权限")
                                )), Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE);
                                //检查权限
                                XXPermissions.with(this)
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    // The picked image comes back to onActivityResult
                                                    // under CHOOSE_PICTURE.
                                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                                    intent.setType("image/*");
                                                    startActivityForResult(intent, CHOOSE_PICTURE);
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
                                                if (never) {
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(UserInfoActivity.this, permissions);
                                                } else {
                                                    DetailsDialog.showDetailsDialog(UserInfoActivity.this);
                                                }
                                            }
                                        });
                            }).show();
        });
        binding.llNickname.setOnClickListener(view -> {
            Intent intent = new Intent(this, UserNameActivity.class);
            // mData may still be null here; UserNameActivity then ignores its 完成 button.
            intent.putExtra("data", mData);
            startActivity(intent);
        });
        binding.llSex.setOnClickListener(view -> {
            // Nothing is loaded yet, so there are no current values to send with a sex change.
            if (mData == null) {
                return;
            }
            List<String> opt1 = new ArrayList<>(Arrays.asList("男", "女"));
            //获取性别
            int optionsInit = 0;
            // Converts the stored code to a picker index: sex 2 gives index 1 (女), and an unset 0
            // keeps index 0 (男).
            if (mData.getSex() > 0) {
                optionsInit = mData.getSex() - 1;
            }
            MyPickerView
                    .initListPicker(this, findViewById(R.id.rl_content),
                            optionsInit, opt1,
                            (options1, options2, options3, view1) -> {
                                // Converts the index back to a code: picking 女 at index 1 sends 2.
                                // The avatar, name and phone are sent again from mData unchanged.
                                updateUserInfo(options1 + 1, mData.getUserpic()
                                        , mData.getName(), mData.getTel());
                            })
                    .show();
        });
        binding.tvLogout.setOnClickListener(view -> {
            AlertDialog mAlertDialog = new AlertDialog(this);
            mAlertDialog.builder();
            mAlertDialog.setTitle("退出登录");
            mAlertDialog.setMsg("确定退出登录吗？");
            mAlertDialog.setNegativeButton("取消", v -> mAlertDialog.dismiss());
            mAlertDialog.setPositiveButton("确认", v -> {
                mAlertDialog.dismiss();
                // Logout only clears the stored uid locally and closes this screen; no server
                // request is made here.
                TokenUtil.setUid("");
                finish();
            });
            mAlertDialog.show();
        });
        binding.tvCancel.setOnClickListener(view -> {
            // Two-step flow: closing the info popup opens CancelPop, and closing that one finishes
            // this activity.
            CancelInfoPop pop = new CancelInfoPop(this);
            pop.setOnClose(() -> {
                CancelPop cancelPop = new CancelPop(this);
                cancelPop.setOnClose(this::finish);
                cancelPop.showPopupWindow();
            });
            pop.showPopupWindow();
        });
        binding.tvPwd.setOnClickListener(view -> {
            // The password screen receives the username under the "data" key, and only after a
            // profile has loaded.
            if (mData != null) startActivity(PwdActivity.class, "data", mData.getUsername());
        });
    }

    /**
     * 修改用户信息
     */
    final void updateUserInfo(int sex, String userPic, String name, String tel) {
        // Callers pass all four fields, taking the unchanged ones from mData, so without a loaded
        // profile there is nothing consistent to send.
        if (mData == null) {
            return;
        }
        RetrofitUtil.getUserRequest()
                .updateUserInfo("update", PackageUtil.getPackageName(this),
                        sex, userPic, name, tel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String dataResult = response.body().string();
                            LogUtil.e(dataResult);
                            ResultEntity entity = parseResult(dataResult);
                            // On success the profile is fetched again, so the screen shows the
                            // server's stored values rather than the values sent.
                            if (entity.isSuccess()) {
                                showShortToast("修改成功");
                                loadData();
                            } else {
                                entity.getError();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Unlike loadData, errors here are only printed, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * 拍照
     */
    final void takePic() {
        // An empty MediaStore image row titled with the current timestamp supplies a content Uri
        // for the camera to write into. The Uri is kept in photoUri because the camera result may
        // not carry it back.
        try {
            //调用系统照相机程序所用到的Intent
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            String time = DateTimeUtil.getCurrentTimeTimestamp();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, time);
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //指定图片输出uri地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, TAKE_SMALL_PICTURE);
        } catch (SecurityException se) {
        }
    }

    /**
     * Output location of the last camera launch, read in onActivityResult when the result has no
     * Uri of its own.
     */
    private Uri photoUri;
    private static final int TAKE_BIG_PICTURE = 1;//大图/拍照
    /**
     * Request code takePic launches the camera with.
     */
    private static final int TAKE_SMALL_PICTURE = 2;
    /**
     * Request code of the gallery pick.
     */
    private static final int CHOOSE_PICTURE = 5;

    /**
     * Opens the cropper at a 5:5, that is square, rectangle with guidelines hidden. Its result
     * returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropImageUri(Uri uri) {
        //调用此方法启动裁剪Activity：
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setActivityTitle("裁剪")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(5, 5)
                .setCropMenuCropButtonTitle("完成")
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_SMALL_PICTURE:
                case TAKE_BIG_PICTURE:
                    // Starts from the Uri given to the camera; a Uri returned in the result intent
                    // replaces it.
                    Uri uri = photoUri;
                    //返回的data中带有uri时优先使用
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    }
                    cropImageUri(uri);
                    break;
                case CHOOSE_PICTURE:
                    // A gallery result with no intent carries no image to crop.
                    if (data == null) {
                        return;
                    }
                    cropImageUri(data.getData());
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The cropped image's Uri becomes a file path and goes to the String overload
                    // of setUserHead, which uploads it. The UserInfoEntity overload only displays
                    // an avatar.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    setUserHead(FileUtil.getPath(this, result.getUri()));
                    break;
            }
        }
    }

    /**
     * 设置头像
     */
    private void setUserHead(String path) {
        //在子线程中读取并上传图片
        new Thread(() -> {
            //读图片
            String res = "";
            // Runs on a worker thread because the whole file is read into memory and
            // Base64-encoded, which can be slow for large images.
            try {
                byte[] file = Base64Util.readFileByBytes(path);
                //转Base64编码
                res = Base64Util.encode(file);
            } catch (IOException e) {
                e.printStackTrace();
                // If the file can't be read, nothing is uploaded and no message is shown.
                return;
            }
            //上传图片
            RetrofitUtil.getUserRequest()
                    .uploadCommentImg("base64", PackageUtil.getPackageName(this), res)
                    .enqueue(new Callback<ResponseBody>() {
                        // Retrofit on Android delivers these callbacks on the main thread, so the
                        // toasts and the later UI refresh happen there even though the request was
                        // queued from the worker thread.
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String dataResult = response.body().string();
                                LogUtil.e(dataResult);
                                Type type = new TypeToken<UploadImgEntity>() {
                                }.getType();
                                UploadImgEntity entity = GsonUtil.getInstance().fromJson(dataResult, type);
                                // Status 0 means the upload succeeded, and getDizhi returns the
                                // stored image's URL. That URL becomes the new avatar through
                                // updateUserInfo, which then reloads the profile so setUserHead
                                // shows it.
                                if (entity.getStatus() == 0) {
                                    String url = entity.getDizhi();
                                    //修改头像
                                    updateUserInfo(mData.getSex(), url, mData.getName(), mData.getTel());
                                } else {
                                    showShortToast(entity.getMsg());
                                }
                            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                                // Parse errors, or a null mData when the upload returns, are only
                                // printed.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            showShortToast(R.string.load_result_fail);
                        }
                    });
        }).start();
    }
}
