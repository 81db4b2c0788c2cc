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

import json.adapter.j_2;

import qg.b0_2;
import qg.c0_2;
import qg.d0_2;
import qg.i_2;
import qg.t_2;
import qg.u_2;
import qg.v_2;
import qg.x_2;

import qh.a0_2;
import qh.b_2;
import qh.f_2;
import qh.z_2;

import sh.a_2;

public class FreshEdgeClient {

    public static final String GRANT_TYPE = "client_credentials";
    public static final String BASIC = "Basic ";
    public static final String BEARER = "Bearer ";
    //请求成功
    public static final int CODE_SUCCESS = 0;
    //请求失败
    public static final int CODE_FAILED = 1;

    private static FreshEdgeClient sInstance;
    private static final Object lock = new Object();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final FreshEdgeClientConfig freshEdgeClientConfig;
    private FreshEdgeService freshEdgeService;

    private Token appToken = null;
    private v_2 okHttpClient;

    private b_2<GeneralResponse<Void>> feedBackCall;
    private b_2<GeneralResponse<EdgeRecognizeResponseBean>> recognizeCall;
    private b_2<GeneralResponse<Void>> recognizeTasksCall;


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

        private Long expiredTime = System.currentTimeMillis();

        public void initExpiredTime() {
            //提前1分钟
            expiredTime = System.currentTimeMillis() + expires_in - 60 * 1000;
        }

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
        a0_2.b_2 builder = new a0_2.b_2();
        builder.a(freshEdgeClientConfig.getServerUrl());
        a_2 converterFactory = new a_2(new j_2());
        builder.d.add(converterFactory);
        builder.c(getOkHttpClient(freshEdgeClientConfig));
        a0_2 retrofit = builder.b();
        this.freshEdgeService = retrofit.b(FreshEdgeService.class);
    }

    /**
     * 执行请求
     */
    private <T> T executeCall(b_2<GeneralResponse<T>> request) {
        z_2<GeneralResponse<T>> execute;
        GeneralResponse<T> body;
        Exception e2;
        try {
            execute = request.execute();
            //请注意，okhttp已经自己处理了HttpStatus为200-300之间的请求
            body = execute.b;
            //判断http状态
            c0_2 rawResponse = execute.a;
            if (rawResponse.d < 200 || rawResponse.d > 299) {
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, rawResponse.c + "(" + rawResponse.d + ")");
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

    private v_2 getOkHttpClient(FreshEdgeClientConfig freshEdgeClientConfig) {
        v_2.a_2 builder = new v_2.a_2();
        int connectTimeOut = freshEdgeClientConfig.getConnectTimeOutInSeconds();
        builder.a(connectTimeOut, TimeUnit.SECONDS);
        builder.c(freshEdgeClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        builder.b(freshEdgeClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);

        List<i_2> connectionSpecs =
                Arrays.asList(i_2.e,
                        i_2.f, i_2.g);
        yd.j_2.f(connectionSpecs, "connectionSpecs");
        if (!yd.j_2.a(connectionSpecs, builder.r)) {
            builder.C = null;
        }
        builder.r = rg.b_2.x(connectionSpecs);
        builder.f = true;
        okHttpClient = new v_2(builder);
        return okHttpClient;
    }

    public void downloadProgram(Long id, String downloadFilePath) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        b_2<GeneralResponse<String>> downloadCall = freshEdgeService.getDownloadProgramUrl(id, BEARER + appToken.getAccess_token());
        String downUrl = executeCall(downloadCall);
        x_2 request = new x_2.a_2().f(downUrl).a("Connection", "close").b();
        try {
            c0_2 response = okHttpClient.a(request).execute();
            writeResponseBodyToDisk(response.g, downloadFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT.setMessage("系统下载版本异常"), e.getMessage());
        }
    }

    public void downloadServerFile(String downUrl, String filePath) {
        x_2 request = new x_2.a_2().f(downUrl).a("Connection", "close").b();
        try {
            c0_2 response = okHttpClient.a(request).execute();
            writeResponseBodyToDisk(response.g, filePath);
        } catch (Exception e) {
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT.setMessage("系统下载文件异常"), e.getMessage());
        }
    }


    public Void feedback(String requestId, EdgeFeedbackRequestBean feedbackRequestBean) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        b0_2 rb = b0_2.create(
                t_2.a_2.b("application/json; charset=utf-8"),
                new j_2().i(feedbackRequestBean));
        feedBackCall = freshEdgeService.feedback(requestId, rb, BEARER + appToken.getAccess_token());
        return executeCall(feedBackCall);
    }

    public Token getToken(String appAuth) {
        String grantType = GRANT_TYPE;
        String basic = appAuth;
        if (!basic.startsWith(BASIC)) {
            basic = BASIC + basic;
        }

        b_2<d0_2> request = freshEdgeService.token(grantType, basic);
        try {
            z_2<d0_2> execute = request.execute();
            c0_2 rawResponse = execute.a;
            //判断http状态
            if (rawResponse.d != 200) {
                throw BusinessException.create(ExceptionCode.INVALID_PASSWORD_ERROR, rawResponse.c + "(" + rawResponse.d + ")");
            } else {
                f_2 responseBodyToToken =
                        new a_2(
                                new j_2())
                                .responseBodyConverter(Token.class, null, null);
                Token token = (Token) ((u9.i_2) responseBodyToToken).convert(execute.b);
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

    public EdgeRecognizeResponseBean recognize(File imageFile, int topK, String licenseNo, RecognizeTaskStatus status) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        String filename = imageFile.getName();
        b0_2 reqFile =
                b0_2.create(
                        t_2.a_2.b("multipart/form-data"), imageFile);

        u_2.c_2 file = u_2.c_2.a_2.b("file", reqFile, filename);
        recognizeCall = freshEdgeService.recognizeV3(file, topK, licenseNo, status.value, BEARER + appToken.getAccess_token());
        return executeCall(recognizeCall);
    }

    public static FreshEdgeClient getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("freshEdgeClient.getInstance(FreshEdgeClientConfig) should be called first.");
        }
        return sInstance;
    }

    public static FreshEdgeClient getInstance(FreshEdgeClientConfig freshEdgeClientConfig) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new FreshEdgeClient(freshEdgeClientConfig);
            }
        }
        return sInstance;
    }

    private boolean writeResponseBodyToDisk(d0_2 body, String path) {
        try {
            File futureStudioIconFile = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.f();
                inputStream = body.c();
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
        b_2<GeneralResponse<EdgeAppUpdateRecordResponse>> updateHistoryCall = freshEdgeService.createUpdateHistory(request, BEARER + appToken.getAccess_token());
        return executeCall(updateHistoryCall);
    }

    public List<EdgeProductBean> getAllProducts(Long from) {

        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        b_2<GeneralResponse<List<EdgeProductBean>>> getAllProductsCall = freshEdgeService.getAllProducts(from, BEARER + appToken.getAccess_token());
        return executeCall(getAllProductsCall);
    }

    public int getConnectTimeOutInSeconds() {
        return freshEdgeClientConfig.getConnectTimeOutInSeconds();
    }

    public EdgeProductVersionResponse getLatestVersion(EdgeProductVersionRequest request) {

        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshEdgeClientConfig.getAppAuth());
        }
        b_2<GeneralResponse<EdgeProductVersionResponse>> latestVersionCall =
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

    public enum RecognizeTaskStatus {
        START(0), RECOGNIZING(1), END(2);

        public final int value;

        RecognizeTaskStatus(int value) {
            this.value = value;
        }
    }
}
