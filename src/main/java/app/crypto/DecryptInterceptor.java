package app.crypto;

import com.blankj.utilcode.util.LogUtils;
import com.garsavel.iotmanagersdk.bean.UpdateInfoDataBean;

import app.typing.CommonUtils;
import app.util.NumberUtils;

import iobuffer.Buffer;
import iobuffer.BufferedSource;

import java.nio.charset.Charset;

import json.adapter.JsonAdapter;

import text.Strings;

import http.Interceptor;
import http.MediaType;
import http.RawBody;
import http.Request;
import http.Response;
import http.ResponseBody;

import httpchain.Chain;

public final class DecryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) {
        Request request = chain.request;
        // The request always goes out first; only the reply is rewritten.
        Response response = chain.proceed(request);
        String url = request.url.url;
        boolean delTag = Strings.contains(url, "IR1CON", false);
        // Only successful replies from "IR1CON" URLs are decrypted; errors pass through as they
        // are.
        if (delTag && response.isSuccessful()) {
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                try {
                    BufferedSource source = responseBody.source();
                    // Loads the whole body into the source's buffer so it can be read without
                    // consuming it.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();
                    final Charset UTF012 = Charset.forName("UTF-8");
                    Charset charset = UTF012;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF012);
                    }
                    // Reading a clone leaves the buffered bytes in place, so the untouched
                    // response is still readable if decryption fails.
                    Buffer clone = buffer.clone();
                    String bodyString = clone.readString(charset);

                    // 解密操作====================================================
                    UpdateInfoDataBean updateInfoDataBean = new JsonAdapter().fromJson(bodyString, UpdateInfoDataBean.class);
                    // The reply must be an UpdateInfoDataBean JSON whose data field holds the
                    // ciphertext.
                    String decrypt = NumberUtils.decrypt(updateInfoDataBean.getData(), NumberUtils.getKey());
                    // ============================================================

                    RawBody body = ResponseBody.create(contentType, decrypt);
                    // The decrypted text replaces the body under the original content type.
                    Response.Builder builder = new Response.Builder(response);
                    builder.body = body;
                    response = builder.build();
                } catch (Exception e) {
                    LogUtils.a(CommonUtils.concatStringException("解密异常====》", e));
                    // On failure the caller gets the response as received, not decrypted.
                    return response;
                }
            } else {
                // A null body is only logged; the response is returned as is.
                Object[] contents = {"响应体为空"};
                LogUtils.d.a();
                // 4 is the info log level
                LogUtils.e("", contents, 4);
            }
        }
        return response;
    }
}
