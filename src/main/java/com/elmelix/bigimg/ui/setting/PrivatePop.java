/*
 * Shows a bottom-anchored consent sheet for the user and privacy agreements. It first fills itself
 * from bundled asset text and a built-in permission list, then replaces both with server data if
 * the request succeeds. The constructor fills the views and starts loadData, whose callback calls
 * setData on success. initView wires buttons that flip between the summary and permission pages,
 * open agreement screens, or close the sheet and report the choice to the optional OnClose
 * listener.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BasePop;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.PrivatePopBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivatePop extends BasePop {

    /**
     * True until the first tap on tvDisagree, which only warns; any later tap closes the popup.
     */
    boolean isFirst = true;
    public OnClose onClose;
    /**
     * Assigned in onViewCreated, and read by the constructor right after super(context), so it
     * must be set by then.
     */
    private PrivatePopBinding binding;
    /**
     * Rows of the permission page; holds the eight built-in entries, shown at once, until setData
     * swaps in the server list.
     */
    private List<PrivateEntity> mData;

    public PrivatePop(Context context) {
        super(context);
        // Both asset texts have the placeholder xxxx replaced by the app name; the title also
        // loses its newlines, while the content is parsed as HTML so its markup shows as styled
        // text.
        binding.tvTitle.setText(StringUtil.initAssets(context, "private_pop_title.txt").replace("xxxx", context.getResources().getString(R.string.app_name)).replace("\n", ""));
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(context, "private_pop_content.txt").replace("xxxx", context.getResources().getString(R.string.app_name))));
        mData = new ArrayList<>(Arrays.asList(
                new PrivateEntity("查看wifi状态、获取完全的网络访问权限（INTERNET）", "为了实现从服务器将最新隐私政策加载至本地、用户登录、用户信息记录、同步等功能我们需要获取网络访问权限。同时保存数据需要网络访问权限的功能，需要查看WiFi连接权限。此为必要权限，申请时未授权会影响信息记录同步功能。"),
                new PrivateEntity("读取、修改、删除储存卡中的内容（WRITE_EXTERNAL_STORAGE、READ_EXTERNAL_STORAGE）", "主要用于用户保存以及读取用户的信息；修改个人头像时需从相册选择图片，也需要该权限。此为必要权限，申请时未授权会影响会影响信息记录和头像更换功能。"),
                new PrivateEntity("获取用户设备的唯一设备识别码（IMEI/Mac/android ID/IDFA/OPENUDID/GUID）", "获取用户设备的唯一设备识别码（IMEI/Mac/android ID/IDFA/OPENUDID/GUID），主要用于友盟SDK统计新增及活跃用户。同时穿山甲SDK、优量汇SDK需要此权限实现广告归因、剔除作弊设备功能。此为非必要权限，申请时您可以拒绝授权。"),
                new PrivateEntity("访问确切位置信息（使用GPS和网络进行定位）", "穿山甲SDK、优量汇SDK所需要的权限，识别广告优选驻地 加强安全性需要确切的位置信息。此为非必要权限，申请时您可以拒绝授权。"),
                new PrivateEntity("访问大致位置信息（使用网络进行定位）", "用于友盟SDK实现反舞弊功能，并且校正用户的地域分布数据，使报表数据更加准确。同时穿山甲SDK、优量汇SDK也需要此权限实现广告投放合作、广告图片及文字内容预加载，保存至本地及读取使用。此为非必要权限，申请时您可以拒绝授权。"),
                new PrivateEntity("读取手机型号和系统版本", "本应用与华为运动健康进行了深度合作，接入华为账号登陆sdk需要授予该权限，用户可通过授予查看手机型号、系统版本、系统信息的权限获得华为官方的步数信息统计。同时为了实现完善的UI适配，避免按键漂移、显示不全影响您体验的情况出现，我们需要获取您的设备信息。此为必要权限，申请时未授权会影响信息记录功能。"),
                new PrivateEntity("相机",
                        "为了实现用户登录、用户信息同步等功能我们需要获取网络访问权限"),
                new PrivateEntity("读取已安装应用软件列表",
                        "用于腾讯第三方认证，用户可以使用微信登陆功能，穿山甲将通过此权限在Android R系统上判定广告对应的应用是否在用户的app上安装，避免投放错误的广告，以此提高用户的广告体验（QUERY_ALL_PACKAGES）。此为非必要权限，申请时您可以拒绝授权。")
        ));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new PrivateAdapter(R.layout.private_item, mData));
        loadData();
    }

    /**
     * Asks the server for this package's agreement data and hands a successful, parseable reply to
     * setData; any other outcome leaves the built-in text and list showing.
     */
    private void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(context)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException here and a read error throws
                    // IOException; both land in the catch below, as does malformed JSON.
                    String result = response.body().string();
                    LogUtil.e(result);
                    // A null envelope from parseResult stops processing without touching the
                    // views.
                    ResultEntity resultEntity = parseResult(result);
                    if (resultEntity == null) {
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>() {
                        }.getType();
                        XieyiEntity entity = (XieyiEntity) parseData(result, type);
                        if (entity == null) return;
                        setData(entity);
                    } else {
                        resultEntity.getError();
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
     * Shows the server description with the same xxxx to app-name substitution, and rebuilds the
     * adapter over the server's permission list so those rows replace the built-in ones.
     */
    private void setData(XieyiEntity entity) {
        binding.tvContent.setText(Html.fromHtml(entity.getMiaoshu().replace("xxxx", context.getResources().getString(R.string.app_name))));
        mData = entity.getQxcontext();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new PrivateAdapter(R.layout.private_item, mData));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PrivatePopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.private_pop));
        setPopupGravity(Gravity.BOTTOM);
        // Half the screen height, e.g. 1200 px on a 2400 px screen, at full width.
        setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.5));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        // Back and the permissions link flip in opposite directions, so each sets its own in and
        // out animations before flipping.
        binding.imgBack.setOnClickListener(v -> {
            binding.viewFlipper.setInAnimation(context, R.anim.anim_left_in);
            binding.viewFlipper.setOutAnimation(context, R.anim.anim_right_out);
            binding.viewFlipper.showPrevious();
        });
        binding.tvPermissions.setOnClickListener(v -> {
            binding.viewFlipper.setInAnimation(context, R.anim.anim_right_in);
            binding.viewFlipper.setOutAnimation(context, R.anim.anim_left_out);
            binding.viewFlipper.showNext();
        });
        binding.tvPrivateAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrivateActivity.class);
            // The popup's context need not be an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        binding.tvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), UserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        binding.tvChildren.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ChildrenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        binding.tvDisagree.setOnClickListener(v -> {
            // The first refusal only shows a warning; the second one closes the popup
            if (isFirst) {
                isFirst = false;
                showShortToast("您没有同意用户协议和隐私政策，将不能使用本应用哦~");
            } else {
                dismiss();
                if (onClose != null)
                    onClose.disagree();
            }
        });
        // The inner refusal closes at once, without the one-time warning used by tvDisagree.
        binding.tvDisagreeIn.setOnClickListener(v -> {
            dismiss();
            if (onClose != null)
                onClose.disagree_in();
        });
        binding.tvAgree.setOnClickListener(v -> {
            // Written before dismiss and whether or not a listener is set, so the agreement is
            // stored even with no OnClose.
            MainUtil.getInstance().putBoolean("show_private", false);
            dismiss();
            if (onClose != null)
                onClose.agree();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one full own height below to its final place in 250 ms; the dismiss
        // animation runs the same path in reverse.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        ta.setDuration(250);
        return ta;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        ta.setDuration(250);
        return ta;
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    /**
     * Both overrides return false whatever the input, leaving the three closing buttons as the
     * only calls to dismiss in this class.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean isClickInSide, boolean isClickViewInSide) {
        return false;
    }

    /**
     * One callback per closing button: agree for tvAgree, disagree for the second tap on
     * tvDisagree, disagree_in for tvDisagreeIn.
     */
    public interface OnClose {
        void agree();

        void disagree();

        void disagree_in();
    }
}
