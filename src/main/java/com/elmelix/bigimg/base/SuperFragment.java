/*
 * Fragment counterpart of SuperActivity with the same helpers. The parseData overloads all end in
 * the four-argument form. It reads a value from the top-level key, or from a field nested one
 * level below it, and optionally converts it with Gson. Failures become a log line, a data_fail
 * toast and a null result.
 */
package com.elmelix.bigimg.base;

import androidx.fragment.app.Fragment;

import com.elmelix.bigimg.R;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Fragment封装
 */
public class SuperFragment extends Fragment {

    protected boolean isEmpty(String data) {
        return StringUtil.isEmpty(data);
    }

    protected boolean isPhoneNumberValid(String phone) {
        return  StringUtil.isPhoneNumberValid(phone);
    }

    protected void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    /**
     * Fragment.getResources needs a host, so this only works while the fragment is attached.
     */
    protected void showShortToast(int id) {
        ToastUtil.showShortToast( getResources().getString(id));
    }

    /**
     * Null on malformed JSON, so callers must check before using the entity.
     */
    protected ResultEntity parseResult(String json) {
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
        return parseData(json, "results");
    }

    protected Object parseData(String json,String key){
        // The null is taken as the Type argument, so the value comes back as an unconverted
        // string.
        return parseData(json,null,key);
    }

    protected Object parseData(String json, Type type){
        return parseData(json, type, "results");
    }

    protected Object parseData(String json, Type type, String key){
        return parseData(json,null, type, key);
    }

    /**
     * Example: {"results":{"page":"3"}} with keyName results and typeKey page yields "3". With
     * typeKey empty, the whole results value is returned as text.
     */
    protected Object parseData(String json,String typeKey, Type type, String keyName){
        try {
            String data = json.trim();
            String result = null;
            if(StringUtil.isEmpty(typeKey)){
                result = new JSONObject(data).optString(keyName);
            }else {
                // If keyName is absent, optJSONObject returns null and the chained call throws,
                // which the catch turns into a null result.
                result = new JSONObject(data).optJSONObject(keyName).optString(typeKey);
            }
            // A missing field arrives as an empty string, since optString never returns null.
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
