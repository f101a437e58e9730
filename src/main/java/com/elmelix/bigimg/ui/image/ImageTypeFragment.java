/*
 * Builds an image-history screen with two parts: a vertical list of six categories of processed
 * images read from the local image store, and a horizontal strip of offline jobs fetched from the
 * server for the logged-in user. Each time the fragment resumes while visible, loadData rebuilds
 * mData from the database and calls initView, which calls setData to attach a fresh
 * ImageTypeAdapter. It then fills the offline strip through setOffline, with an empty list when
 * there is no uid or with the getRequireList response otherwise. An animated badge shows while any
 * zoom-in records exist. EventBus is registered in initHeaderView and unregistered in onDestroy,
 * and each BackEvent received in between builds an InsertAD2.
 */
package com.elmelix.bigimg.ui.image;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseFragment;
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.ImageFragmentBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.db.ZoomInUtil;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.BannerInfoAD;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.offline.ImgDownloadActivity;
import com.elmelix.bigimg.ui.offline.OfflineBean;
import com.elmelix.bigimg.ui.offline.OfflineEntity;
import com.elmelix.bigimg.ui.offline.OfflineListActivity;
import com.elmelix.bigimg.ui.offline.OfflineOutAdapter;
import com.elmelix.bigimg.ui.zoomin.ZoomInHistoryActivity;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageTypeFragment extends BaseFragment {
    /**
     * Category rows in display order; loadData replaces the list each time, so repeated resumes
     * never stack duplicate categories.
     */
    private List<ImageTypeEntity> mData;
    ImageFragmentBinding binding;

    /**
     * Stays null while "show_private" is true, which is its default, so onDestroy must check
     * before destroying it.
     */
    private BannerInfoAD bannerInfoAD;

    //在主线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackEvent event) {
        // EventBus delivers this on the main thread, because the ad is built against the activity.
        new InsertAD2(getActivity(), "20382");
    }

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = ImageFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        isFullScreen = true;
        //根据状态栏高度设置toolbar的顶部间隔
        View toolbar = mRootView.findViewById(R.id.tv_title);
        // The fragment draws full screen under the status bar, so the title is pushed down by the
        // status bar height to stay visible.
        ScreenUtil.setMargins(toolbar, 0, ScreenUtil.getStatusHeight(mContext), 0, 0);
    }

    @Override
    public void onDestroy() {
        // initHeaderView may not have run, so the check keeps unregister paired with an actual
        // register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initHeaderView() {
        // EventBus throws if the same subscriber registers twice, so repeated initHeaderView calls
        // are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With the default true the method returns before creating the banner, so no banner exists
        // until "show_private" has been stored as false.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            return;
        }
        bannerInfoAD = new BannerInfoAD(getActivity(), "20368", binding.container);
    }

    @Override
    protected void loadData(View rootView) {
        // A non-empty zoom-in record list shows the animated badge; an empty one hides it.
        if (ZoomInUtil.getInstance().queryContacts().size() > 0) {
            binding.imgProgress.setVisibility(View.VISIBLE);
            binding.imgProgress.setBackgroundResource(R.drawable.progress_doing);
            // start() is posted to the view's queue so it runs after the new background is in
            // place and the view is attached.
            binding.imgProgress.post(() -> {
                AnimationDrawable animationDrawable = (AnimationDrawable) binding.imgProgress.getBackground();
                animationDrawable.start();
            });
        } else {
            binding.imgProgress.setVisibility(View.GONE);
        }

        // The second argument is the type key passed to ImageUtil, and display order differs from
        // key order: type 1 is listed first and type 0 second.
        mData = new ArrayList<>();
        addData("已放大的图片", 1);
        addData("已压缩的图片", 0);
        addData("已裁剪的图片", 2);
        addData("已进行尺寸修改的图片", 3);
        addData("已进行格式转换的图片", 4);
        addData("已修复的图片", 5);
        // Must come after the six addData calls, because setData hands mData to the adapter.
        initView();
        // Without a uid the strip still gets an adapter, only with an empty list, and no request
        // is sent.
        if (isEmpty(TokenUtil.getUid())) {
            setOffline(new ArrayList<>());
            return;
        }
        RetrofitUtil.getRequest()
                .getRequireList(PackageUtil.getPackageName(mContext), 1)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        try {
                            // body() is null for non-2xx responses; the resulting
                            // NullPointerException is caught below and shown as a load failure.
                            final String result = response.body().string();
                            LogUtil.e(result);
                            ResultEntity resultEntity = parseResult(result);
                            // A null result means the response envelope could not be read, which
                            // is reported as a data failure.
                            if (resultEntity == null) {
                                showShortToast(R.string.data_fail);
                                return;
                            }
                            if (resultEntity.isSuccess()) {
                                Type type = new TypeToken<List<OfflineEntity>>() {
                                }.getType();
                                // A null list leaves the offline strip unchanged from its previous
                                // state.
                                List<OfflineEntity> data = (List<OfflineEntity>) parseData(result, type);
                                if (data == null) return;
                                setOffline(data);
                            } else {
                                showShortToast(resultEntity.getMsg());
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
     * Flattens each job into one OfflineBean per picture in its context, copying the job's time,
     * checked and chuli into every bean, so a job with three pictures gives three items; the
     * layout manager and adapter are rebuilt on every call.
     */
    private void setOffline(List<OfflineEntity> data) {
        List<OfflineBean> list = new ArrayList<>();
        for (OfflineEntity entity : data) {
            for (OfflineEntity.ContextBean contextBean : entity.getContext()) {
                list.add(new OfflineBean(entity.getTime(), entity.getChecked(), entity.getChuli(), contextBean.getPic(), contextBean.getTu()));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerViewOffline.setLayoutManager(layoutManager);
        OfflineOutAdapter adapter = new OfflineOutAdapter(R.layout.offline_img_item, list);
        binding.recyclerViewOffline.setAdapter(adapter);
        // position indexes the flattened list, so the clicked bean itself is passed as a
        // Serializable extra together with its index.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(getContext(), ImgDownloadActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data", (Serializable) list.get(position));
            intent.putExtra("position", position);
            getContext().startActivity(intent);
        });
    }

    /**
     * Copies id, time, path and type of every stored row of the given type into an ImageEntity and
     * appends one category, even when there are no rows.
     */
    private void addData(String name, int type) {
        List<ImageInfo> listData = ImageUtil.getInstance().queryContacts(type);
        List<ImageEntity> listEntity = new ArrayList<>();
        for (ImageInfo contact : listData) {
            ImageEntity entity = new ImageEntity(contact.getId(), contact.getTime(), contact.getPath(), contact.getType());
            listEntity.add(entity);
        }
        ImageTypeEntity data = new ImageTypeEntity(name, type, listEntity);
        mData.add(data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Routes show and hide through the pause and resume path, so switching back to this tab
        // reloads the data.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume from its host, so hidden instances skip the
        // reload.
        if (!isHidden()) {
            loadData(mRootView);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls together with its scrolling parent instead
        // of on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        setData();
    }

    @Override
    protected void setData() {
        ImageTypeAdapter adapter = new ImageTypeAdapter(R.layout.image_item, mData);
        binding.recyclerView.setAdapter(adapter);
        // Only taps on fl_add are reported; position indexes mData because the adapter was built
        // from that same list.
        adapter.addChildClickViewIds(R.id.fl_add);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ImageTypeEntity entity = mData.get(position);
            Intent intent = new Intent(mContext, ImageTimeActivity.class);
            intent.putExtra("key", entity.getName());
            intent.putExtra("id", entity.getType());
            startActivity(intent);
        });
    }

    @Override
    protected void onViewClicked() {
        binding.llZoomInHistory.setOnClickListener(v -> startActivity(ZoomInHistoryActivity.class));
        binding.llOfflineHistory.setOnClickListener(v -> startActivity(OfflineListActivity.class));
    }
}
