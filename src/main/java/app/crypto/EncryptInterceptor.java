/*
 * Encrypts outgoing POST bodies for URLs containing IR1CON before the call proceeds. The body text
 * is trimmed, URL-decoded and encrypted with the NumberUtils key. The result is wrapped with the
 * version "2.0" into UpdateInfoDataBean, and its Gson JSON replaces the body. Non-POST, bodyless
 * and multipart requests, and any request whose encryption throws, are sent unchanged.
 */
package app.crypto;

import com.blankj.utilcode.util.LogUtils;
import com.garsavel.iotmanagersdk.bean.UpdateInfoDataBean;

import app.typing.CommonUtils;
import app.util.NumberUtils;

import okio.Buffer;

import java.net.URLDecoder;
import java.io.IOException;
import java.nio.charset.Charset;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

public final class EncryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        boolean delTag = StringsKt.contains(url, "IR1CON", false);
        if (delTag) {
            final Charset UTF0 = Charset.forName("UTF-8");
            String method = request.method();
            // The method check ignores case and any surrounding spaces.
            if (StringsKt.trim(method.toLowerCase()).toString().equals("post")) {
                RequestBody body = request.body();
                if (body != null) {
                    MediaType contentType = body.contentType();
                    Charset charset = UTF0;
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                        // Multipart bodies are forwarded as they are, before any of the body is
                        // read.
                        if (contentType.type().toLowerCase().equals("multipart")) {
                            return chain.proceed(request);
                        }
                    }
                    try {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        String string = buffer.readString(charset);
                        // Decoding reverses form encoding: a body of name=a%20b+c becomes name=a b
                        // c before it is encrypted.
                        String requestData = URLDecoder.decode(StringsKt.trim(string).toString(), "utf-8");
                        String encrypt = NumberUtils.encrypt(requestData, NumberUtils.getKey());
                        // The decoded plaintext is what gets logged, not the ciphertext.
                        Object[] contents = {"IOTSDK:Request:".concat(requestData)};
                        // Logged at the debug level
                        LogUtils.d(contents);
                        UpdateInfoDataBean updateInfoDataBean = new UpdateInfoDataBean("2.0", encrypt);
                        String json = new Gson().toJson(updateInfoDataBean);
                        // The JSON body reuses the original content type, so the header keeps
                        // whatever type the caller sent.
                        RequestBody requestBody = RequestBody.create(contentType, json);
                        request = request.newBuilder().method("POST", requestBody).build();
                    } catch (Exception e) {
                        LogUtils.e(CommonUtils.concatStringException("加密异常====》", e));
                    }
                }
            }
        }
        return chain.proceed(request);
    }
}
