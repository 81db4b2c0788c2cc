package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.http.HttpClient;
import app.rest.RestClient;
import app.rest.adapter.CallAdapterFactory;
import app.rest.converter.JsonConverterFactory;
import app.runtime.ErpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.jvm.KotlinLambda;

public final class ApiFactory extends KotlinLambda
    implements Function0 {

    public static final ApiFactory INSTANCE = new ApiFactory();

    @Override
    public final Object invoke() {
        // Reusing the shared HttpClient means its timeouts and crypto interceptors apply to every
        // API call.
        ErpConfig this$ErpConfig = HttpClientHolder.client;

        RestClient.Builder builder = new RestClient.Builder();
        // Relative endpoint paths resolve against this base, which ends with a slash.
        builder.baseUrl("https://iot-api.vendor.example/api/");

        CallAdapterFactory adapterFactory = new CallAdapterFactory();
        builder.callAdapterFactories.add(adapterFactory);
        builder.client((HttpClient) this$ErpConfig.getValue());
        Gson jsonMapper = (new GsonBuilder()).create();

        JsonConverterFactory converterFactory = new JsonConverterFactory(jsonMapper);
        builder.converterFactories.add(converterFactory);
        RestClient restClient = builder.build();
        Object api = restClient.create(IoTApi.class);
        // Throws if the created proxy is null, before the cast to IoTApi.
        Intrinsics.checkNotNullExpressionValue(api, "Retrofit.Builder()\n//   \u2026ate(KmIoTApi::class.java)");
        return (IoTApi) api;
    }

    public ApiFactory() {
        super(0);
    }

}
