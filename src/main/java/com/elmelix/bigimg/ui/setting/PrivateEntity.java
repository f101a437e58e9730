/*
 * Immutable name and content pair that PrivateAdapter shows as one row.
 */
package com.elmelix.bigimg.ui.setting;

/**
 * 隐私弹窗中的一项权限说明
 */
public class PrivateEntity {
    private String name;
    private String content;

    public PrivateEntity(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
