/*
 * Small text helpers: blank checks, phone-number format check, asset reading, URL encoding and
 * random alphanumeric strings.
 */
package com.elmelix.bigimg.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class StringUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty too.
        return text == null || text.trim().isEmpty();
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumberValid(String phone) {
        // matches needs the whole string to fit: 1, then 3 to 9, then nine digits, so numbers
        // starting 10, 11 or 12 fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 读取 assets 下的文本，读不到时返回空串
     */
    public static String initAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies 4 KB at a time until read returns -1 at end of stream, then decodes the bytes
            // as UTF-8.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LogUtil.e("asset " + fileName + " not found");
            return "";
        }
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this unencoded fallback is not expected to run.
            return text;
        }
    }

    /**
     * 指定长度的随机字母数字串
     */
    public static String getRandomStringNum(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn from the 62 letters and digits; a zero or negative length
            // gives an empty string.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
