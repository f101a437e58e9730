/*
 * Declares two form-encoded POST endpoints under api/union/: getAD sends five form fields, and
 * update reports a click with two integer fields; both return the raw response body.
 */
package com.elmelix.bigimg.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ADRequest {

    @FormUrlEncoded
    @POST("api/union/")
    //广告
    Call<ResponseBody> getAD(@Field("username") String username, @Field("aid") String aid, @Field("gid") String gid, @Field("code") int code, @Field("qudao") String qudao);

    @FormUrlEncoded
    @POST("api/union/onclick/")
    //上报广告点击
    Call<ResponseBody> update(@Field("oid") int oid, @Field("zt") int zt);
}
