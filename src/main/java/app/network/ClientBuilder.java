/*
 * Builds the shared OkHttpClient for HttpClientHolder.client. It sets a 30-second connect timeout
 * and 10-second read and write timeouts. It then chains the encrypt and decrypt interceptors.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import app.crypto.DecryptInterceptor;
import app.crypto.EncryptInterceptor;
import okhttp3.OkHttpClient;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientBuilder extends Lambda
    implements Function0 {

    public static final ClientBuilder INSTANCE = new ClientBuilder();

    @Override
    public final Object invoke() {
        Lazy this$ErpConfig = HttpClientHolder.client;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        // Application interceptors run in the order added, so EncryptInterceptor sees each request
        // first. Responses come back through DecryptInterceptor before reaching it.
        builder.interceptors().add(new EncryptInterceptor());
        builder.interceptors().add(new DecryptInterceptor());

        return builder.build();
    }

    public ClientBuilder() {
        super(0);
    }

}
