/*
 * Rebuilds each outgoing OkHttp request with a form-urlencoded Content-Type header and adds more
 * work depending on the URL. Requests whose URL contains api/union/ first run a synchronous VIP
 * lookup and store the result under "is_vip". Requests to the app host also get a token header: a
 * non-empty token the caller set is kept, otherwise the stored token is used. isVip chains
 * blocking calls: it resolves a uid and gid, either by device id or by the saved uid's token, then
 * asks for VIP details with that uid's token.
 */
package com.elmelix.bigimg.request.token;

import com.google.gson.JsonSyntaxException;
import com.elmelix.bigimg.request.RetrofitUtil;
import com.elmelix.bigimg.ui.ad.entity.VipInfoEntity;
import com.elmelix.bigimg.ui.user.UserInfoEntity;
import com.elmelix.bigimg.util.GsonUtil;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.MobileInfoUtil;
import com.elmelix.bigimg.util.StringUtil;
import com.elmelix.bigimg.util.TokenUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class TokenInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request oldRequest = chain.request();
        Request newRequest;
        String url = oldRequest.url().toString();
        // The VIP lookup runs before this request continues, so its network calls block the thread
        // the interceptor is running on.
        if (url.contains("api/union/")){
            MainUtil.getInstance().putBoolean("is_vip",isVip());
            // Method and body pass through unchanged, and header() replaces any Content-Type the
            // caller had set.
            newRequest = oldRequest.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .method(oldRequest.method(), oldRequest.body())
                    .build();
        }else if (url.startsWith("https://app.example/")){
            String token = oldRequest.header("token");
            // A null header and an empty header both fall back to TokenUtil.getToken(), so the
            // request is never sent without a token header value.
            if (token == null){
                token = TokenUtil.getToken();
            }else if (StringUtil.isEmpty(token)){
                token = TokenUtil.getToken();
            }

            // header() overwrites the caller's token with the resolved one, which is the same
            // value when it was already non-empty.
            newRequest = oldRequest.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .header("token", token)
                    .method(oldRequest.method(), oldRequest.body())
                    .build();
        }else {
            newRequest = oldRequest.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .method(oldRequest.method(), oldRequest.body())
                    .build();
        }

        return chain.proceed(newRequest);
    }

    private static synchronized String getUid(){
        String bao = MainUtil.getInstance().getString("bao");
        String uid = TokenUtil.getUid();
        if (StringUtil.isEmpty(uid)){
            uid = TokenUtil.getDeviceUid();
            if (StringUtil.isEmpty(uid)){
                try{
                    String deviceId = MobileInfoUtil.getDeviceId();
                    retrofit2.Response<ResponseBody> response =
                            RetrofitUtil.getUserRequestIn().getUserInfoByDeviceId("info",bao,deviceId).execute();
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity =
                            GsonUtil.getInstance().fromJson(result,UserInfoEntity.class);
                    if (entity.getStatus() != 0)
                        return uid;
                    uid = entity.getUid();
                    TokenUtil.setDeviceUid(uid);
                }catch (IOException | NullPointerException | JsonSyntaxException | StackOverflowError e){
                    e.printStackTrace();
                }
            }
        }
        return uid;
    }

    /**
     * Returns true only when the VIP detail response parses to a non-null entity whose getDengji()
     * is above 0. Any IO, null, JSON or stack overflow failure anywhere in the chain is printed
     * and gives false.
     */
    private static synchronized boolean isVip(){
        try{
            // gid stays "" when the user-info call does not return status 0, and that empty gid is
            // still sent to getVipInfoDetail.
            String gid = "",uid;
            String bao = MainUtil.getInstance().getString("bao");
            uid = TokenUtil.getUid();
            // With no saved uid, the user is looked up by device id, and a uid found that way is
            // remembered through setDeviceUid.
            if (StringUtil.isEmpty(uid)){
                String deviceId = MobileInfoUtil.getDeviceId();
                retrofit2.Response<ResponseBody> response =
                        RetrofitUtil.getUserRequestIn().getUserInfoByDeviceId("info",bao,deviceId).execute();
                String result = response.body().string();
                LogUtil.e(result);
                UserInfoEntity entity =
                        GsonUtil.getInstance().fromJson(result,UserInfoEntity.class);
                // Only status 0 counts as success here; on any other status uid and gid keep their
                // earlier values.
                if (entity.getStatus() == 0){
                    uid = entity.getUid();
                    gid = entity.getGid();
                    TokenUtil.setDeviceUid(uid);
                }
            }else {
                // With a saved uid, only gid is taken from the user info, and uid is left as it
                // is.
                String token = TokenUtil.getToken(uid);
                retrofit2.Response<ResponseBody> response
                        = RetrofitUtil.getUserRequestIn().getUserInfo(token,"info",bao).execute();
                String result = response.body().string();
                LogUtil.e(result);
                UserInfoEntity entity =
                        GsonUtil.getInstance().fromJson(result,UserInfoEntity.class);
                if (entity.getStatus() == 0){
                    gid = entity.getGid();
                }
            }

            // The token is rebuilt from whichever uid was resolved above, which may be the one
            // found by device id.
            String token = TokenUtil.getToken(uid);
            retrofit2.Response<ResponseBody> response
                    = RetrofitUtil.getUserRequestIn().getVipInfoDetail(token,gid).execute();
            String result = response.body().string();
            LogUtil.e(result);
            VipInfoEntity entity =
                    GsonUtil.getInstance().fromJson(result,VipInfoEntity.class);
            return entity != null && entity.getDengji() > 0;
        }catch (IOException | NullPointerException | JsonSyntaxException | StackOverflowError e){
            e.printStackTrace();
        }
        return false;
    }

    private String bodyToString(final RequestBody request) throws IOException{
        Buffer buffer = new Buffer();
        if(request != null){
            request.writeTo(buffer);
            return buffer.readUtf8();
        }
        return "";
    }

}
