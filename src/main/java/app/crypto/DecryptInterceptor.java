/*
 * Rewrites responses for requests whose URL contains IR1CON. After the call proceeds, a successful
 * response's JSON body is parsed into UpdateInfoDataBean, its data field is decrypted with the
 * NumberUtils key, and the plaintext becomes the new body. All other responses pass through
 * unchanged, as does any response whose parsing or decryption throws.
 */
package app.crypto;

import com.blankj.utilcode.util.LogUtils;
import com.garsavel.iotmanagersdk.bean.UpdateInfoDataBean;

import app.typing.CommonUtils;
import app.util.NumberUtils;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.Interceptor.Chain;

public final class DecryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        // The match is case-sensitive, because the third argument false turns off ignore-case
        // matching.
        boolean delTag = StringsKt.contains(url, "IR1CON", false);
        // Only 2xx responses are decrypted, so error responses keep their original body.
        if (delTag && response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.getBuffer();
                    final Charset UTF012 = Charset.forName("UTF-8");
                    Charset charset = UTF012;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        // When the content type names no charset, this falls back to UTF-8.
                        charset = contentType.charset(UTF012);
                    }
                    // Reading a clone leaves the buffered original unread, so the unchanged
                    // response returned from the catch block still carries its full body.
                    Buffer clone = buffer.clone();
                    String bodyString = clone.readString(charset);

                    // 解密操作====================================================
                    UpdateInfoDataBean updateInfoDataBean = new Gson().fromJson(bodyString, UpdateInfoDataBean.class);
                    String decrypt = NumberUtils.decrypt(updateInfoDataBean.getData(), NumberUtils.getKey());
                    // ============================================================

                    ResponseBody body = ResponseBody.create(contentType, decrypt);
                    Response.Builder builder = response.newBuilder();
                    builder.body(body);
                    response = builder.build();
                } catch (Exception e) {
                    // Any failure while parsing or decrypting is logged, and the original response
                    // is returned in place of the decrypted one.
                    LogUtils.e(CommonUtils.concatStringException("解密异常====》", e));
                    return response;
                }
            } else {
                Object[] contents = {"响应体为空"};
                // Logged at the info level
                LogUtils.i(contents);
            }
        }
        return response;
    }
}
