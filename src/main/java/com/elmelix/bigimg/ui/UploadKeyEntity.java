/*
 * Carries one upload token, which has no setter and is only read back.
 */
package com.elmelix.bigimg.ui;

/**
 * 七牛上传凭证
 */
public class UploadKeyEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
