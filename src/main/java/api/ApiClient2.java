/*
 * Builds one Retrofit-generated PosApi client per instance. An OkHttp client is configured first,
 * then handed to a Retrofit builder along with the RxJava call adapter and AppConfig.baseUrl, and
 * the resulting proxy is kept in service.
 */
package api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApiClient2 {
    public final PosApi service;
    public static ApiClient2 INSTANCE;

    public ApiClient2(){
        //配置okhttp
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Both timeouts use the milliseconds unit above, so 10000L means 10 seconds to connect and
        // 10 seconds between reads.
        clientBuilder.connectTimeout(10000L, unit);
        clientBuilder.readTimeout(10000L, unit);
        OkHttpClient okClient = clientBuilder.build();
        //配置Retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okClient);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofitBuilder.baseUrl(AppConfig.baseUrl);

        this.service = retrofitBuilder.build().create(PosApi.class);


    }
}
