package api;

import java.util.concurrent.TimeUnit;

import qg.OkHttpClient;

import qh.Retrofit;

public final class ApiClient2 {
    public final PosApi service;
    public static ApiClient2 INSTANCE;

    public ApiClient2(){
        //配置okhttp
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.f = true;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Both values are 10000 ms, which is 10 seconds.
        clientBuilder.b(10000L, unit);
        clientBuilder.a(10000L, unit);
        OkHttpClient okClient = new OkHttpClient(clientBuilder);
        //配置Retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.b = okClient;
        retrofitBuilder.e.add(new rh.j_2());
        // The URL string is passed once here, so reassigning AppConfig.baseUrl later does not
        // change this instance.
        retrofitBuilder.a(AppConfig.baseUrl);

        this.service = retrofitBuilder.b().b(PosApi.class);


    }
}
