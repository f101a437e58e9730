/*
 * Receives the result of the storage permission request started by the save button. When every
 * requested permission is granted, it starts the download and closes the explanation popup; a
 * denial opens the details dialog instead.
 */
package com.elmelix.bigimg.ui.repair;

import com.hjq.permissions.OnPermissionCallback;
import com.elmelix.bigimg.ui.setting.PermissionPop;
import com.elmelix.bigimg.widget.dialog.DetailsDialog;

import java.util.List;

class RepairPermissionCallback implements OnPermissionCallback {
    final RepairHistoryActivity activity;
    final PermissionPop pop;

    RepairPermissionCallback(RepairHistoryActivity activity, PermissionPop pop) {
        this.activity = activity;
        this.pop = pop;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            //下载图片
            activity.save();
            if (pop != null)
                pop.dismiss();
        }
    }
    @Override
    public void onDenied(List<String> permissions, boolean never) {
        DetailsDialog.showDetailsDialog(activity);
    }
}
