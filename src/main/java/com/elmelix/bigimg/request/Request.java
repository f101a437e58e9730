/*
 * Declares form-encoded POST endpoints for keys, counts, requirement submission, image upload,
 * listing and deletion, all returning raw response bodies relative to the caller's base URL.
 */
package com.elmelix.bigimg.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Request {

    @POST("api/app/api/fangda/")
    //获取放大接口的key
    Call<ResponseBody> getZoomInKey();

    @FormUrlEncoded
    @POST("api/app/api/fangda/update/")
    //增加次数
    Call<ResponseBody> addZoomInNum(@Field("appkey") String appkey);

    @FormUrlEncoded
    @POST("api/app/fangda/")
    //提交放大需求
    Call<ResponseBody> uploadRequire(@Field("bao") String bao, @Field("tplx") int tplx, @Field("tuji") String tuji, @Field("beishu") String beishu,
                                     @Field("jiangzao") String jiangzao, @Field("leixing") String leixing, @Field("jijia") int jijia, @Field("miaoshu") String miaoshu);

    /**
     * Overloads the same path with only three fields, so the server receives no tplx, beishu or
     * other fields from the longer form.
     */
    @FormUrlEncoded
    @POST("api/app/fangda/")
    //提交需求（仅图集和描述）
    Call<ResponseBody> uploadRequire(@Field("bao") String bao, @Field("tuji") String tuji, @Field("miaoshu") String miaoshu);

    @FormUrlEncoded
    @POST("api/app/fangda/img/")
    //上传图片
    Call<ResponseBody> uploadImg(@Field("action") String action, @Field("context") String context);

    @FormUrlEncoded
    @POST("api/app/fangda/list/")
    //需求列表
    Call<ResponseBody> getRequireList(@Field("bao") String bao, @Field("page") int page);


    /**
     * The parameter named id is sent as the form field tid.
     */
    @FormUrlEncoded
    @POST("api/app/fangda/caozuo.php")
    //删除记录
    Call<ResponseBody> delRequire(@Field("tid") String id);

}
