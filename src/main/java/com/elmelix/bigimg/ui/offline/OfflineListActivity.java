/*
 * Shows the signed-in user's offline image-enlargement requests and lets the user save a request's
 * result images to the device or delete the request. loadData fetches the list into mData, and
 * initView and setData bind it to a list whose save and delete buttons lead to check→save or
 * delDialog→del. save queues every result image as one parallel FileDownloader batch. The shared
 * downloadListener counts completions in downloadNum against downloadCount and posts DOWNLOAD or
 * ERROR to handler, which shows a toast on failure. del removes the row from mData only after the
 * server confirms.
 */
package com.elmelix.bigimg.ui.offline;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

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
import com.elmelix.bigimg.base.ResultEntity;
import com.elmelix.bigimg.databinding.OfflineListActivityBinding;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.setting.PermissionEntity;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.ui.setting.PermissionPopUtil;
import com.elmelix.bigimg.util.FileUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.util.ScreenUtil;
import com.elmelix.bigimg.util.TokenUtil;
import com.elmelix.bigimg.widget.dialog.AlertDialog;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;
import com.elmelix.bigimg.widget.dialog.MyProgressDialog;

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
 * 离线处理
 */
public class OfflineListActivity extends BaseActivity {
    /**
     * Set in getLayoutRes; initHeaderView, setData and del all reach their views through it.
     */
    OfflineListActivityBinding binding;
    /**
     * Backs the adapter by reference: click positions index into it and del removes from it, so it
     * must stay the same list the adapter was given.
     */
    private List<OfflineEntity> mData;
    /**
     * Sent as the page argument of getRequireList and not changed anywhere in this class.
     */
    private int page = 1;
    /**
     * Created anew by each save, shown when a task connects, and dismissed when the batch finishes
     * or any task fails.
     */
    MyProgressDialog dialog;

    /**
     * Message codes for handler: only DOWNLOAD counts as success, and any other code shows a
     * failure toast.
     */
    private static final int DOWNLOAD = 17;
    private static final int ERROR = 18;
    /**
     * downloadNum counts finished tasks in the current batch, and downloadCount counts tasks
     * queued; save resets both.
     */
    private int downloadNum = 0;
    private int downloadCount = 0;

    @Override
    protected View getLayoutRes() {
        binding = OfflineListActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("已放大的图片(离线处理)");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void loadData() {
        // Without a uid, no request is made and an empty list is shown.
        if (isEmpty(TokenUtil.getUid())) {
            mData = new ArrayList<>();
            initView();
            return;
        }
        RetrofitUtil.getRequest().getRequireList(PackageUtil.getPackageName(this), page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A response with no body throws NullPointerException here, which the catch
                    // below turns into a failure toast.
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity resultEntity = parseResult(result);
                    if (resultEntity == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<List<OfflineEntity>>() {
                        }.getType();
                        // If parsing gives null, the method returns without a toast and the
                        // previous list stays.
                        List<OfflineEntity> tempList = (List<OfflineEntity>) parseData(result, type);
                        if (tempList == null)
                            return;
                        mData = tempList;
                        initView();
                    } else {
                        showShortToast(resultEntity.getMsg());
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

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        setData();
    }

    @Override
    protected void setData() {
        // The adapter shares mData, so a later removal from mData followed by notifyDataSetChanged
        // updates the rows.
        OfflineAdapter mAdapter = new OfflineAdapter(R.layout.offline_time_item, mData);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_save, R.id.tv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OfflineEntity bean = mData.get(position);
            int id = view.getId();
            if (id == R.id.tv_save) {
                check(bean.getContext());
            } else if (id == R.id.tv_del) {
                delDialog(bean);
            }
        });
    }

    /**
     * Shows a pop explaining why file access is needed, then requests MANAGE_EXTERNAL_STORAGE;
     * downloading starts only when every requested permission is granted.
     */
    private void check(List<OfflineEntity.ContextBean> data) {
        PermissionEntity permissionEntity = new PermissionEntity("文件读写", "将放大好的图片保存到手机中，需要开启文件读写权限");
        PermissionPop pop = PermissionPopUtil.showPermissionPop(this, new ArrayList<PermissionEntity>(Arrays.asList(permissionEntity)), Permission.MANAGE_EXTERNAL_STORAGE);
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            save(data);
                            if (pop != null)
                                pop.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (pop != null)
                            pop.dismiss();
                        // When access is denied, the pop closes and a details dialog is shown
                        // instead.
                        DetailsDialog.showDetailsDialog(OfflineListActivity.this);
                    }
                });
    }

    private void save(List<OfflineEntity.ContextBean> data) {
        dialog = new MyProgressDialog(this, "下载中");
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        downloadCount = 0;
        int num = data.size();
        for (int i = 0; i < num; i++) {
            String tu = data.get(i).getTu();
            // Blank entries are skipped and not counted, but i still numbers tags and files.
            // Example: entries [a, "", c] give tags 1 and 3 and downloadCount 2.
            if (isEmpty(tu)) continue;
            // Relative paths are joined to the image host's base address.
            if (!tu.startsWith("http")) {
                tu = "https://images.example/" + tu;
            }
            downloadCount++;
            // The extension is the lower-cased text after the last dot, and anything other than
            // jpg, jpeg, png or webp falls back to jpg. Example: "dir/pic.PNG" gives "png";
            // "dir/pic" has no dot, so lastIndexOf returns -1, the whole string is taken, and it
            // falls back to jpg.
            String type = tu.substring(tu.lastIndexOf(".") + 1).toLowerCase();
            if (!type.equals("jpg") && !type.equals("jpeg") && !type.equals("png") && !type.equals("webp")) {
                type = "jpg";
            }
            String localPath = FileUtil.getImgFile(type, i).getAbsolutePath();
            BaseDownloadTask task = FileDownloader.getImpl().create(tu)
                    .setTag(i + 1)
                    .setPath(localPath);
            tasks.add(task);
        }
        // Reset before start so that completed() compares only this batch's finishes against
        // downloadCount.
        downloadNum = 0;
        // Per-task progress callbacks are turned off, so progress() is not relied on.
        queueSet.disableCallbackProgressTimes();
        // Each task is retried once automatically before error() is reported.
        queueSet.setAutoRetryTimes(1);
        // downloadTogether runs the tasks in parallel rather than one after another.
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * One listener is shared by every task in the batch, and each callback fires per task.
     */
    final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            // Called for each task that connects, so showing the dialog is requested once per
            // task.
            dialog.show();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtil.e(task.getUrl());
            LogUtil.e(task.getPath());
            try {
                // Registers the saved file with the media scanner so that galleries can list it; a
                // failure is ignored because the file is already written.
                MediaScannerConnection.scanFile(OfflineListActivity.this, new String[]{task.getPath()}, null, (path, uri) -> {
                });
            } catch (Exception e) {
//                ignore
            }
            downloadNum++;
            // The batch ends when completions reach downloadCount. Example: with 3 queued tasks,
            // the third completed() posts DOWNLOAD and closes the dialog.
            if (downloadNum >= downloadCount) {
                Message message = new Message();
                message.what = DOWNLOAD;
                handler.sendMessage(message);
                dialog.dismiss();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // paused, error and warn each post ERROR, so every failing task produces its own
            // toast.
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
        protected void warn(BaseDownloadTask task) {
            Message message = new Message();
            message.what = ERROR;
            handler.sendMessage(message);
            dialog.dismiss();
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        }
    };

    /**
     * Receives the download outcome messages and shows a toast only when the outcome is not
     * DOWNLOAD.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != DOWNLOAD) {
                showShortToast("保存失败");
            }
        }
    };

    /**
     * Asks for confirmation first; del runs only from the confirm button.
     */
    private void delDialog(OfflineEntity bean) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setTitle("删除");
        dialog.setMsg("确定删除吗？");
        dialog.setNegativeButton("取消", v -> {
            dialog.dismiss();
        });
        dialog.setPositiveButton("确认", v -> {
            dialog.dismiss();
            del(bean);
        });
        dialog.show();
    }

    private void del(OfflineEntity bean) {
        // The server identifies the request by its tid.
        RetrofitUtil.getRequest().delRequire(bean.getTid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity resultEntity = parseResult(result);
                    if (resultEntity == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        // bean is the same object taken from mData, so this removes exactly that
                        // row.
                        mData.remove(bean);
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        showShortToast(resultEntity.getMsg());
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
}
