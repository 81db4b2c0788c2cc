/*
 * Wraps a remote recognition and software-update service behind a lazily built singleton. The
 * first getInstance(config) builds one OkHttpClient and a Retrofit proxy of FreshEdgeService from
 * the config's server URL and timeout. Every authenticated method first refreshes the shared
 * appToken when it is absent or near expiry, then adds it as a Bearer header to one service call.
 * Calls returning the GeneralResponse wrapper go through executeCall, which turns HTTP,
 * business-code and network failures into BusinessException. Downloads take a second plain OkHttp
 * GET whose body is streamed to a local file.
 */
package com.mitator.saas.fresh.sdk;

import android.os.NetworkOnMainThreadException;

import com.mitator.saas.fresh.config.FreshEdgeClientConfig;
import com.mitator.saas.fresh.domain.edge.EdgeAppUpdateRecordResponse;
import com.mitator.saas.fresh.domain.edge.EdgeAppUpdatedRecordRequest;
import com.mitator.saas.fresh.domain.edge.EdgeFeedbackRequestBean;
import com.mitator.saas.fresh.domain.edge.EdgeProductBean;
import com.mitator.saas.fresh.domain.edge.EdgeProductVersionRequest;
import com.mitator.saas.fresh.domain.edge.EdgeProductVersionResponse;
import com.mitator.saas.fresh.domain.edge.EdgeRecognizeResponseBean;
import com.mitator.saas.fresh.exception.BusinessException;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Converter;

import retrofit2.converter.gson.GsonConverterFactory;

public class FreshEdgeClient {

    public static final String GRANT_TYPE = "client_credentials";
    public static final String BASIC = "Basic ";
    public static final String BEARER = "Bearer ";
    //请求成功
    public static final int CODE_SUCCESS = 0;
    //请求失败
    public static final int CODE_FAILED = 1;

    /**
     * Set only inside getInstance(config) under lock; getInstance() fails until that has happened.
     */
    private static FreshEdgeClient sInstance;
    private static final Object lock = new Object();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final FreshEdgeClientConfig freshEdgeClientConfig;
    private FreshEdgeService freshEdgeService;

    /**
     * Cached OAuth token shared by all authenticated methods; replaced by getToken once
     * isExpired() turns true.
     */
    private Token appToken = null;
    /**
     * Kept so downloads reuse the same timeouts and connection settings as the Retrofit calls.
     */
    private OkHttpClient okHttpClient;

    /**
     * Held in fields so the stop methods can cancel the call last started by another thread; each
     * new request replaces the previous reference.
     */
    private Call<GeneralResponse<Void>> feedBackCall;
    private Call<GeneralResponse<EdgeRecognizeResponseBean>> recognizeCall;
    private Call<GeneralResponse<Void>> recognizeTasksCall;


    public static class Token implements Serializable {
        public Token(String access_token, Long expires_in) {
            this.access_token = access_token;
            this.expires_in = expires_in;
        }

        private String access_token;

        private String token_type = "Bearer";

        private Long expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public Long getExpires_in() {
            return expires_in;
        }

        public String getToken_type() {
            return token_type;
        }

        /**
         * Reset by initExpiredTime once the token arrives; isExpired compares only this field.
         */
        private Long expiredTime = System.currentTimeMillis();

        /**
         * Moves expiry one minute ahead of the server's lifetime so a token is not sent just as it
         * lapses; expires_in 3600 gives now + 3,600,000 - 60,000 ms, about 59 minutes.
         */
        public void initExpiredTime() {
            //提前1分钟
            expiredTime = System.currentTimeMillis() + expires_in * 1000 - 60 * 1000;
        }

        /**
         * True once the adjusted expiry moment is earlier than the current clock.
         */
        public Boolean isExpired() {
            return expiredTime < System.currentTimeMillis();
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setExpires_in(Long expires_in) {
            this.expires_in = expires_in;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        @Override
        public String toString() {
            return "Token{" +
                    "access_token='" + access_token + '\'' +
                    ", token_type='" + token_type + '\'' +
                    ", expires_in=" + expires_in +
                    ", expiredTime=" + expiredTime +
                    '}';
        }
    }


    private FreshEdgeClient(FreshEdgeClientConfig freshEdgeClientConfig) {
        this.freshEdgeClientConfig = freshEdgeClientConfig;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(freshEdgeClientConfig.getServerUrl());
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        builder.addConverterFactory(converterFactory);
        // The OkHttpClient is built here and also saved in the okHttpClient field, so it must
        // exist before any download method runs.
        builder.client(getOkHttpClient(freshEdgeClientConfig));
        Retrofit retrofit = builder.build();
        this.freshEdgeService = retrofit.create(FreshEdgeService.class);
    }

    /**
     * 执行请求
     */
    private <T> T executeCall(Call<GeneralResponse<T>> request) {
        retrofit2.Response<GeneralResponse<T>> execute;
        GeneralResponse<T> body;
        Exception e2;
        try {
            execute = request.execute();
            //请注意，okhttp已经自己处理了HttpStatus为200-300之间的请求
            body = execute.body();
            //判断http状态
            Response rawResponse = execute.raw();
            // Checked before the body is read, because Retrofit leaves body() null for non-2xx
            // responses.
            if (rawResponse.code() < 200 || rawResponse.code() > 299) {
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, rawResponse.message() + "(" + rawResponse.code() + ")");
            }
            //判断业务状态
            if (body.getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                return body.getData();
            } else {
                throw BusinessException.create(ExceptionCode.fromCode(body.getCode()), body.getMessage());
            }
        } catch (BusinessException e) {
            throw e;
        } catch (UnknownHostException uhe) {
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException ne) {
            //在主线程中执行网络处理,抛出异常
            LogUtils.print("fresh edge getToken network on main exception:" + ne.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            e2 = e;
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e2.getMessage());
        }
    }

    private OkHttpClient getOkHttpClient(FreshEdgeClientConfig freshEdgeClientConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        int connectTimeOut = freshEdgeClientConfig.getConnectTimeOutInSeconds();
        // All three timeouts use the same configured number of seconds.
        builder.readTimeout(connectTimeOut, TimeUnit.SECONDS);
        builder.writeTimeout(freshEdgeClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        builder.connectTimeout(freshEdgeClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);

        List<ConnectionSpec> connectionSpecs =
                Arrays.asList(ConnectionSpec.MODERN_TLS,
                        ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(connectionSpecs);
        builder.retryOnConnectionFailure(true);
        okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * Two steps: an authenticated service call returns a download URL, then a plain GET without an
     * Authorization header fetches the file. Errors from the first step leave the method as
     * BusinessException unchanged, since they happen outside the try.
     */
    public void downloadProgram(Long id, String downloadFilePath) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        Call<GeneralResponse<String>> downloadCall = freshEdgeService.getDownloadProgramUrl(id, BEARER + appToken.getAccess_token());
        String downUrl = executeCall(downloadCall);
        // Asks the server to close the connection after this response instead of keeping it for
        // reuse.
        Request request = new Request.Builder().url(downUrl).addHeader("Connection", "close").build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                // The response is closed before throwing, because its body is never read on this
                // path.
                response.close();
                throw new IOException(response.message() + "(" + response.code() + ")");
            }
            if (!writeResponseBodyToDisk(response.body(), downloadFilePath)) {
                throw new IOException("write file failed: " + downloadFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT.setMessage("系统下载版本异常"), e.getMessage());
        }
    }

    /**
     * Same streaming download as downloadProgram, but the URL comes from the caller and no token
     * is needed.
     */
    public void downloadServerFile(String downUrl, String filePath) {
        Request request = new Request.Builder().url(downUrl).addHeader("Connection", "close").build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException(response.message() + "(" + response.code() + ")");
            }
            if (!writeResponseBodyToDisk(response.body(), filePath)) {
                throw new IOException("write file failed: " + filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT.setMessage("系统下载文件异常"), e.getMessage());
        }
    }


    public Void feedback(String requestId, EdgeFeedbackRequestBean feedbackRequestBean) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        // The bean is turned into JSON with a fresh Gson and sent as a raw body with an explicit
        // UTF-8 media type.
        RequestBody rb = RequestBody.create(
                MediaType.get("application/json; charset=utf-8"),
                new Gson().toJson(feedbackRequestBean));
        feedBackCall = freshEdgeService.feedback(requestId, rb, BEARER + appToken.getAccess_token());
        return executeCall(feedBackCall);
    }

    /**
     * Exchanges the configured app credentials for a client_credentials token. A value such as
     * "abc" becomes "Basic abc", and one that already starts with "Basic " is kept as is. Only
     * HTTP 200 counts as success; any other code throws INVALID_PASSWORD_ERROR.
     */
    public Token getToken(String appAuth) {
        String grantType = GRANT_TYPE;
        String basic = appAuth;
        if (!basic.startsWith(BASIC)) {
            basic = BASIC + basic;
        }

        Call<ResponseBody> request = freshEdgeService.token(grantType, basic);
        try {
            retrofit2.Response<ResponseBody> execute = request.execute();
            Response rawResponse = execute.raw();
            //判断http状态
            if (rawResponse.code() != 200) {
                throw BusinessException.create(ExceptionCode.INVALID_PASSWORD_ERROR, rawResponse.message() + "(" + rawResponse.code() + ")");
            } else {
                // The token endpoint returns a bare token object rather than the GeneralResponse
                // wrapper, so the raw body is converted to Token by hand.
                Converter<ResponseBody, ?> responseBodyToToken =
                        GsonConverterFactory.create(
                                new Gson())
                                .responseBodyConverter(Token.class, null, null);
                Token token = (Token) responseBodyToToken.convert(execute.body());
                token.initExpiredTime();
                return token;
            }
        } catch (BusinessException e) {
            throw e;
        } catch (UnknownHostException uhe) {
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException ne) {
            //在主线程中执行网络处理,抛出异常
            LogUtils.print("fresh edge getToken network on main exception:" + ne.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT.setMessage("系统获取异常"), e.getMessage());
        }
    }

    /**
     * Uploads the image as a multipart part named "file" with its own file name, sending topK, the
     * license number and the task status as query parameters to the v3 endpoint. The call is kept
     * in recognizeCall so stopRecognize can cancel it.
     */
    public EdgeRecognizeResponseBean recognize(File imageFile, int topK, String licenseNo, RecognizeTaskStatus status) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        String filename = imageFile.getName();
        RequestBody reqFile =
                RequestBody.create(
                        MediaType.get("multipart/form-data"), imageFile);

        MultipartBody.Part file = MultipartBody.Part.createFormData("file", filename, reqFile);
        recognizeCall = freshEdgeService.recognizeV3(file, topK, licenseNo, status.value, BEARER + appToken.getAccess_token());
        return executeCall(recognizeCall);
    }

    public static FreshEdgeClient getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("freshEdgeClient.getInstance(FreshEdgeClientConfig) should be called first.");
        }
        return sInstance;
    }

    /**
     * The config is used only by the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static FreshEdgeClient getInstance(FreshEdgeClientConfig freshEdgeClientConfig) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new FreshEdgeClient(freshEdgeClientConfig);
            }
        }
        return sInstance;
    }

    /**
     * Streams the body into the file at path in 4 KB chunks, replacing any existing content. Any
     * IOException while reading, writing or closing makes it return false instead of throwing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        try {
            File futureStudioIconFile = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public EdgeAppUpdateRecordResponse createUpdateHistory(EdgeAppUpdatedRecordRequest request) {

        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        Call<GeneralResponse<EdgeAppUpdateRecordResponse>> updateHistoryCall = freshEdgeService.createUpdateHistory(request, BEARER + appToken.getAccess_token());
        return executeCall(updateHistoryCall);
    }

    public List<EdgeProductBean> getAllProducts(Long from) {

        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        Call<GeneralResponse<List<EdgeProductBean>>> getAllProductsCall = freshEdgeService.getAllProducts(from, BEARER + appToken.getAccess_token());
        return executeCall(getAllProductsCall);
    }

    public int getConnectTimeOutInSeconds() {
        return freshEdgeClientConfig.getConnectTimeOutInSeconds();
    }

    public EdgeProductVersionResponse getLatestVersion(EdgeProductVersionRequest request) {

        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        // The request object is split into separate query parameters; the names match
        // FreshEdgeService.getLatestVersion.
        Call<GeneralResponse<EdgeProductVersionResponse>> latestVersionCall =
                freshEdgeService.getLatestVersion(request.getMajorVersion(), request.getMinorVersion(),
                        request.getBuildNumber(), request.getDeviceNo(), request.getProductNo(), request.getClientIp(),
                        request.getLicenseNo(), BEARER + appToken.getAccess_token());
        return executeCall(latestVersionCall);
    }

    public Void recognizeTasks(String licenseNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        recognizeTasksCall = freshEdgeService.tasks(licenseNo, BEARER + appToken.getAccess_token());
        return executeCall(recognizeTasksCall);
    }

    /**
     * Cancelling makes the blocked execute() throw, which executeCall reports as
     * SYSTEM_ERROR_CLIENT; it does nothing if no feedback call has started.
     */
    public void stopFeedback() {
        if (feedBackCall != null) {
            feedBackCall.cancel();
        }
    }

    public void stopRecognize() {
        if (recognizeCall != null) {
            recognizeCall.cancel();
        }
    }

    public void stopRecognizeTasks() {
        if (recognizeTasksCall != null) {
            recognizeTasksCall.cancel();
        }
    }

    /**
     * The value, not the ordinal, is sent as the taskStatus query parameter; RECOGNIZING sends 1.
     */
    public enum RecognizeTaskStatus {
        START(0), RECOGNIZING(1), END(2);

        public final int value;

        RecognizeTaskStatus(int value) {
            this.value = value;
        }
    }
}
