/*
 * Immutable pair of a permission name and the text explaining why it is requested.
 */
package com.elmelix.bigimg.ui.setting;

/**
 * 权限名与申请理由
 */
public class PermissionEntity {
    private String name;
    private String info;

    public PermissionEntity(String name, String info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }
}
