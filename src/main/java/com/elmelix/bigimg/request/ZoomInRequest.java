/*
 * Declares the task endpoints: zoomIn submits a conf field with an X-API-KEY header, while query
 * and again place the task id into the URL path.
 */
package com.elmelix.bigimg.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ZoomInRequest {

    @FormUrlEncoded
    @POST("api/task/")
    //提交任务
    Call<ResponseBody> zoomIn(@Header("X-API-KEY") String token, @Field("conf") String conf);

    @GET("api/task/{tid}")
    //查看任务
    Call<ResponseBody> query(@Path("tid") String tid);

    /**
     * A POST with no parameters beyond the path, so Retrofit sends an empty body.
     */
    @POST("api/task/{tid}")
    //继续任务
    Call<ResponseBody> again(@Path("tid") String tid);
}
