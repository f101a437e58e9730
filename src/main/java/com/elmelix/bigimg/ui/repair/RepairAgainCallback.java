/*
 * Handles the server's reply to a retry request for one repair record. The body is read as text
 * and parsed into ZoomInUpdateEntity. On status "ok", the activity reports usage for the record's
 * app key, the record restarts as pending and is saved, and the list is redrawn. Any other status
 * is shown as a toast, and a read or parse failure shows the generic load-failure message.
 */
package com.elmelix.bigimg.ui.repair;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.RepairInfo;
import com.elmelix.bigimg.db.RepairUtil;
import com.elmelix.bigimg.ui.zoomin.ZoomInUpdateEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RepairAgainCallback implements Callback<ResponseBody> {
    final RepairInfo info;
    final RepairHistoryActivity activity;

    RepairAgainCallback(RepairHistoryActivity activity, RepairInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String result = response.body().string();
            LogUtil.e(result);
            Type type = new ZoomInUpdateType().getType();
            ZoomInUpdateEntity entity = GsonUtil.getInstance().fromJson(result, type);
            if (entity != null) {
                if (entity.getStatus().equals("ok")) {
                    activity.addAppKeyNum(info);
                    info.setTime(System.currentTimeMillis());
                    // State 0 with the fresh timestamp makes the adapter treat the record as
                    // pending again, with its elapsed-time progress starting from zero.
                    info.setState(0);
                    RepairUtil.getInstance().updateContacts(info);
                    activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                else {
                    activity.showShortToast(entity.getStatus());
                }
            }
        } catch (IOException | NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
            activity.showShortToast(activity.getString(R.string.load_result_fail));
        }
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
