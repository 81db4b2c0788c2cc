/*
 * Builds the OkHttp and Retrofit stack behind the PosApi service and shapes every request on its
 * way out. getInstance returns one shared client with the default 300000 ms timeouts, and
 * getInstanceWithTimeout caches one client per TimeoutOption. Application interceptors run in the
 * order they are added. HeaderInterceptor, added only when no developer URL is saved, rewrites the
 * port. SignInterceptor then encrypts and signs order/pay form bodies in pay mode "0".
 * RequestInterceptor adds auth headers, refuses duplicate in-flight requests through the static
 * repeatRequestCache, and turns the authorization error codes into an event and an exception. The
 * timeout fields are static, so each new client overwrites them.
 */
package api;

import android.text.TextUtils;
import android.util.Base64;

import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.ProxyConfigBean;
import com.garsavel.kpos.utils.AesCipher;
import com.garsavel.kpos.utils.KposServiceManager;
import com.garsavel.kpos.utils.TimeoutOption;

import app.base.AppContextHolder;
import exception.CustomException;
import crypto.HashUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApiClient {
    /**
     * Built lazily by getInstance with a null option, which gives 300000 ms timeouts.
     */
    public static ApiClient instance;
    public final PosApi service;
    /**
     * Every constructor call overwrites these static values; the constructor reads them right
     * after setting them.
     */
    public static long connectTimeoutMs = 300000L;
    public static long readTimeoutMs = 300000L;

    // Requests that are still in flight, keyed by a hash of the request and its body
    public static final ConcurrentHashMap repeatRequestCache = new ConcurrentHashMap<>();
    /**
     * Maps each TimeoutOption to its ApiClient; getInstanceWithTimeout fills it on first use.
     */
    public static final HashMap instanceCache = new HashMap<>();

    // Rebuilds the request URL with the same scheme and host but the local service port
    public final class HeaderInterceptor implements Interceptor {
        @Override // okhttp3.Interceptor
        public final Response intercept(Chain chain) throws IOException {
            Request xtoken_original = chain.request();
            HttpUrl url = xtoken_original.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            urlBuilder.scheme(url.scheme());
            urlBuilder.host(url.host());
            // Only the port changes here, and it is taken from KposServiceManager.port on each
            // request, so a change to that port affects the next call without rebuilding the
            // client.
            urlBuilder.port(KposServiceManager.port);
            HttpUrl newUrl = urlBuilder.build();
            // Method, headers, body and tags are kept; only the URL changes.
            return chain.proceed(xtoken_original.newBuilder().url(newUrl).build());
        }
    }

    /**
     * The option is always TIME_30. The first call builds a client whose constructor sets the
     * static timeouts to that option's millis and caches it; later calls return the same object.
     */
    public static ApiClient getInstanceWithTimeout() {
        TimeoutOption option = TimeoutOption.TIME_30;
        HashMap map = instanceCache;
        if (map.containsKey(option)) {
            return (ApiClient) map.get(option);
        }
        ApiClient client = new ApiClient(option);
        map.put(option, client);
        return client;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(null);
                }
            }
        }
        return instance;
    }

    /**
     * Innermost of the custom interceptors, so it sees the request after SignInterceptor has
     * replaced the body. It adds the x-token, trace_id and xtime headers, refuses duplicates, logs
     * the URL and result, and checks the response code.
     */
    public final class RequestInterceptor implements Interceptor {
        /**
         * Used when neither the request body nor the response declares a charset.
         */
        public final Charset charset = Charset.forName("UTF-8");

        @Override // okhttp3.Interceptor
        public final Response intercept(Chain chain) {
            try {
                String trace_id = UUID.randomUUID().toString();
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                HttpUrl url = request.url();
                requestBuilder.addHeader("x-token", AppConfig.token);
                requestBuilder.addHeader("trace_id", trace_id);
                requestBuilder.addHeader("xtime", String.valueOf(System.currentTimeMillis()));
                Charset charset = this.charset;
                RequestBody body = request.body();
                String bodyText;
                if (body != null) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    MediaType contentType = body.contentType();
                    // The body is copied into a separate buffer only to build the key and the log
                    // text; the request sent keeps its own body.
                    bodyText = buffer.readString(contentType != null ? contentType.charset(charset) : charset);
                } else {
                    bodyText = null;
                }
                // The duplicate key covers both the request's string form and its body text, so
                // the same URL with a different form body counts as a new request.
                String requestKey = HashUtils.hash(request + "?" + bodyText);
                boolean repeated = false;
                try {
                    // Cart calls are left out of duplicate checks, so repeated cart requests all
                    // go through. The finally block repeats this test so that cart calls never
                    // remove an entry.
                    if (!url.toString().endsWith("order/cart")) {
                        // A second identical request made while the first is still in flight is
                        // cancelled and fails with an IOException. Setting repeated keeps the
                        // finally block from removing the first request's entry.
                        // The value is the start time in ms, which is logged when a duplicate is
                        // refused.
                        Object previous = repeatRequestCache.putIfAbsent(requestKey, System.currentTimeMillis());
                        if (previous != null) {
                            repeated = true;
                            LogUtils2.logMessage(url + "?" + bodyText + " " + previous);
                            chain.call().cancel();
                            throw new IOException("Unexpected protocol: repeat_request");
                        }
                    }
                    // Upload URLs are logged without the body; other requests log the URL-decoded
                    // body after a "?".
                    LogUtils2.logWithTag("http_url", url.toString().contains("image/upload") ? trace_id + "_" + url : trace_id + "_" + url + "?" + (bodyText == null ? null : URLDecoder.decode(bodyText)));
                    Response response = chain.proceed(requestBuilder.build());
                    ResponseBody responseBody = response.body();
                    String result;
                    if (responseBody != null) {
                        BufferedSource source = responseBody.source();
                        // Asking for Long.MAX_VALUE buffers the whole body. Reading from a clone
                        // leaves the original buffer unread, so the returned response can still be
                        // consumed by the Retrofit converter.
                        source.request(Long.MAX_VALUE);
                        Buffer responseBuffer = source.getBuffer();
                        MediaType mediaType = responseBody.contentType();
                        if (mediaType != null) {
                            try {
                                // The response's declared charset replaces the local one for this
                                // call; an unsupported charset is printed and UTF-8 stays.
                                charset = mediaType.charset(charset);
                            } catch (UnsupportedCharsetException e) {
                                e.printStackTrace();
                            }
                        }
                        result = responseBuffer.clone().readString(charset);
                    } else {
                        result = null;
                    }
                    // The body is parsed only to read its code. Codes 9001 and 9002 each post a
                    // site_authorize event carrying a title and the server message, then throw, so
                    // the caller gets an error instead of the response.
                    BaseBean bean = (BaseBean) JsonUtils.fromJson(result, BaseBean.class);
                    if (bean != null) {
                        if (bean.getCode().equals("9001")) {
                            String[] messages = {"授权无效", bean.getMessage()};
                            EventBusHelper.post(new EventBusMessageBean<>("site_authorize", messages));
                            throw new CustomException("授权无效site_authorize");
                        }
                        if (bean.getCode().equals("9002")) {
                            String[] messages = {"授权过期", bean.getMessage()};
                            EventBusHelper.post(new EventBusMessageBean<>("site_authorize", messages));
                            throw new CustomException("授权过期site_authorize");
                        }
                    }
                    LogUtils2.logWithTag("http_result", trace_id + "_" + result);
                    // The original response is returned; its body is still unread because only a
                    // clone was read.
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown unchanged; the outer catch passes it on through sneakyThrow.
                    throw e;
                } finally {
                    // The entry is removed on both success and failure, so the same request can be
                    // sent again once it has finished. A refused duplicate skips this, because
                    // removing the entry would free the key while the first call is still running.
                    if (!url.toString().endsWith("order/cart") && !repeated) {
                        repeatRequestCache.remove(requestKey);
                    }
                }
            } catch (Throwable thrown) {
                // This lets a checked exception such as the IOException above leave a method that
                // does not declare it.
                throw sneakyThrow(thrown);
            }
        }
    }

    /**
     * Acts only in pay mode "0" and only on URLs ending in order/pay. The form fields are replaced
     * by one encrypted "data" field, plus "token" when the original form had one, and an x-sign
     * header is added. All other requests pass through unchanged.
     */
    public final class SignInterceptor implements Interceptor {
        @Override // okhttp3.Interceptor
        public final Response intercept(Chain chain) throws IOException {
            if (!TextUtils.equals("0", AppConfig.payMode)) {
                return chain.proceed(chain.request());
            }
            Request xtoken_original = chain.request();
            if (!xtoken_original.url().toString().endsWith("order/pay")) {
                return chain.proceed(xtoken_original);
            }
            ApiClient apiClient = ApiClient.this;
            Map hashMap = new HashMap();
            RequestBody body = xtoken_original.body();
            // A body that is not a FormBody leaves the map empty, so the JSON and the signed query
            // carry no fields.
            if (body instanceof FormBody) {
                FormBody formBodyOriginal = (FormBody) body;
                for (int i = 0; i < formBodyOriginal.size(); i++) {
                    hashMap.put(formBodyOriginal.name(i), formBodyOriginal.value(i));
                }
            }
            Object[] keys = hashMap.keySet().toArray();
            // The keys are sorted and copied into a LinkedHashMap, so the encrypted JSON and the
            // signed query list the fields in ascending key order. For example, fields b=2, a=1
            // and token=t become a=1, b=2 once the token is removed.
            Arrays.sort(keys);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object key : keys) {
                linkedHashMap.put(key.toString(), (String) hashMap.get(key.toString()));
            }
            boolean hadToken = true;
            // The token is left out of both the encrypted JSON and the signature. It is sent back
            // in plain form only if the form had it, and with AppConfig.token rather than the
            // value the form held.
            if (linkedHashMap.isEmpty() || !linkedHashMap.containsKey("token")) {
                hadToken = false;
            } else {
                linkedHashMap.remove("token");
            }
            FormBody.Builder formBuilder = new FormBody.Builder();
            try {
                String json = JsonUtils.toJson(linkedHashMap);
                LogUtils2.logWithTag("加密前参数", json);
                if (AesCipher.instance == null) {
                    AesCipher.instance = new AesCipher();
                }
                formBuilder.add("data", AesCipher.instance.encrypt(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hadToken) {
                formBuilder.add("token", AppConfig.token);
            }
            FormBody formBody = formBuilder.build();
            // If no user is set, the user is loaded from the cached LoginBean and kept in
            // AppConfig for later calls. A missing part at any level leaves it null, and then the
            // company and branch codes are left out of the signature.
            if (AppConfig.currentUser == null) {
                LoginBean loginBean = (LoginBean) ACache.get(AppContextHolder.instance).getAsObject("LoginBean", LoginBean.class);
                if (loginBean != null) {
                    LoginBean.DataBean dataBean = loginBean.data;
                    if (dataBean != null) {
                        LoginBean.UserBean userBean = dataBean.user;
                        if (userBean != null) {
                            AppConfig.currentUser = userBean;
                        }
                    }
                }
            }
            StringBuilder sb;
            if (AppConfig.currentUser == null) {
                sb = new StringBuilder();
            } else {
                sb = new StringBuilder();
                sb.append(AppConfig.currentUser.company_code);
                sb.append(AppConfig.currentUser.branch_code);
            }
            // The signed text is company_code, branch_code, token and query joined with no
            // separator. For example, codes "C1" and "B2", token "t" and fields a=1, b=2 give
            // "C1B2ta=1&b=2". Its MD5 digest is Base64-encoded.
            String signedText = sb.append(AppConfig.token).append(ApiClient.buildQuery(apiClient, linkedHashMap)).toString();
            Request.Builder aVar = xtoken_original.newBuilder();
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.reset();
                messageDigest.update(signedText.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException unused) {
                // The process exits when MD5 is not available.
                System.exit(-1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Flag 0 is Base64.DEFAULT, which breaks lines, so line breaks are stripped to keep
            // the header value on one line.
            aVar.addHeader("x-sign", Base64.encodeToString(messageDigest.digest(), 0).replaceAll("\r|\n", ""));
            // The request is forced to POST with the rebuilt form, whatever method it had before.
            aVar.method("POST", formBody);
            return chain.proceed(aVar.build());
        }
    }

    /**
     * Each pair is appended as key, "=" and value, followed by the "&" passed to appendAndBuild,
     * and the last character is cut once the loop ends. An empty map returns "" without cutting.
     */
    public static String buildQuery(ApiClient apiClient, LinkedHashMap linkedHashMap) {
        String query = "";
        if (!linkedHashMap.isEmpty()) {
            for (String key : (Set<String>) linkedHashMap.keySet()) {
                query = TextViewUtils.appendAndBuild(new StringBuilder().append(query).append(key).append("="), (String) linkedHashMap.get(key), "&");
            }
            query = query.substring(0, query.length() - 1);
        }
        return query;
    }

    // Rethrows checked exceptions from an interceptor without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable is thrown as it is. The declared return
        // type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    public ApiClient(TimeoutOption option) {
        // A null option gives 300000 ms for both the connect and read timeouts.
        long timeout = option == null ? 300000L : option.millis;
        connectTimeoutMs = timeout;
        readTimeoutMs = timeout;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing; the interceptor's only effect is its place in the chain.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // A saved developer URL replaces AppConfig.baseUrl. In that case the port rewrite is not
        // added, and a saved proxy config with isOpen set routes traffic through an HTTP proxy.
        String developerUrl = SpUtils.getString("CONSTANT_DEVELOPER_URL");
        String baseUrl = TextUtils.isEmpty(developerUrl) ? AppConfig.baseUrl : developerUrl;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (TextUtils.isEmpty(developerUrl)) {
            clientBuilder.interceptors().add(new HeaderInterceptor());
        } else {
            String proxyConfig = SpUtils.getString("constant_developer_proxy_config");
            if (!TextUtils.isEmpty(proxyConfig)) {
                ProxyConfigBean data = (ProxyConfigBean) JsonUtils.fromJson(proxyConfig, ProxyConfigBean.class);
                if (data.isOpen) {
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(data.ipAddress, data.port));
                    clientBuilder.proxy(proxy);
                }
            }
        }
        clientBuilder.retryOnConnectionFailure(true);
        // Sign comes before RequestInterceptor, so the duplicate key and the logs are built from
        // the encrypted body and not from the original form fields.
        clientBuilder.interceptors().add(new SignInterceptor());
        clientBuilder.interceptors().add(loggingInterceptor);
        clientBuilder.interceptors().add(new RequestInterceptor());
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(connectTimeoutMs, timeUnit);
        clientBuilder.readTimeout(readTimeoutMs, timeUnit);
        OkHttpClient okHttpClient = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        JsonConverterFactory converter = new JsonConverterFactory(new Gson());
        retrofitBuilder.addConverterFactory(converter);
        RxJavaCallAdapterFactory callAdapter = RxJavaCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapter);
        retrofitBuilder.baseUrl(baseUrl);
        Retrofit retrofit = retrofitBuilder.build();
        // The service proxy sends every call through this client, turns bodies into objects with
        // the Gson-backed JsonConverterFactory, and returns RxJava types.
        this.service = retrofit.create(PosApi.class);
    }
}
