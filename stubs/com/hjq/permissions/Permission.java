/* Replacement for the XXPermissions library (com.hjq.permissions), which no registry serves: called members only. It checks each
 * permission with the platform, asks for the missing ones through the activity and reports the real outcome. */

package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
