/*
 * Declares the account, sign-in, content, points, membership and goods endpoints. Most account
 * calls share the path api/app/user/ and differ only by the action value the caller passes, with
 * bao sent alongside. Some calls take a token as a header, and getImgUploadKey takes it as a form
 * field.
 */
package com.elmelix.bigimg.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserRequest {
    /**
     * Form-encoded calls send their fields as application/x-www-form-urlencoded, and Retrofit
     * omits any field whose value is null.
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    //登录
    Call<ResponseBody> login(@Field("action") String action, @Field("bao") String banbenhao, @Field("username") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/app/user/")
    //注册
    Call<ResponseBody> register(@Field("action") String action, @Field("bao") String banbenhao, @Field("username") String mobile, @Field("password") String password, @Field("shebei") String shebei);

    /**
     * Its signature matches register, so the server tells the two apart only by the action value.
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    //无密码注册
    Call<ResponseBody> registerNoPwd(@Field("action") String action, @Field("bao") String banbenhao, @Field("username") String mobile, @Field("password") String password, @Field("shebei") String shebei);

    @FormUrlEncoded
    @POST("api/app/user/")
    //准备修改密码
    Call<ResponseBody> update(@Field("action") String action, @Field("bao") String banbenhao, @Field("username") String mobile, @Field("password") String password);

    /**
     * The parameter named code is sent as the form field oldpassword.
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    //修改密码
    Call<ResponseBody> resetPwd(@Field("action") String action, @Field("bao") String banbenhao, @Field("password") String password, @Field("oldpassword") String code);

    @FormUrlEncoded
    @POST("api/app/user/")
    //注销
    Call<ResponseBody> cancel(@Field("action") String action, @Field("bao") String banbenhao);

    @FormUrlEncoded
    @POST("api/app/user/")
    //用户信息
    Call<ResponseBody> getUserInfo(@Field("action") String action, @Field("bao") String banbenhao);

    /**
     * This overload adds a token header and is chosen by its three arguments; Retrofit omits the
     * header when the token is null.
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    //用户信息
    Call<ResponseBody> getUserInfo(@Header("token") String token, @Field("action") String action, @Field("bao") String banbenhao);

    @FormUrlEncoded
    @POST("api/app/user/")
    //用户信息
    Call<ResponseBody> getUserInfoByDeviceId(@Field("action") String action, @Field("bao") String banbenhao, @Field("shebei") String deviceId);

    @POST("api/app/user/qiandao/list/")
    //签到信息
    Call<ResponseBody> signList(@Header("token") String token);

    @POST("api/app/user/qiandao/")
    //签到
    Call<ResponseBody> sign(@Header("token") String token);

    /**
     * The int sex is sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("api/app/user/")
    //更新用户信息
    Call<ResponseBody> updateUserInfo(@Field("action") String action, @Field("bao") String banbenhao, @Field("sex") int sex, @Field("userpic") String head, @Field("name") String name, @Field("tel") String tel);

    @FormUrlEncoded
    @POST("api/app/user/")
    //手机号登录
    Call<ResponseBody> loginByPhone(@Field("action") String action, @Field("bao") String banbenhao, @Field("tel") String phone, @Field("checked") String code);

    @FormUrlEncoded
    @POST("api/app/user/")
    //绑定第三方
    Call<ResponseBody> bindByThird(@Field("action") String action, @Field("bao") String banbenhao, @Field("openid") String openid, @Field("openname") String openname, @Field("site") String site);

    @FormUrlEncoded
    @POST("api/app/user/")
    //解绑
    Call<ResponseBody> unBindThird(@Field("action") String action, @Field("bao") String banbenhao, @Field("openid") String openid, @Field("site") String site);

    @FormUrlEncoded
    @POST("api/app/user/")
    //第三方登录
    Call<ResponseBody> loginByThird(@Field("action") String action, @Field("bao") String banbenhao, @Field("openid") String openid, @Field("openname") String openname, @Field("shebei") String shebei, @Field("site") String site);


    @FormUrlEncoded
    @POST("api/app/xieyi/")
    //协议
    Call<ResponseBody> getXieyi(@Field("bao") String banbenhao);

    /**
     * The parameter named s is sent as qudao.
     */
    @FormUrlEncoded
    @POST("api/app/beian/")
    //备案
    Call<ResponseBody> getBeian(@Field("bao") String banbenhao, @Field("qudao") String s);

    @FormUrlEncoded
    @POST("api/app/user/")
    //获取验证码
    Call<ResponseBody> getCode(@Field("action") String action, @Field("bao") String banbenhao, @Field("tel") String sjh);

    /**
     * Both money.php calls use the same path and are told apart by action.
     */
    @FormUrlEncoded
    @POST("api/app/user/money.php")
    //加金币
    Call<ResponseBody> getGold(@Field("action") String action, @Field("money") int jinbi, @Field("classid") int stringType);

    @FormUrlEncoded
    @POST("api/app/user/money.php")
    //我的金币记录
    Call<ResponseBody> queryGold(@Field("action") String action);

    /**
     * The parameter named countBao is sent as bao.
     */
    @FormUrlEncoded
    @POST("api/app/text/")
    //查看分类
    Call<ResponseBody> textCheck(@Field("bao") String countBao, @Field("key") String key);

    @FormUrlEncoded
    @POST("api/app/user/shop/")
    //查看价格
    Call<ResponseBody> getPrice(@Header("token") String token, @Field("bao") String countBao, @Field("qudao") String value);

    @FormUrlEncoded
    @POST("api/app/user/haoping/")
    //评论
    Call<ResponseBody> updateComment(@Field("bao") String countBao, @Field("tuji") String key, @Field("context") String remark, @Field("qudao") String value);

    @FormUrlEncoded
    @POST("api/app/user/haoping/img/")
    //上传评论图片
    Call<ResponseBody> uploadCommentImg(@Field("action") String action, @Field("bao") String baoPackage, @Field("context") String imgPath);

    /**
     * Carries neither action nor bao, and the field name appvison is sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("api/app/tousu/")
    //投诉反馈
    Call<ResponseBody> feedback(@Field("name") String name, @Field("tel") String phone, @Field("context") String message, @Field("appname") String appName, @Field("appvison") String appVison, @Field("appqudao") String channel);

    @FormUrlEncoded
    @POST("api/file/img/")
    //得到头像地址
    Call<ResponseBody> addImg(@Field("bao") String packageName, @Field("pic") String url);

    /**
     * Here the token travels as a form field, not as a header like the other token calls.
     */
    @FormUrlEncoded
    @POST("api/file/qianniu/")
    //获取图片上传凭证
    Call<ResponseBody> getImgUploadKey(@Field("token") String token);

    //普通模式
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsDetail(@Field("method") String method,
                                      @Field("app_key") String appkey,
                                      @Field("sign_method") String signMethod,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp,
                                      @Field("format") String format,
                                      @Field("v") String v,
                                      @Field("num_iids") String num_iids);

    /**
     * getGoodsList and both getGoodsDetail overloads post to router/rest, which method selects,
     * with sign computed by the caller from the other values. The getGoodsDetail overloads are
     * told apart by argument count, and has_coupon is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsList(@Field("method") String method,
                                    @Field("app_key") String appkey,
                                    @Field("sign_method") String signMethod,
                                    @Field("sign") String sign,
                                    @Field("timestamp") String timestamp,
                                    @Field("format") String format,
                                    @Field("v") String v,
                                    @Field("adzone_id") String adzone_id,
                                    @Field("q") String q,
                                    @Field("has_coupon") boolean has_coupon,
                                    @Field("sort") String sort,
                                    @Field("page_no") int page_no);

    //优惠券模式
    @FormUrlEncoded
    @POST("router/rest")
    Call<ResponseBody> getGoodsDetail(@Field("method") String method,
                                      @Field("app_key") String appkey,
                                      @Field("sign_method") String signMethod,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp,
                                      @Field("format") String format,
                                      @Field("v") String v,
                                      @Field("item_id") String item_id,
                                      @Field("activity_id") String activity_id);

    @FormUrlEncoded
    @POST("api/app/user/group/")
    //查看会员组
    Call<ResponseBody> getVipInfo(@Header("token") String token, @Field("bao") String countBao);

    @FormUrlEncoded
    @POST("api/app/user/group/info.php")
    //查看会员组权利
    Call<ResponseBody> getVipInfoDetail(@Header("token") String token, @Field("gid") String vipGid);

    /**
     * The parameter named countBao is sent as gid, and value as bianhao.
     */
    @FormUrlEncoded
    @POST("api/app/user/group/caozuo.php")
    //发送卡密
    Call<ResponseBody> getNum(@Header("token") String token, @Field("gid") String countBao, @Field("bianhao") String value);

    /**
     * Sends no token header and no bao field, only gid and qudao.
     */
    @FormUrlEncoded
    @POST("api/app/user/group/pay/oppo/")
    //OPPO支付
    Call<ResponseBody> oppoPay(@Field("gid") String gid, @Field("qudao") String qudao);

}
