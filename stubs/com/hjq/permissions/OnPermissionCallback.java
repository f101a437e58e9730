/* Replacement for the XXPermissions library (com.hjq.permissions), which no registry serves: called members only. It checks each
 * permission with the platform, asks for the missing ones through the activity and reports the real outcome. */

package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
