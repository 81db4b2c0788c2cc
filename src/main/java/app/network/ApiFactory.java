/*
 * Zero-argument function that builds the Retrofit proxy for Ir1ConService when invoked. It forces
 * HttpClientHolder.client to get the shared OkHttpClient. It then registers the coroutine call
 * adapter and a Gson converter with default settings. ApiHolder wraps this in a Lazy, so the work
 * runs when that value is first requested.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends the Kotlin Lambda base so it can be passed wherever a Function0 is expected; super(0)
 * declares zero parameters.
 */
public final class ApiFactory extends Lambda
    implements Function0 {

    public static final ApiFactory INSTANCE = new ApiFactory();

    @Override
    public final Object invoke() {
        Lazy this$ErpConfig = HttpClientHolder.client;

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash, and relative endpoint paths resolve
        // against it.
        builder.baseUrl("https://iot-api.vendor.example/api/");

        CoroutineCallAdapterFactory adapterFactory = CoroutineCallAdapterFactory.create();
        builder.addCallAdapterFactory(adapterFactory);
        // getValue builds the client through ClientBuilder if it has not been built yet, so every
        // API call shares its timeouts and interceptors.
        builder.client((OkHttpClient) this$ErpConfig.getValue());
        Gson jsonMapper = (new GsonBuilder()).create();

        GsonConverterFactory converterFactory = GsonConverterFactory.create(jsonMapper);
        builder.addConverterFactory(converterFactory);
        Retrofit restClient = builder.build();
        Object api = restClient.create(Ir1ConService.class);
        // Throws if the created proxy is null, before the cast to Ir1ConService.
        Intrinsics.checkNotNullExpressionValue(api, "Retrofit.Builder()\n//   \u2026ate(KmIoTApi::class.java)");
        return (Ir1ConService) api;
    }

    public ApiFactory() {
        super(0);
    }

}
