/*
 * Builds one shared Retrofit client for the recognition service endpoints declared in ChangShiApi.
 * getService creates the instance lazily. The constructor sets up OkHttp with retries, a request
 * interceptor and timeouts, then Retrofit with Gson conversion and RxJava call adaptation, and
 * exposes the generated interface through service.
 */
package net;

import okhttp3.OkHttpClient;

import com.welterex.common.commonutils.SpUtils;

import interceptor.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    public static ApiClient instance;

    /**
     * The unsynchronized check skips the lock once an instance exists. The second check inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static ApiClient getService() {

        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public final ChangShiApi service;

    public ApiClient() {
        var httpClientBuilder = new OkHttpClient.Builder();
        //重试
        httpClientBuilder.retryOnConnectionFailure(true);
        // Added as an application interceptor, so it runs for every call made through this client.
        httpClientBuilder.interceptors().add(new RequestInterceptor());
        //超时
        httpClientBuilder.connectTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(1000 * 60, TimeUnit.MILLISECONDS);


        var client = httpClientBuilder.build();
        var gson = new Gson();
        var builder = new Retrofit.Builder();
        builder.callFactory(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // The endpoint paths in ChangShiApi are relative and resolve against this base: the SDK's
        // service on this machine unless the cs_ai_base_url setting names another address.
        builder.baseUrl(SpUtils.getString("cs_ai_base_url", "http://127.0.0.1:17339/"));
        // Retrofit generates the ChangShiApi implementation here, and callers reach every endpoint
        // through this field.
        service = builder.build().create(ChangShiApi.class);
    }
}
