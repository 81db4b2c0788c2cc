package app.network;

import java.util.Objects;

import okhttp3.FormBody;
import app.http.HttpRequest;
import app.http.HttpRequestBody;
import app.http.HttpResponse;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import app.http.chain.InterceptorChain;
import app.runtime.ErpConfig;
import kotlin.jvm.internal.Intrinsics;
import app.ui.window.EventBusHelper;

public final class HttpClientHolder {
    /**
     * Shared HTTP client, built on first access and reused by ApiFactory.
     */
    public static final ErpConfig client;

    static {
        EventBusHelper.lazy(InterceptorFactory.INSTANCE);
        client = EventBusHelper.lazy(ClientBuilder.INSTANCE);
    }

    /**
     * 日志拦截器
     */
    public static final class FormLogInterceptor implements Interceptor {

        @Override
        public HttpResponse intercept(InterceptorChain chain) {

            // Start time is taken before proceeding, so the elapsed value covers the whole
            // downstream chain.
            long t1 = System.nanoTime();
            HttpRequest request = chain.request;
            // Only POST requests with a form body have their fields walked; all other requests
            // pass straight on.
            if (Intrinsics.areEqual(request.method, "POST")) {
                HttpRequestBody requestBody = request.body;
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;

                    // Names and values are parallel lists read at the same index, so both must
                    // have the same length.
                    for (int i = 0; i < formBody.encodedNames.size(); i++) {
                        int index = i;

                        HttpUrl.Companion.percentDecode(formBody.encodedNames.get(index), 0, 0, true, 3);
                        HttpUrl.Companion.percentDecode(formBody.encodedValues.get(index), 0, 0, true, 3);
                        formBody.encodedNames.size();
                    }
                }
            }

            Objects.toString(request.url);
            HttpResponse response = chain.proceed(request);
            // Elapsed time in nanoseconds, including the wait for the response.
            double d = System.nanoTime() - t1;
            return response;
        }
    }
}
