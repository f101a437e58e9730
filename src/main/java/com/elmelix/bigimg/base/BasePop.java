/*
 * Base popup built on BasePopupWindow. The constructor runs initContentView and then initView.
 * Helpers wrap string checks, toasts and Gson parsing of replies whose payload sits under a
 * results field. Parse failures are logged, shown as a data_fail toast and returned as null.
 */
package com.elmelix.bigimg.base;

import android.content.Context;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePop extends BasePopupWindow {
    protected Context context;

    public BasePop(Context context) {
        super(context);
        this.context = context;
        // Both hooks run inside this constructor, before a subclass's own field initializers, so a
        // value set there in a field that has an initializer is overwritten afterwards.
        initContentView();
        initView();
    }

    /**
     * 初始化布局
     */
    protected abstract void initContentView();

    /**
     * 初始化数据
     */
    protected abstract void initView();


    protected boolean isEmpty(String text) {
        return StringUtil.isEmpty(text);
    }


    protected boolean isPhoneNumberValid(String phoneNumber) {
        return StringUtil.isPhoneNumberValid(phoneNumber);
    }

    protected void showShortToast(String toast) {
        ToastUtil.showShortToast(toast);
    }

    protected void showShortToast(int resId) {
        ToastUtil.showShortToast(getContext().getResources().getString(resId));
    }

    protected ResultEntity parseResult(String json) {
        ResultEntity result = null;
        try {
            result = GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return result;
    }

    protected Object parseData(String json) {
        return parseData(json, null, null);
    }

    protected Object parseData(String json, Type clazz) {
        return parseData(json, null, clazz);
    }

    protected Object parseData(String json, String key, Type type) {
        Object data = null;
        try {
            // Without a key, results is returned as text; with a key, results must be an object
            // and that key is read, so {"results":{"list":[1]}} with key list gives "[1]". A
            // missing field gives an empty string. A missing results object with a key, or null
            // input, throws and ends as null. When type is null the raw string is returned.
            json = json.trim();
            String jsonData;
            if (StringUtil.isEmpty(key)) {
                jsonData = new JSONObject(json).optString("results");
            } else {
                jsonData = new JSONObject(json).optJSONObject("results").optString(key);
            }
            if (type == null) {
                data = jsonData;
            } else {
                data = GsonUtil.getInstance().fromJson(jsonData, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return data;
    }

}
