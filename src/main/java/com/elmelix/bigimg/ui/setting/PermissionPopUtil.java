/*
 * Shows a PermissionPop only when XXPermissions reports the permissions as not granted and returns
 * it; otherwise returns null, so callers must null-check before dismissing.
 */
package com.elmelix.bigimg.ui.setting;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionPopUtil {

    public static PermissionPop showPermissionPop (Context context, List<PermissionEntity> list, String... permissions){
        if (!XXPermissions.isGranted(context,permissions)){
            PermissionPop permissionPop=new PermissionPop(context,list);
            permissionPop.showPopupWindow();
            return permissionPop;
        }
        return null;
    }
}
