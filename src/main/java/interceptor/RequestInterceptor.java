package interceptor;

import com.welterex.common.commonutils.LogUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request to the local recognition service and the status it got back.
 */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        LogUtils2.logWithTag("ChangShiAiRecognition", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
