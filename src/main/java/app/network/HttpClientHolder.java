/*
 * Owns the lazily built OkHttpClient that ApiFactory uses and defines a logging interceptor. The
 * static block runs on first use of the class and assigns client from ClientBuilder.
 * FormLogInterceptor times each call with System.nanoTime. For POST requests with a form body, it
 * reads every field name and value by index. It passes the request on and returns the response
 * untouched.
 */
package app.network;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import java.io.IOException;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.ui.window.EventBusHelper;

public final class HttpClientHolder {
    public static final Lazy client;

    static {
        EventBusHelper.lazy(InterceptorFactory.INSTANCE);
        // ClientBuilder.invoke reads HttpClientHolder.client again, so client must be assigned
        // here before the lazy value is first read.
        client = EventBusHelper.lazy(ClientBuilder.INSTANCE);
    }

    /**
     * 日志拦截器
     */
    public static final class FormLogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            long t1 = System.nanoTime();
            Request request = chain.request();
            if (Intrinsics.areEqual(request.method(), "POST")) {
                RequestBody requestBody = request.body();
                // Only form-encoded bodies are walked; JSON or multipart bodies skip the field
                // loop.
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;

                    for (int i = 0; i < formBody.size(); i++) {
                        int index = i;

                        formBody.name(index);
                        formBody.value(index);
                    }
                }
            }

            Response response = chain.proceed(request);
            double d = System.nanoTime() - t1;
            return response;
        }
    }
}
