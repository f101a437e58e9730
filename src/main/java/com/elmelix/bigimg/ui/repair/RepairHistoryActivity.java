/*
 * Shows the locally stored image repair jobs, polls the remote service for each job's status, and
 * saves finished results to the device. A refresh reloads records from RepairUtil and sends one
 * query per record; the shared counter queryNum delays rebuilding the list until every query has
 * answered. Saving needs the storage permission and downloads all state-1 records as one queue. A
 * handler message then converts each download on a worker thread, registers it as an ImageInfo and
 * removes the repair record. Record states go from 0 (pending) to 1 (ready) or 2 (failed), then to
 * 3 (downloaded) and 4 (saved).
 */
package com.elmelix.bigimg.ui.repair;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.RepairImageActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.db.RepairInfo;
import com.elmelix.bigimg.db.RepairUtil;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.compress.ImageCompressUtil;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.ui.zoomin.ZoomInQueryEntity;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.AlertDialog;
import com.elmelix.bigimg.widget.dialog.SeekBarDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairHistoryActivity extends BaseActivity implements OnRefreshListener {
    RepairImageActivityBinding binding;
    /**
     * Handler message codes: DOWNLOAD means every queued download finished, and ERROR means a task
     * paused, failed or warned.
     */
    private static final int DOWNLOAD = 17;
    private static final int ERROR = 18;
    /**
     * The adapter, the download listener and the handler all index into this list, so positions
     * must not shift while a save runs.
     */
    private List<RepairInfo> mData;

    /**
     * Number of status queries answered in the current refresh, compared with mData.size().
     */
    private int queryNum = 0;
    /**
     * Downloads completed in the current save, compared with downloadCount, the number of tasks
     * queued.
     */
    private int downloadNum = 0;

    private SeekBarDialog downloadDialog;
    private int downloadCount = 0;

    @Override
    protected void initView() {

    }

    @Override
    protected View getLayoutRes() {
        binding = RepairImageActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        new InsertAD2(this, "20370");
        setBackgroundStatusBar();

        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("处理中");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // Pulling the list down triggers onRefresh, and load-more is disabled because all records
        // come from one local query.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void setData() {
        // Called once every status query has answered, or at once when there are no records; a new
        // adapter is built over the current mData each time.
        binding.refreshLayout.finishRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        RepairHistoryAdapter adapter = new RepairHistoryAdapter(R.layout.zoom_in_history_item, mData);
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_del, R.id.tv_again);
        adapter.setOnItemChildClickListener((helper, view, position) -> {
            RepairInfo entity = mData.get(position);
            if (view.getId() == R.id.tv_del) {
                del(entity);
            } else if (view.getId() == R.id.tv_again) {
                again(entity);
            }
        });
        // The save button is enabled if at least one record has a result URL; otherwise it keeps
        // the disabled text set in onRefresh.
        for (RepairInfo repairInfo : mData) {
            if (!isEmpty(repairInfo.getZoomInPath())) {
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("一键保存已完成");
                break;
            }
        }
    }

    private void del(RepairInfo info) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setTitle("删除");
        dialog.setMsg("确定删除吗？");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确认", view -> {
            dialog.dismiss();
            // The record is removed from the database and from mData, the list passed to the
            // adapter, before the list is redrawn.
            RepairUtil.getInstance().deleteContacts(info);
            mData.remove(info);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        });
        dialog.show();
    }
    private void again(RepairInfo info) {
        // When LoginUtil.isLogin is false, no dialog is shown and nothing is sent.
        if (!LoginUtil.isLogin(this)) return;
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setTitle("重试");
        dialog.setMsg("确定重试吗？");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.setPositiveButton("确认", view -> {
            dialog.dismiss();
            // The retry is sent with the record's tid; RepairAgainCallback updates the record and
            // the list when the reply arrives.
            Call<ResponseBody> call = RetrofitUtil.getZoomInRequest("https://bigjpg.com/").again(info.getTid());
            call.enqueue(new RepairAgainCallback(this, info));
        });
        dialog.show();
    }

    /**
     * Reports one use against the record's app key; the reply is only logged and a failed call is
     * ignored, so the retry flow does not wait on it.
     */
    final void addAppKeyNum(RepairInfo info) {
        Call<ResponseBody> call = RetrofitUtil.getRequest().addZoomInNum(info.getAppKey());
        call.enqueue(new Callback<ResponseBody>() {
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
    @Override
    public void onViewClicked() {
        //保存
        binding.tvSave.setOnClickListener(v -> {
            PermissionPop popupWindow = PermissionPopUtil.showPermissionPop(this, new ArrayList<>(Arrays.asList(new PermissionEntity("文件读写", "将放大好的图片保存到手机中，需要开启文件读写权限"))), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new RepairPermissionCallback(this, popupWindow));
        });
    }

    final void save() {
        binding.tvSave.setEnabled(false);
        downloadDialog = new SeekBarDialog(this);
        downloadDialog.builder();
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        downloadCount = 0;
        for (int i = 0; i < mData.size(); i++) {
            RepairInfo entity = mData.get(i);
            // Only records that the status query marked ready (state 1) are downloaded;
            // downloadCount counts them so completed can tell when the last one finishes.
            if (entity.getState() == 1) {
                downloadCount++;
                // The target file is derived from the record's format and its list position i.
                File imgFile = FileUtil.getImgFile(entity.getFormat(), i);
                String imgPath = imgFile.getAbsolutePath();
                String url = entity.getZoomInPath();
                // A result URL without a scheme is treated as a path on the image host and is
                // prefixed with it.
                if (!url.startsWith("http")) url = "https://app.imagestore.example/" + url;
                // Each task's tag is the record's position plus one, and completed subtracts one
                // to find the record again; for example, the record at index 0 gets tag 1.
                tasks.add(FileDownloader.getImpl().create(url)
                        .setTag(i + 1)
                        .setPath(imgPath));
            }
        }
        queueSet.disableCallbackProgressTimes(); // 队列任务不回调每个任务的progress，只关心每个任务是否完成
        downloadNum = 0;
        queueSet.setAutoRetryTimes(1);
        // 所有任务在下载失败的时候都自动重试一次
        queueSet.downloadTogether(tasks);
        // The tasks run in parallel; each completion, pause, error or warning arrives at
        // downloadListener.
        queueSet.start();
    }
    // 匿名类
    final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            downloadDialog.show();
        }
        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            downloadDialog.setProgress(soFarBytes, totalBytes, task.getSpeed());
        }
        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }
        @Override
        protected void completed(BaseDownloadTask task) {
            // Tag minus one is the record's index in mData at the moment save queued it.
            RepairInfo entity = mData.get((int) task.getTag() - 1);
            entity.setZoomInPath(task.getPath());
            // State 3 marks a downloaded file that the handler still has to convert; the local
            // path replaces the remote URL.
            entity.setState(3);
            RepairUtil.getInstance().updateContacts(entity);
            downloadNum++;
            // Once completions reach the number queued, DOWNLOAD starts conversion; for example,
            // with three ready records the third completion sends it.
            if (downloadNum >= downloadCount) {
                Message msg = new Message();
                msg.what = DOWNLOAD;
                handler.sendMessage(msg);
            }
        }
        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Pause, error and warn all send ERROR, which only re-enables the save button; records
            // already downloaded keep state 3.
            Message msg = new Message();
            msg.what = ERROR;
            handler.sendMessage(msg);
            downloadDialog.dismiss();
        }
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Message msg = new Message();
            msg.what = ERROR;
            handler.sendMessage(msg);
            downloadDialog.dismiss();
        }
        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }
        @Override
        protected void warn(BaseDownloadTask task) {
            Message msg = new Message();
            msg.what = ERROR;
            handler.sendMessage(msg);
            downloadDialog.dismiss();
        }
    };
    /**
     * For DOWNLOAD, the conversion runs on a new thread and the list cleanup then returns to the
     * UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD) {
                new Thread(() -> {
                    for (int i = 0; i < mData.size(); i++) {
                        RepairInfo entity = mData.get(i);
                        if (entity.getState() == 3) {
                            String path = entity.getZoomInPath();
                            // Each downloaded file is re-encoded at quality 95 to the record's
                            // format and size; a null result skips the record, which stays in
                            // state 3.
                            String newPath = ImageCompressUtil.transImage(path, i, entity.getFormat(), entity.getWidth(), entity.getHeight(), 95);
                            if (newPath == null) continue;
                            // The saved image is recorded through ImageUtil with type 5, and the
                            // record moves to state 4.
                            ImageInfo imageInfo = new ImageInfo(null, System.currentTimeMillis(), newPath, 5);
                            ImageUtil.getInstance().addContacts(imageInfo);
                            entity.setState(4);
                            RepairUtil.getInstance().updateContacts(entity);
                            try {
                                // The media scan makes the new file visible to other apps; its
                                // callback only logs, and any exception from starting the scan is
                                // ignored.
                                MediaScannerConnection.scanFile(RepairHistoryActivity.this, new String[]{newPath},
                                        null,
                                        (path1, uri) -> {
                                            LogUtil.i( "Scanned " + path1 + ":");
                                            LogUtil.i("-> uri=" + uri);
                                        });
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    runOnUiThread(() -> {
                        // Each state-4 record has its downloaded file and database entry removed,
                        // so only unsaved records remain when loadData reloads the list.
                        for (RepairInfo info : mData) {
                            if (info.getState() == 4) {
                                FileUtil.deleteSingleFile(info.getZoomInPath());
                                RepairUtil.getInstance().deleteContacts(info);
                            }
                        }
                        downloadDialog.dismiss();
                        binding.tvSave.setEnabled(true);
                        loadData();
                    });
                }).start();
            }
            else {
                binding.tvSave.setEnabled(true);
            }
        }
    };
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        binding.tvSave.setEnabled(false);
        binding.tvSave.setText("图片修复中，请稍候");
        // Reset before the queries are sent, so answered counts only this refresh's replies.
        queryNum = 0;
        mData = RepairUtil.getInstance().queryContacts();
        // With no records there is nothing to wait for, so setData runs at once.
        if (mData.size() == 0) {
            binding.tvSave.setText("暂无修复中图片");
            setData();
        } else {
            for (RepairInfo repairInfo : mData) {
                query(repairInfo);
            }
        }
    }

    /**
     * 一条查询已答复（或失败）；全部答复后刷新列表
     */
    private void answered() {
        // The response path (through finally) and onFailure both call this, so each query counts
        // once; with three records, setData runs on the third answer.
        queryNum++;
        if (queryNum >= mData.size()) {
            setData();
        }
    }

    private void query(RepairInfo info) {
        Call<ResponseBody> call = RetrofitUtil.getZoomInRequest("https://bigjpg.com/").query(info.getTid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtil.e("code:" + response.code() + ",message:" + response.message());
                    String s = response.body().string();
                    JSONObject object = new JSONObject(s);
                    // The reply is a JSON object keyed by tid, and only the value under this
                    // record's tid is parsed.
                    s = object.optString(info.getTid());
                    LogUtil.e(s);

                    Type type = new TypeToken<ZoomInQueryEntity>() {
                    }.getType();
                    ZoomInQueryEntity entity = GsonUtil.getInstance().fromJson(s, type);
                    // "success" stores the result URL and marks the record ready (state 1), and
                    // "error" marks it failed (state 2); any other status leaves the record
                    // unchanged.
                    if (entity != null && entity.getStatus().equals("success")) {
                        info.setZoomInPath(entity.getUrl());
                        info.setState(1);
                        //修复成功
                        RepairUtil.getInstance().updateContacts(info);
                    } else if (entity != null && entity.getStatus().equals("error")) {
                        info.setState(2);
                        //修复失败
                        RepairUtil.getInstance().updateContacts(info);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                } finally {
                    // This also runs after parse failures, so one bad reply does not stop the list
                    // from being rebuilt.
                    answered();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a toast but still counts as an answer.
                showShortToast(R.string.load_result_fail);
                answered();
            }
        });
    }
}
