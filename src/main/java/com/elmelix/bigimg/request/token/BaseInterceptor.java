/*
 * Rebuilds each outgoing request with the same method and body but with its Content-Type header
 * set to form-url-encoded UTF-8, then passes it down the chain.
 */
package com.elmelix.bigimg.request.token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 只加表单头；供 TokenInterceptor 内部的同步请求使用，不再判断会员
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = oldRequest.newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .method(oldRequest.method(), oldRequest.body())
                .build();
        return chain.proceed(newRequest);
    }
}
