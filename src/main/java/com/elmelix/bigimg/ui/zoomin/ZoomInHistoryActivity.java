/*
 * Lists the stored zoom-in jobs, polls the remote service for each job's status, lets the user
 * retry or delete a job, and downloads all finished results in one batch. A refresh loads every
 * ZoomInInfo, sends one query per job, and setData rebuilds the list only after every query has
 * answered or failed. Saving queues one download per finished job. The last completion posts
 * DOWNLOAD to the handler, which records the files, deletes the saved jobs and refreshes again.
 */
package com.elmelix.bigimg.ui.zoomin;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.base.BaseActivity;
import com.elmelix.bigimg.databinding.ZoomInImageActivityBinding;
import com.elmelix.bigimg.db.ImageInfo;
import com.elmelix.bigimg.db.ImageUtil;
import com.elmelix.bigimg.db.ZoomInInfo;
import com.elmelix.bigimg.db.ZoomInUtil;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.ad.InsertAD2;
import com.elmelix.bigimg.ui.home.HomeFragment;
import com.elmelix.bigimg.ui.image.ZoomOutEntity;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.util.DateTimeUtil;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.LoginUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.widget.dialog.AlertDialog;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZoomInHistoryActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Message codes sent from the download listener to the handler: DOWNLOAD once every queued
     * file has completed, and ERROR on any pause, error or warning.
     */
    private static final int DOWNLOAD = 17;
    private static final int ERROR = 18;

    ZoomInImageActivityBinding binding;
    /**
     * A new progress dialog is created by each save(). The listener shows it on a connection and
     * dismisses it on completion or failure.
     */
    MyProgressDialog dialog;
    /**
     * Jobs currently listed. Each refresh replaces the list and setData reorders it, and both the
     * adapter and the query counter read from it.
     */
    private List<ZoomInInfo> mData;
    /**
     * Destination file and job type for each download queued by the last save(). The handler reads
     * it after the downloads finish.
     */
    private List<ZoomOutEntity> outPath;
    /**
     * queryNum counts answered status queries in a refresh. downloadNum counts completed
     * downloads, checked against downloadCount, the number of files queued by save().
     */
    private int queryNum = 0, downloadNum = 0, downloadCount = 0;

    /**
     * One listener serves the whole download queue, so its callbacks fire once per task and the
     * counters decide when the batch is done.
     */
    final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            dialog.show();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Completion is judged by count, not by task: with three queued files, the third
            // completed() call posts DOWNLOAD.
            downloadNum++;
            if (downloadNum >= downloadCount) {
                Message message = new Message();
                message.what = DOWNLOAD;
                handler.sendMessage(message);
                dialog.dismiss();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Message message = new Message();
            message.what = ERROR;
            handler.sendMessage(message);
            dialog.dismiss();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Message message = new Message();
            message.what = ERROR;
            handler.sendMessage(message);
            dialog.dismiss();
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Message message = new Message();
            message.what = ERROR;
            handler.sendMessage(message);
            dialog.dismiss();
        }
    };
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's looper. Messages from the download callbacks therefore touch views there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD) {
                binding.tvSave.setEnabled(true);
                // Each downloaded file is stored as an ImageInfo, with type 5 for repair jobs and
                // 1 otherwise, and is handed to the media scanner. Scan failures are ignored.
                for (ZoomOutEntity entity : outPath) {
                    int type = (entity.getType() == HomeFragment.REPAIR) ? 5 : 1;
                    ImageInfo info = new ImageInfo(null, System.currentTimeMillis(), entity.getPath(), type);
                    ImageUtil.getInstance().addContacts(info);
                    try {
                        MediaScannerConnection.scanFile(ZoomInHistoryActivity.this, new String[]{entity.getPath()}, null, (path, uri) -> {
                            LogUtil.i("Scanned " + path + ":");
                            LogUtil.i("-> uri=" + uri);
                        });
                    } catch (Exception ignored) {
                    }
                }
                // Every job holding a result URL is deleted from the job table. loadData() then
                // starts a fresh refresh that rebuilds the list from what remains.
                for (ZoomInInfo info : mData) {
                    if (!isEmpty(info.getZoomInPath())) {
                        ZoomInUtil.getInstance().deleteContacts(info);
                    }
                }
                loadData();
            } else {
                binding.tvSave.setEnabled(true);
            }
        }
    };

    @Override
    protected View getLayoutRes() {
        binding = ZoomInImageActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("处理中");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        new InsertAD2(this, "20370");
        //24小时提醒
        long gap = DateTimeUtil.getGapCountHour(MainUtil.getInstance().getString("last_info_time"), DateTimeUtil.getCurrentTime());
        // Shows the ZoomInInfoPop reminder when the hour gap since the stored last_info_time is
        // over 24 or negative.
        if (gap < 0 || gap > 24) {
            new ZoomInInfoPop(this).showPopupWindow();
        }
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void setData() {
        // Reached only after every status query has answered, or directly when there are no jobs.
        binding.refreshLayout.finishRefresh();
        mData = filter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // A new adapter is built on each refresh around the reordered list, so positions in the
        // click handler index the same list the rows show.
        ZoomInHistoryAdapter adapter = new ZoomInHistoryAdapter(R.layout.zoom_in_history_item, mData);
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_del, R.id.tv_again);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ZoomInInfo entity = mData.get(position);
            if (view.getId() == R.id.tv_del) {
                del(entity);
            } else if (view.getId() == R.id.tv_again) {
                again(entity);
            }
        });
        // Saving is enabled as soon as one job has a result URL. Otherwise the button keeps the
        // disabled state and text set by onRefresh.
        for (ZoomInInfo info : mData) {
            if (!isEmpty(info.getZoomInPath())) {
                binding.tvSave.setEnabled(true);
                binding.tvSave.setText("一键保存已完成");
                break;
            }
        }
    }

    //处理中的排在前面，其后是已完成和失败的
    private List<ZoomInInfo> filter() {
        // A stable three-way split by state: 0 is processing, 2 is failed, and any other value
        // counts as finished. States [2,0,1,0] come out as [0,0,1,2], with the original order kept
        // inside each group.
        List<ZoomInInfo> error = new ArrayList<>();
        List<ZoomInInfo> finish = new ArrayList<>();
        List<ZoomInInfo> processing = new ArrayList<>();
        for (ZoomInInfo info : mData) {
            if (info.getState() == 0) {
                processing.add(info);
            } else if (info.getState() == 2) {
                error.add(info);
            } else {
                finish.add(info);
            }
        }
        List<ZoomInInfo> list = new ArrayList<>();
        list.addAll(processing);
        list.addAll(finish);
        list.addAll(error);
        return list;
    }

    /**
     * Deletes only after confirmation, removing the job from both the table and the in-memory list
     * before redrawing.
     */
    private void del(ZoomInInfo entity) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle("删除");
        alertDialog.setMsg("确定删除吗？");
        alertDialog.setNegativeButton("取消", v -> alertDialog.dismiss());
        alertDialog.setPositiveButton("确认", v -> {
            alertDialog.dismiss();
            ZoomInUtil.getInstance().deleteContacts(entity);
            mData.remove(entity);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        });
        alertDialog.show();
    }

    private void again(ZoomInInfo entity) {
        // Retrying needs a logged-in user; when LoginUtil reports no login, nothing happens.
        if (!LoginUtil.isLogin(this)) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle("重试");
        alertDialog.setMsg("确定重试吗？");
        alertDialog.setNegativeButton("取消", v -> alertDialog.dismiss());
        alertDialog.setPositiveButton("确认", v -> {
            alertDialog.dismiss();
            RetrofitUtil.getZoomInRequest("https://bigjpg.com/").again(entity.getTid()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String json = response.body().string();
                        LogUtil.e(json);
                        Type type = new TypeToken<ZoomInUpdateEntity>() {
                        }.getType();
                        ZoomInUpdateEntity updateEntity = GsonUtil.getInstance().fromJson(json, type);
                        if (updateEntity != null) {
                            // On "ok" the job goes back to processing with a fresh start time, so
                            // the row's elapsed-time progress restarts from zero. Any other status
                            // string is shown to the user as it is.
                            if (updateEntity.getStatus().equals("ok")) {
                                //处理中数+1
                                addAppKeyNum(entity);
                                entity.setTime(System.currentTimeMillis());
                                entity.setState(0);
                                ZoomInUtil.getInstance().updateContacts(entity);
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                showShortToast(updateEntity.getStatus());
                            }
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        // An empty body, a null status or malformed JSON all end here and show the
                        // generic load failure message.
                        e.printStackTrace();
                        showShortToast(R.string.load_result_fail);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    showShortToast(R.string.load_result_fail);
                }
            });
        });
        alertDialog.show();
    }

    //处理中数+1
    final void addAppKeyNum(ZoomInInfo entity) {
        // Reports the job's app key to the app's own server without waiting on it. The reply is
        // only logged and failures are ignored.
        RetrofitUtil.getRequest().addZoomInNum(entity.getAppKey()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtil.e(json);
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
        // The popup explaining the permission is shown alongside the system request and is
        // dismissed only once every permission is granted.
        binding.tvSave.setOnClickListener(v -> {
            List<PermissionEntity> permissionList = new ArrayList<>();
            permissionList.add(new PermissionEntity("文件读写", "将放大好的图片保存到手机中，需要开启文件读写权限"));
            PermissionPop permissionPop = PermissionPopUtil.showPermissionPop(ZoomInHistoryActivity.this, permissionList, Permission.MANAGE_EXTERNAL_STORAGE);
            // Saving needs full external storage access, and the batch download starts only if it
            // is granted. On denial a details dialog is shown instead.
            XXPermissions.with(ZoomInHistoryActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (allGranted) {
                        save();
                        if (permissionPop != null) {
                            permissionPop.dismiss();
                        }
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    DetailsDialog.showDetailsDialog(ZoomInHistoryActivity.this);
                }
            });
        });
    }

    final void save() {
        binding.tvSave.setEnabled(false);
        dialog = new MyProgressDialog(this, "下载中");
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        outPath = new ArrayList<>();
        // The counters and outPath are reset for each batch, so a previous save cannot satisfy the
        // completion check.
        downloadCount = 0;
        for (int i = 0; i < mData.size(); i++) {
            ZoomInInfo entity = mData.get(i);
            LogUtil.e(entity.toString());
            // Only finished jobs are downloaded. The job's index i in mData is passed with the
            // format to FileUtil.getImgFile for the output file, and i plus one becomes the task
            // tag.
            if (entity.getState() == 1) {
                downloadCount++;
                File out = FileUtil.getImgFile(entity.getFormat(), i);
                String path = out.getAbsolutePath();
                outPath.add(new ZoomOutEntity(path, entity.getType()));
                String in = entity.getZoomInPath();
                // A result URL without an http prefix is treated as relative and gets the server
                // base prepended.
                if (!in.startsWith("http")) {
                    in = "https://app-server.example/" + in;
                }
                BaseDownloadTask task = FileDownloader.getImpl().create(in).setTag(i + 1).setPath(path);
                tasks.add(task);
            }
        }
        downloadNum = 0;
        // Progress callbacks are turned off because only completion matters. Each task is retried
        // once automatically, and all tasks run in parallel.
        queueSet.disableCallbackProgressTimes();
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.tvSave.setEnabled(false);
        binding.tvSave.setText("图片放大中，请稍候");
        queryNum = 0;
        mData = ZoomInUtil.getInstance().queryContacts();
        // With no jobs, no query would ever answer, so setData is called directly here.
        if (mData.size() == 0) {
            binding.tvSave.setText("暂无放大中图片");
            setData();
        } else {
            for (ZoomInInfo info : mData) {
                query(info);
            }
        }
    }

    /**
     * 一条查询已答复（或失败）；全部答复后刷新列表
     */
    private void answered() {
        // Called once per query, from both the success and the failure path, so the list is shown
        // after mData.size() callbacks. With 4 jobs, the fourth call runs setData.
        queryNum++;
        if (queryNum >= mData.size()) {
            setData();
        }
    }

    private void query(ZoomInInfo data) {
        // The response is a JSON object keyed by tid. The value under this job's tid is parsed as
        // a ZoomInQueryEntity.
        RetrofitUtil.getZoomInRequest("https://bigjpg.com/").query(data.getTid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String json = object.optString(data.getTid());
                    LogUtil.e(json);
                    Type type = new TypeToken<ZoomInQueryEntity>() {
                    }.getType();
                    ZoomInQueryEntity entity = GsonUtil.getInstance().fromJson(json, type);
                    // "success" stores the result URL and marks the job finished, and "error"
                    // marks it failed; each change is saved to the table. Any other status leaves
                    // the job processing.
                    if (entity != null && entity.getStatus().equals("success")) {
                        data.setZoomInPath(entity.getUrl());
                        data.setState(1);
                        ZoomInUtil.getInstance().updateContacts(data);
                    } else if (entity != null && entity.getStatus().equals("error")) {
                        data.setState(2);
                        ZoomInUtil.getInstance().updateContacts(data);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block makes a parse failure still count as an answer, so the
                    // list is still shown.
                    answered();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also counts as answered, so one bad request cannot block
                // setData.
                showShortToast(R.string.load_result_fail);
                answered();
            }
        });
    }
}
