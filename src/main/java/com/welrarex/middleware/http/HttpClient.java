/*
 * Sends HTTP requests through one shared OkHttp client and hands their results back on the Android
 * main thread. The static helpers build a URL and a JSON body, then call get or post2 (directly or
 * through post3) on the singleton. Each request is queued asynchronously with a callback from
 * createCallback, which calls the listener's onStart on the calling thread before the request is
 * queued. The OkHttp callback wraps the outcome in a ResponseMessage and posts a ResponseDelivery
 * to the main-looper Handler, which calls execute and then onFinish on the listener.
 */
package com.welrarex.middleware.http;

import app.log.layout.StringUtils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.welrarex.middleware.BuildConfig;
import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.request.JsonRequestBody;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.NetworkConfig;
import com.welrarex.middleware.utils.NetworkUtils2;
import com.welrarex.middleware.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {


    public static boolean debug = false;

    private static HttpClient instance = null;
    /**
     * Static and shared by all instances, but each constructor call replaces it, so requests
     * should go through getInstance.
     */
    private static OkHttpClient client = null;

    /**
     * Bound to the main looper so every listener callback except the early-error paths runs on the
     * UI thread.
     */
    private Handler mainHandler;

    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        client = builder.build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns at once; the listener gets onStart now and execute and onFinish later on the main
     * thread.
     */
    public void get(String url, Callback2 listener, RequestType kind) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("GET", null);
        Request request = builder.build();
        client.newCall(request).enqueue(createCallback(listener, null, url, kind));
    }

    public static void reportSbxq(String token, String rq, String bh, int skus, int zcs, int zsbcs, int cs, int sbcs, int top1, int one1, Callback2 listener) {
        String url = StringUtils.concat("http://api.osai.cc/ososapi/index.php/api/sbxq/up?token=", token);
        // The integer counts are written inside quotes, so skus 5 is sent as "skus":"5"; the
        // string fields are inserted without escaping.
        String json = String.format("{\"rq\":\"%s\",\"bh\":\"%s\",\"skus\":\"%d\",\"zcs\":\"%d\",\"zsbcs\":\"%d\",\"cs\":\"%d\",\"sbcs\":\"%d\",\"top1\":\"%d\",\"one1\":\"%d\"}",
                rq, bh, skus, zcs, zsbcs, cs, sbcs, top1, one1);
        HttpClient.getInstance().post2(url, new JsonRequestBody(json), listener, RequestType.RECORD, null);

    }

    public static void activate(String token, String sn, String password, String name, String phone, String address, Callback2 listener) {
        String url = StringUtils.concat(" http://api.osai.cc/ososapi/index.php/api/sb_app/jh?token=", token);
        // Every field goes through escapeJson, so quotes or newlines typed by a user cannot break
        // the JSON; a null field becomes the text null inside quotes, because %s formats null that
        // way.
        String json = String.format("{\"sbbh\": \"%s\", \"code\": \"%s\", \"mc\": \"%s\", \"sj\": \"%s\", \"lxr\": \"%s\"}",
                escapeJson(sn), escapeJson(password), escapeJson(name), escapeJson(phone), escapeJson(address));
        HttpClient.getInstance().post3(url, new JsonRequestBody(json), listener, RequestType.ACTIVATION);

    }

    // Escapes a value for use inside a JSON string literal; null stays null.
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A quote or backslash gets a backslash in front, so a"b becomes a\"b.
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    public void post3(String url, RequestBody body, Callback2 listener, RequestType kind) {
        post2(url, body, listener, kind, null);
    }

    /**
     * If building the request throws, for example on a malformed URL, the listener's execute runs
     * synchronously on the calling thread, and neither onStart nor onFinish is called.
     */
    public void post2(String url, RequestBody body, Callback2 listener, RequestType kind, Map extra) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("POST", body);
            Request request = builder.build();
            client.newCall(request).enqueue(createCallback(listener, extra, url, kind));
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.execute(url, kind, new TaskResult(e));
        }
    }

    /**
     * The method is synchronized, so the first caller creates the instance and every later caller
     * gets that same object.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                instance = new HttpClient();
            }
        }
        return instance;
    }

    /**
     * onStart fires here, while the request is still being set up, because this method runs as the
     * argument to enqueue.
     */
    private Callback createCallback(Callback2 listener, Map extra, String url, RequestType kind) {
        if (listener != null) {
            listener.onStart();
        }
        Callback callback = new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (listener != null) {
                    ResponseMessage response = new ResponseMessage(ResponseMessage.STATUS_ERROR);
                    response.setListener(listener);
                    response.setCall(call);
                    response.setError(new TaskResult(e));
                    mainHandler.post(new ResponseDelivery(response, url, kind, extra));
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (listener != null) {
                    // Only exactly 200 counts as success; any other status, including 201 or 204,
                    // goes to the error path with the code in the TaskResult.
                    if (response.code() == 200) {
                        ResponseMessage message = new ResponseMessage(ResponseMessage.STATUS_SUCCESS);
                        message.setListener(listener);
                        // Called on the OkHttp worker thread, before the body is read; its return
                        // value is not used here.
                        listener.shouldRetry();
                        // The body is read in full on the worker thread, so the main thread only
                        // receives a finished String.
                        message.setBody(response.body().string());
                        message.setCall(call);
                        mainHandler.post(new ResponseDelivery(message, url, kind, extra));
                    } else {
                        ResponseMessage message = new ResponseMessage(ResponseMessage.STATUS_ERROR);
                        message.setListener(listener);
                        message.setCall(call);
                        message.setError(new TaskResult(response.code()));
                        // The server's error body becomes the TaskResult message, so the listener
                        // can show what the server answered.
                        message.getError().setMessage(response.body().string());
                        mainHandler.post(new ResponseDelivery(message, url, kind, extra));

                    }
                } else {
                    // The body is still read and logged even when no listener is waiting.
                    Log.e("HttpRequestCallback", "onResponse " + response.body().string());
                }
            }
        };

        return callback;
    }

    public static void fetchToken(String deviceId, RequestType kind, Callback2 listener) {
        StringBuffer url = new StringBuffer();
        url.append("http://api.osai.cc/ososapi/index.php/api/token/get/");
        url.append(deviceId).append("?");
        url.append("code=");
        // The code is the md5 of deviceId followed by the text TimeUtil.getTime gives for the
        // pattern yyyyMMdd, so it changes whenever that date text changes.
        url.append(DeviceInfo2.md5(deviceId + TimeUtil.getTime("yyyyMMdd")));
        HttpClient.getInstance().get(url.toString(), listener, kind);
    }

    /**
     * Only JSONException is caught; anything else thrown while collecting device details reaches
     * the caller, and in that case no request is sent.
     */
    public static void sendDeviceInfo(String token, String deviceId, String date, String versionCode,
                                      String versionLabel, RequestType kind, Callback2 listener) {
        try {
            JSONObject param = new JSONObject();
            param.put("ver", date);
            param.put("systemname", "Android");
            param.put("osplat", Build.DISPLAY);
            param.put("win", String.valueOf(Build.VERSION.SDK_INT));
            param.put("prg", DeviceInfo2.getCpuAbis());
            param.put("vid", versionCode);
            param.put("lx", versionLabel);
            // The stored integer is followed by the engine suffix, so MODEL_VERSION 3 with suffix
            // X gives "3X".
            param.put("model", String.format("%d%s", SettingStore.getInt("MODEL_VERSION"),
                    BuildConfig.engine.versionSuffix));
            param.put("sdkver", "3.6.3");
            param.put("computername", Build.MODEL);
            param.put("datetime", TimeUtil.getTime("yyyy-MM-dd HH:mm:ss"));
            param.put("deviceid", Middleware.getInstance().getDeviceSerial());
            param.put("cpuid", DeviceInfo2.getCpuSerial());
            param.put("serial", Build.SERIAL);
            param.put("wifissid", DeviceInfo2.getWifiSsid(Middleware.getInstance().getContext()));
            param.put("osversion", Build.VERSION.SDK_INT);
            param.put("brand", Build.MANUFACTURER);

            NetworkConfig networkConfig = (NetworkConfig) NetworkUtils2.getNetworkConfig(Middleware.getInstance().getContext());

            // 9: ethernet, 1: wifi
            if (networkConfig.getNetworkType() == 9) {
                param.put("ethipaddress", networkConfig.getIp());
                param.put("ethmacaddress", networkConfig.getMac());
            } else if (networkConfig.getNetworkType() == 1) {
                param.put("wlanipaddress", networkConfig.getIp());
                param.put("wlanmacaddress", networkConfig.getMac());
            }


            StringBuffer url = new StringBuffer();
            url.append("http://api.osai.cc/ososapi/index.php/api/Sb_app_v4/get/");
            url.append(deviceId);
            // Marks where the query starts, so the second log line prints the URL with the token
            // replaced by asterisks.
            int tokenStart = url.length();
            url.append("?token=");
            url.append(token);
            JsonRequestBody requestBody = new JsonRequestBody(param.toString());
            // The request is queued before either log line runs, so logging cannot delay it.
            getInstance().post3(url.toString(), requestBody, listener, kind);
            Log.e("TAG", "getDeviceInfo: " + requestBody.getJson());
            Log.e("TAG", "getDeviceInfo: " + url.substring(0, tokenStart) + "?token=***");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void uploadImage(String sku_id, String deviceId, String path, boolean hq, Callback2 listener) {
        String imgBase64 = DeviceInfo2.readFileBase64(new File(path));
        // An unreadable file ends the call with execute(null, null, null) on the calling thread,
        // with no onStart or onFinish.
        if (imgBase64 == null) {
            if (listener != null)
                listener.execute((Object) null, (RequestType) null, (Map) null);
            return;
        }
        // The base64 text needs no escaping, because its alphabet has no quote or backslash; hq
        // selects lx "HQ", otherwise an empty string.
        String json = String.format("{\"sku_id\":\"%s\",\"deviceid\":\"%s\",\"img_base64\":\"%s\",\"lx\":\"%s\"}",
                sku_id, deviceId, imgBase64, hq ? "HQ" : "");
        getInstance().post3("http://api.osai.cc/ososapi/index.php/core/tp/up", new JsonRequestBody(json), listener,
                RequestType.UPDATE);
    }

    /**
     * Carries one request's outcome from the OkHttp thread to the main thread: the body on
     * success, or a TaskResult on error.
     */
    public class ResponseMessage {

        private int code;
        private Object body;
        private TaskResult error;
        private Callback2 listener;

        public ResponseMessage(int code) {
            new Message();
            this.code = code;
        }

        /**
         * ResponseDelivery tests for the literal 1, so STATUS_SUCCESS must keep that value.
         */
        public static final int STATUS_SUCCESS = 0x1;
        public static final int STATUS_ERROR = 0x2;

        private void setError(TaskResult error) {
            this.error = error;
        }

        private Callback2 getListener() {
            return listener;
        }

        private void setListener(Callback2 listener) {
            this.listener = listener;
        }

        private void setBody(Object body) {
            this.body = body;
        }

        // The call is not retained.
        private void setCall(Call call) {
        }

        private TaskResult getError() {
            return error;
        }

        private Object getBody() {
            return body;
        }

        private int getCode() {
            return code;
        }
    }

    /**
     * Posted to the main Handler, so the listener's callbacks in run happen on the UI thread.
     */
    public class ResponseDelivery implements Runnable {

        private Map extra;
        private ResponseMessage message;
        private String url;
        private RequestType kind;

        public ResponseDelivery(ResponseMessage message, String url, RequestType kind, Map extra) {
            this.kind = kind;
            this.message = message;
            this.url = url;
            this.extra = extra;
        }

        @Override
        public void run() {
            // With no listener nothing runs, not even onFinish.
            if (message.getListener() == null) return;

            // On success the listener gets the body, the kind and the caller's extra map; on error
            // it gets the URL, the kind and the TaskResult.
            if (message.getCode() == 1) {
                message.getListener().execute(message.getBody(), kind, extra);
            } else {
                // Falls back to a TaskResult with code -3 so that an error message reaching this
                // point always carries an error object.
                if (message.getError() == null) message.setError(new TaskResult(-3));
                message.getListener().execute(url, kind, message.getError());
            }

            // Runs after execute on both paths, so a listener can rely on onFinish coming last.
            message.getListener().onFinish();
        }
    }
}
