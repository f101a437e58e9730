/*
 * Base activity whose helpers pass string checks and toasts to the shared utilities and parse
 * server JSON. Every parseData overload funnels into the four-argument form. The key defaults to
 * results and the type to none. Any parse failure is logged, shown as a data_fail toast and
 * returned as null.
 */
package com.elmelix.bigimg.base;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * AppCompatActivity封装
 */
public class SuperActivity extends AppCompatActivity {

    protected boolean isEmpty(String data) {
        return StringUtil.isEmpty(data);
    }

    protected boolean isPhoneNumberValid(String phone) {
        return StringUtil.isPhoneNumberValid(phone);
    }

    public void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    protected void showShortToast(int id) {
        ToastUtil.showShortToast(getResources().getString(id));
    }

    /**
     * Returns null instead of throwing when Gson rejects the text, so callers must check the
     * result.
     */
    public ResultEntity parseResult(String json) {
        try {
            return GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return null;
    }

    protected Object parseData(String json){
        return parseData(json,"results");
    }

    /**
     * The null binds to the Type parameter of the three-argument overload, so this form returns
     * the raw string.
     */
    protected Object parseData(String json,String key){
        return parseData(json,null,key);
    }

    protected Object parseData(String json,Type type){
        return parseData(json,type,"results");
    }

    protected Object parseData(String json,Type type,String key){
        return parseData(json,null,type,key);
    }

    /**
     * With typeKey empty it reads json[key]; otherwise it reads json[key][typeKey]. Example:
     * {"results":{"list":"[1,2]"}} with typeKey list yields "[1,2]", which is passed to Gson only
     * when type is set.
     */
    protected Object parseData(String json,String typeKey,Type type,String key){
        try {
            String data = json.trim();
            String result = null;
            if(StringUtil.isEmpty(typeKey)){
                 result = new JSONObject(data).optString(key);
            }else {
                 // optJSONObject gives null when key is missing or not an object, and the
                 // resulting NullPointerException lands in the catch below.
                 result = new JSONObject(data).optJSONObject(key).optString(typeKey);
            }
            // A missing key gives an empty string here, not null, because optString supplies the
            // default.
            if(type == null) return result;
            return GsonUtil.getInstance().fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return null;
    }

}
