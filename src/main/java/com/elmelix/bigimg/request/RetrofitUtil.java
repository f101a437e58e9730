/*
 * Builds Retrofit service proxies for the request interfaces, each with a Gson converter and a new
 * OkHttpClient on every call. The no-argument factories use a fixed base URL, the String ones use
 * the caller's URL, and getUserRequestIn differs only by using BaseInterceptor instead of
 * TokenInterceptor.
 */
package com.elmelix.bigimg.request;

import com.elmelix.bigimg.request.token.BaseInterceptor;
import com.elmelix.bigimg.request.token.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * In seconds, and applied only to connecting; read and write timeouts keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;


    public static Request getRequest(String url) {
        return getRetrofit(url).create(Request.class);
    }

    public static Request getRequest() {
        return getRetrofit().create(Request.class);
    }

    public static ADRequest getADRequest(String url) {
        return getRetrofit(url).create(ADRequest.class);
    }

    public static UserRequest getUserRequest(String url) {
        return getRetrofit(url).create(UserRequest.class);
    }

    public static UserRequest getUserRequest() {
        return getRetrofit().create(UserRequest.class);
    }

    public static UserRequest getUserRequestIn() {
        return getRetrofitIn().create(UserRequest.class);
    }

    public static ZoomInRequest getZoomInRequest(String url) {
        return getRetrofit(url).create(ZoomInRequest.class);
    }

    /**
     * Nothing is cached, so each factory call pays for a new client and Retrofit instance.
     */
    private static Retrofit getRetrofit() {
        OkHttpClient.Builder builder = initOkHttp();

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static Retrofit getRetrofitIn() {
        OkHttpClient.Builder builder = initOkHttpIn();

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Retrofit rejects a base URL that does not end in "/", and relative paths resolve against it,
     * so a base ending in "/v1/" plus "api/task/" becomes ".../v1/api/task/".
     */
    private static Retrofit getRetrofit(String url) {
        OkHttpClient.Builder builder = initOkHttp();

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient.Builder initOkHttp() {

        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //增加token验证
        httpClientBuilder.addInterceptor(new TokenInterceptor());
        // The interceptor is added before build, so it runs on every request of this client.
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        return httpClientBuilder;
    }

    private static OkHttpClient.Builder initOkHttpIn() {

        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(new BaseInterceptor());
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        return httpClientBuilder;
    }
}
