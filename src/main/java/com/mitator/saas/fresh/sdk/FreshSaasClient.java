/*
 * Client for a remote licensing and product-configuration service, used from Android code. Callers
 * build one shared instance from a config that supplies the server URL, timeouts and an app
 * credential, and then make blocking calls. Each call fetches a client-credentials bearer token if
 * none is cached or it has expired, sends the request through a Retrofit service, and unwraps a
 * code/message/data envelope. A failure in the HTTP status, the envelope code or the network is
 * rethrown as a BusinessException. File downloads stream to disk and report through an optional
 * listener, and two in-flight calls can be cancelled from another thread.
 */
package com.mitator.saas.fresh.sdk;

import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.mitator.saas.fresh.config.FreshSaasClientConfig;
import com.mitator.saas.fresh.domain.ProductVersion;
import com.mitator.saas.fresh.domain.commodity.CommodityReq;
import com.mitator.saas.fresh.domain.commodity.CommodityResp;
import com.mitator.saas.fresh.domain.modelupdate.LatestVersionDTO;
import com.mitator.saas.fresh.domain.modelupdate.ModelVersionVO;
import com.mitator.saas.fresh.domain.modelupdate.UpgModelradeRecordVO;
import com.mitator.saas.fresh.exception.BusinessException;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.response.LicenseNoBean;
import com.mitator.saas.fresh.response.ProductLossConfig;

import com.mitator.saas.fresh.utils.LogUtils;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;
import com.mitator.saas.fresh.vm.AppUpdateVM;
import com.mitator.saas.fresh.vm.AppUpdatedRecordVM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import api.BodyConverter;

/**
 * The token, the two cancellable calls and the download listener are instance fields shared by
 * every method, so concurrent callers on one instance read and replace the same values.
 */
public class FreshSaasClient {


    /**
     * Callbacks from writeResponseBodyToDisk: start comes first, then progress once per chunk
     * written, then exactly one of success or exception.
     */
    public interface FreshDownloadListener {
        void onDownloadStart();

        /**
         * total is the response Content-Length, which OkHttp reports as -1 when the server sends
         * none, so a listener must not divide by it blindly.
         */
        void onDownloadProgress(long downloaded, long total);

        void onDownloadSuccess();

        void onDownloadException(Exception e);
    }


    public final static int CODE_FAILED = 1;
    public final static int CODE_SUCCESS = 0;
    /**
     * Prefixed to the app credential in getToken when it is missing.
     */
    public final static String BASIC = "Basic ";
    /**
     * Sent as the grant type on the token request.
     */
    public final static String GRANT_TYPE = "client_credentials";
    /**
     * Prefixed to the cached access token on every authenticated service call.
     */
    public final static String BEARER = "Bearer ";

    private final FreshSaasClientConfig freshSaasClientConfig;
    /**
     * Gson with the custom GeneralResponse adapter; only getProductConfig uses it, because the
     * Retrofit converter is built from a plain Gson.
     */
    private final Gson GeneralResponseGson;

    /**
     * Assigned as a side effect of getOkHttpClient during construction and reused by the two
     * download methods for direct URL requests.
     */
    private OkHttpClient okHttpClient;
    /**
     * Cached bearer token; null until the first authenticated call, then replaced whenever
     * isExpired reports true.
     */
    private Token appToken = null;
    /**
     * Kept so stopCheck can cancel the request while checkLicenseError is blocked in execute.
     */
    private Call<GeneralResponse<Long>> checkCall;
    private Call<GeneralResponse<Void>> deactivateCall;

    private FreshSaasService freshSaasService;

    private static FreshSaasClient sInstance;
    private static final Object lock = new Object();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private FreshDownloadListener freshDownloadListener;
    private static final boolean Debug = false;

    /**
     * Throws until the config overload has created the singleton at least once.
     */
    public static FreshSaasClient getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        throw new RuntimeException("FreshSaasClient.getInstance(FreshSaasClientConfig) should be called first.");
    }

    /**
     * The first config passed wins; later calls return the existing instance and ignore their
     * argument.
     */
    public static FreshSaasClient getInstance(FreshSaasClientConfig freshSaasClientConfig) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new FreshSaasClient(freshSaasClientConfig);
            }
            return sInstance;
        }
    }

    /**
     * Builds two Gsons: one with a hand-written envelope reader for product config, one plain for
     * Retrofit; the public constructor also allows instances that bypass the singleton.
     */
    public FreshSaasClient(FreshSaasClientConfig freshSaasClientConfig) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Adapter for GeneralResponse whose data is read field by field through
        // readProductLossConfig; serialising only logs and writes nothing.
        Object customConverter = new TypeAdapter<GeneralResponse<ProductLossConfig>>() {
            @Override
            public void write(JsonWriter out, GeneralResponse<ProductLossConfig> value) {
                LogUtils.print("fress saas client write GeneralResponse NO IMPL");
            }

            @Override
            public GeneralResponse<ProductLossConfig> read(JsonReader in) throws IOException {
                LogUtils.print("fress saas client write GeneralResponse read");
                JsonToken next;
                next = in.peek();
                if (next == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                GeneralResponse<ProductLossConfig> response = new GeneralResponse<ProductLossConfig>();
                try {
                    in.beginObject();
                    while (in.hasNext()) {
                        String str = in.nextName();
                        switch (str) {
                            case "code":
                                // JsonReader.nextString also accepts a numeric token and returns
                                // its text, so a code sent as 0 or "0" reads the same.
                                String string1 = in.nextString();
                                LogUtils.print("fress saas client write GeneralResponse code:" + string1);
                                response.setCode(string1);
                                break;
                            case "data":
                                LogUtils.print("fress saas client write GeneralResponse data");
                                // Delegates to readProductLossConfig, which expects data to be a
                                // JSON object.
                                response.setData(readProductLossConfig(in));
                                break;
                            case "message":
                                String string0 = in.nextString();
                                LogUtils.print("fress saas client write GeneralResponse message:" + string0);
                                response.setMessage(string0);
                                break;
                            default:
                                in.skipValue();
                                break;
                        }
                    }
                    in.endObject();
                } catch (Exception e) {
                    LogUtils.print("General Response Gson parse exception:" + e.getMessage());
                    response.setCode(ExceptionCode.SYSTEM_ERROR_CLIENT.getCode());
                    response.setMessage("服务端数据解析异常");
                }
                return response;
            }
        };
        // Registered on the raw GeneralResponse class, so this Gson applies the adapter to every
        // GeneralResponse regardless of its type argument.
        gsonBuilder.registerTypeAdapter(GeneralResponse.class, customConverter);


        GeneralResponseGson = gsonBuilder.create();

        this.freshSaasClientConfig = freshSaasClientConfig;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(this.freshSaasClientConfig.getServerUrl());
        Gson gson = new Gson();
        // This converter deserialises the envelopes for every call except getProductConfig, which
        // asks for a raw ResponseBody.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(getOkHttpClient(this.freshSaasClientConfig));
        Retrofit retrofit = retrofitBuilder.build();
        freshSaasService = retrofit.create(FreshSaasService.class);
    }

    /**
     * Field names use underscores to match the JSON keys of the token response as read by Gson in
     * getToken.
     */
    public static class Token implements Serializable {
        private String access_token;
        private String token_type = "Bearer";
        private long expires_in;
        /**
         * Absolute expiry in epoch milliseconds; only meaningful once initExpiredTime has run,
         * which getToken always does after conversion.
         */
        private long expiredTime = System.currentTimeMillis();

        public Token(String accessToken, long expiresIn) {
            this.access_token = accessToken;
            this.expires_in = expiresIn;
        }

        public String getAccess_token() {
            return access_token;
        }

        public long getExpires_in() {
            return expires_in;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setExpires_in(long expires_in) {
            this.expires_in = expires_in;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        /**
         * Sets expiry one minute early so a token is renewed before the server rejects it; for
         * example expires_in 3600 gives now + 3,600,000 − 60,000 = now + 3,540,000 ms.
         */
        public void initExpiredTime() {
            long currentTime = System.currentTimeMillis();
            this.expiredTime = expires_in * 1000 - 60 * 1000 + currentTime;
        }

        /**
         * Compares the stored expiry with the current clock; the callers re-fetch a token on true.
         */
        public Boolean isExpired() {
            return expiredTime < System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "access='" + access_token;
        }
    }

    public String activate(AndroidDeviceVM vm) {
        return activate(vm, false);
    }

    /**
     * trial selects the trial endpoint instead of the normal activation endpoint; both return the
     * envelope's data string through executeCall.
     */
    public String activate(AndroidDeviceVM vm, boolean trial) {
        //当token为空或者token过期时，重新获取token
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas acvate:" + trial);
        Call<GeneralResponse<String>> activateCall;
        if (trial) {
            activateCall = freshSaasService.trial(vm, BEARER + appToken.getAccess_token());
        } else {
            activateCall = freshSaasService.activate(vm, BEARER + appToken.getAccess_token());
        }
        return executeCall(activateCall);
    }

    /**
     * Handled inline rather than through executeCall so that license-state codes become return
     * values instead of exceptions.
     */
    public ExceptionCode checkLicenseError(AndroidDeviceVM vm) {
        //当token为空或者token过期时，重新获取token
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        // Stored in the field before execute so that stopCheck can cancel it; a cancelled call
        // fails in execute and reaches the generic catch.
        checkCall = freshSaasService.check(vm, BEARER + appToken.getAccess_token());
        try {
            Response<GeneralResponse<Long>> response = checkCall.execute();
            int respCode = response.raw().code();
            String respMsg = response.raw().message();
            GeneralResponse<Long> body = response.body();
            // Any status outside 200–299, e.g. 401 or 503, becomes THIRDPART_SYSTEM_ERROR carrying
            // the status text and number.
            if (respCode < 200 || respCode > 299) {
                LogUtils.print("fresh saas ck code:" + respCode + ", msg:" + respMsg);
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, respMsg + "(" + respCode + ")");
            } else {
                // Result starts as SUCCESS, so an envelope code that matches neither license code
                // below is also returned as SUCCESS; a null body on a 2xx status raises a
                // NullPointerException that ends up as SYSTEM_ERROR_CLIENT.
                ExceptionCode result = ExceptionCode.SUCCESS;
                if (result.getCode().equals(body.getCode())) {
                } else if (ExceptionCode.LICENSE_DEACTIVATION.getCode().equals(body.getCode())) {
                    result = ExceptionCode.LICENSE_DEACTIVATION;
                } else if (ExceptionCode.LICENSE_ITEM_APP_KEY_ERROR.getCode().equals(body.getCode())) {
                    result = ExceptionCode.LICENSE_ITEM_APP_KEY_ERROR;
                }
                LogUtils.print("fresh saas ck result:" + result + ", msg:" + body);
                return result;
            }
        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            LogUtils.print("ck exception msg:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * Same status and envelope checks as executeCall, but the call is kept in a field so
     * stopDeActive can cancel it; returns 0 on success and throws otherwise.
     */
    public int deactivate(AndroidDeviceVM vm) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas de act");
        deactivateCall = freshSaasService.deactivate(vm, BEARER + appToken.getAccess_token());
        try {
            Response<GeneralResponse<Void>> response = deactivateCall.execute();
            int respCode = response.raw().code();
            String respMsg = response.raw().message();
            GeneralResponse<Void> body = response.body();
            if (respCode < 200 || respCode > 299) {
                LogUtils.print("fresh saas de fail2:" + response.raw());
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, respMsg + "(" + respCode + ")");
            } else {
                if (body.getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                    LogUtils.print("fresh saas de success");
                } else {
                    LogUtils.print("fresh saas de fail1:" + body);
                    // Maps the server's envelope code back to an ExceptionCode so callers can tell
                    // business rejections apart.
                    throw BusinessException.create(ExceptionCode.fromCode(body.getCode()), body.getMessage());
                }
            }
        } catch (BusinessException e) {
            LogUtils.print("fresh saas de fail3:" + e.getMessage());
            throw e;
        } catch (Exception e) {
            LogUtils.print("deactivate exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
        // Reached only on a 2xx status with a success code, since every other path throws.
        return 0;
    }

    /**
     * Reads the body as raw text and parses it with GeneralResponseGson so the custom
     * ProductLossConfig reader applies.
     */
    public ProductLossConfig getProductConfig(String deviceNo, String productNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        try {
            Response<ResponseBody> response = freshSaasService.getProductConfig(deviceNo, productNo, BEARER + appToken.getAccess_token()).execute();
            int respCode = response.raw().code();
            okhttp3.Response rawResponse = response.raw();
            if (respCode < 200 || respCode > 299) {
                LogUtils.print("fresh saas get config fail2:" + rawResponse);
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, rawResponse.message() + "(" + respCode + ")");
            } else {
                // string() reads the whole body into memory and closes it.
                String jsonRet = response.body().string();
                // The raw class literal makes the element type unchecked; the registered adapter
                // is what makes data a ProductLossConfig.
                GeneralResponse<ProductLossConfig> body = GeneralResponseGson.fromJson(jsonRet, GeneralResponse.class);
                if (body == null) {
                    LogUtils.print("fresh saas get config null:" + jsonRet);
                    throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, "服务器获取配置数据为null");
                }
                if (body.getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                    LogUtils.print("fresh saas get config success");
                } else {
                    LogUtils.print("fresh saas get config fail1:" + jsonRet);
                    throw BusinessException.create(ExceptionCode.fromCode(body.getCode()), body.getMessage());
                }
                return body.getData();
            }
        } catch (BusinessException e) {
            LogUtils.print("fresh saas get pro config fail busi exception:" + e);
            throw e;
        } catch (UnknownHostException e) {
            LogUtils.print("fresh saas get pro config unknown host:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException e) {
            LogUtils.print("fresh saas get pro config network on main exception:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            LogUtils.print("fresh saas get pro config exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, "获取配置数据出错:" + e.getMessage());
        }
    }

    /**
     * Two steps: an authenticated call returns a download URL, then that URL is fetched directly
     * with OkHttp and streamed to targetFile.
     */
    public void downloadProgram(Long programId, String targetFile) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas down program");
        Call<GeneralResponse<String>> downloadProgramCall = freshSaasService.getDownloadProgramUrl(programId, BEARER + appToken.getAccess_token());
        String downProgramUrl = executeCall(downloadProgramCall);
        // The direct request sends no bearer header; Connection: close asks the server to drop the
        // connection after this response rather than return it to the pool.
        Request request = new Request.Builder()
                .url(downProgramUrl)
                .header("Connection", "close")
                .build();

        try {
            okhttp3.Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                // Closed before throwing because the body will never be read on this path.
                response.close();
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, response.message() + "(" + response.code() + ")");
            }
            ResponseBody responseBody = response.body();
            writeResponseBodyToDisk(responseBody, targetFile);
        } catch (Exception e) {
            LogUtils.print("downloadProgram exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * Same direct download as the second half of downloadProgram, for a URL the caller already
     * has; no token is fetched or sent.
     */
    public void downloadServerFile(String downloadServerFile, String targetFile) {
        Request request = new Request.Builder()
                .url(downloadServerFile)
                .header("Connection", "close")
                .build();
        try {
            okhttp3.Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, response.message() + "(" + response.code() + ")");
            }
            ResponseBody responseBody = response.body();
            writeResponseBodyToDisk(responseBody, targetFile);
        } catch (Exception e) {
            LogUtils.print("downloadServerFile exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * Returns the envelope's data string for the given client id.
     */
    public String getMQTTPassword(String clientId) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get mq pwd");
        Call<GeneralResponse<String>> mqttPasswordCall = freshSaasService.getMQTTPassword(clientId, BEARER + appToken.getAccess_token());
        return executeCall(mqttPasswordCall);
    }

    /**
     * Same flow as getMQTTPassword, keyed by license number instead of client id.
     */
    public String getMqttTokenByLicenseNo(String licenseNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get mq token");
        Call<GeneralResponse<String>> mqttTokenCall = freshSaasService.getMqttToken(licenseNo, BEARER + appToken.getAccess_token());
        return executeCall(mqttTokenCall);
    }

    /**
     * startTime is passed through unchanged to the service, which returns the products as the
     * envelope's data list.
     */
    public List<CommodityResp> fetchProduct(String deviceId, long startTime) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas fetch product");
        Call<GeneralResponse<List<CommodityResp>>> fetchProductCall = freshSaasService.fetchProduct(deviceId, startTime, BEARER + appToken.getAccess_token());
        return executeCall(fetchProductCall);
    }

    /**
     * The boolean is sent as 1 or 0, and the trade time as a UTC ISO-8601 string.
     */
    public void setProductSelling(String deviceId, String productId, Long trade_time, boolean sellingStatus) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        // A null trade_time fails on unboxing here, before any request is sent.
        String tradeTime = timeStampToUtc(trade_time);
        LogUtils.print("fresh saas set product selling:" + productId + ", sel:" + sellingStatus);
        executeCall(freshSaasService.setProductSelling(deviceId, productId, tradeTime, sellingStatus ? 1 : 0, BEARER + appToken.getAccess_token()));
    }

    public void uploadProduct(List<CommodityReq> commodity) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        // Logs null rather than failing when the list is null; the list is sent as given.
        LogUtils.print("fresh saas upload product, size:" + (commodity == null ? null : commodity.size()));
        executeCall(freshSaasService.uploadProduct(commodity, BEARER + appToken.getAccess_token()));
    }


    /**
     * Sends the version triple plus device and product numbers as separate parameters taken from
     * the view model.
     */
    public ProductVersion getLatestVersion(AppUpdateVM vm) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get last v");
        Call<GeneralResponse<ProductVersion>> lastVersionCall = freshSaasService.getLatestVersion(vm.getMajorVersion(), vm.getMinorVersion(), vm.getBuildNumber(), vm.getDeviceNo(), vm.getProductNo(), BEARER + appToken.getAccess_token());
        return executeCall(lastVersionCall);
    }

    /**
     * Sends device number, current model version and platform; the envelope's data is returned as
     * the latest version DTO.
     */
    public LatestVersionDTO getLatestModelVersion(ModelVersionVO vm) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get latest model enter:" + vm);
        Call<GeneralResponse<LatestVersionDTO>> lastVersionCall = freshSaasService.getLatestModelVersion(vm.getDeviceNo(), vm.getVersion(), vm.getPlatform(), BEARER + appToken.getAccess_token());
        return executeCall(lastVersionCall);
    }

    public FreshDownloadListener getFreshDownloadListener() {
        return freshDownloadListener;
    }

    public void setFreshDownloadListener(FreshDownloadListener freshDownloadListener) {
        this.freshDownloadListener = freshDownloadListener;
    }

    /**
     * Treats null, the empty string and the literal texts null, [null], {null}, [] and {} as
     * having no content.
     */
    public static boolean isStringNull(String s) {
        return s == null || "".equals(s) || "null".equals(s) || "[null]".equals(s) || "{null}".equals(s) || "[]".equals(s) || "{}".equals(s);
    }

    /**
     * Reads one JSON object into a ProductLossConfig; a bad key is logged and skipped rather than
     * failing the whole object.
     */
    public ProductLossConfig readProductLossConfig(JsonReader reader) throws IOException {
        ProductLossConfig productLossConfig = new ProductLossConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            String value = null;
            try {
                // Every value must be a JSON string or number; for example key_products must
                // arrive as a string containing a JSON array, not as an array.
                value = reader.nextString();
            } catch (Exception e) {
                LogUtils.print("parse ProductLossConfig parse value exception, key:" + key + ", val:" + value + ", exception:" + e.getMessage());
                reader.skipValue();
                continue;
            }
            try {
                // Unknown keys match no case and are dropped, since their value has already been
                // consumed.
                switch (key) {
                    case "monitoring_start_time":
                        productLossConfig.monitoring_start_time = value;
                        break;
                    case "monitoring_end_time":
                        productLossConfig.monitoring_end_time = value;
                        break;
                    case "mark_recognition_rate":
                        // A non-numeric value such as "" or "abc" throws NumberFormatException,
                        // caught below, leaving the field at its default.
                        productLossConfig.mark_recognition_rate = Double.parseDouble(value);
                        break;
                    case "mark_recognition_price":
                        productLossConfig.mark_recognition_price = Double.parseDouble(value);
                        break;
                    case "peel_weight":
                        productLossConfig.peel_weight = Double.parseDouble(value);
                        break;
                    case "price_adjustment_range":
                        productLossConfig.price_adjustment_range = Double.parseDouble(value);
                        break;
                    case "price_adjustment_amount":
                        productLossConfig.price_adjustment_amount = Double.parseDouble(value);
                        break;
                    case "total_price_adjustment_range":
                        productLossConfig.total_price_adjustment_range = Double.parseDouble(value);
                        break;
                    case "total_price_adjustment_amount":
                        productLossConfig.total_price_adjustment_amount = Double.parseDouble(value);
                        break;
                    case "single_discount":
                        productLossConfig.single_discount = Double.parseDouble(value);
                        break;
                    case "global_discount":
                        productLossConfig.global_discount = Double.parseDouble(value);
                        break;
                    case "exception_discount":
                        productLossConfig.exception_discount = value;
                        break;
                    case "exception_mark_switch":
                        productLossConfig.exception_mark_switch = value;
                        break;
                    case "exception_peel":
                        productLossConfig.exception_peel = value;
                        break;
                    case "exception_price_adjustment":
                        productLossConfig.exception_price_adjustment = value;
                        break;
                    case "key_products":
                        // Normalises empty forms, e.g. "null" or "", to "[]" so the field ends as
                        // an empty list rather than unset.
                        if (isStringNull(value)) {
                            value = "[]";
                        }
                        productLossConfig.key_products = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            // A value that parses to something other than an array throws in
                            // getAsJsonArray; the inner catch keeps the list already created,
                            // empty or holding the elements read before the failure.
                            JsonArray jsonArray = JsonParser.parseReader(new StringReader(value)).getAsJsonArray();
                            for (JsonElement o : jsonArray) {
                                ProductLossConfig.KeyProductsBean keyProductsBean = gson.fromJson(o, ProductLossConfig.KeyProductsBean.class);
                                productLossConfig.key_products.add(keyProductsBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "white_list":
                        if (isStringNull(value)) {
                            value = "[]";
                        }
                        productLossConfig.white_list = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            JsonArray jsonArray = JsonParser.parseReader(new StringReader(value)).getAsJsonArray();
                            for (JsonElement o : jsonArray) {
                                ProductLossConfig.WhiteListBean whiteListBean = gson.fromJson(o, ProductLossConfig.WhiteListBean.class);
                                productLossConfig.white_list.add(whiteListBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } catch (Exception e) {
                LogUtils.print("parse ProductLossConfig exception:" + e.getMessage() + ", key:" + key + ", value:" + value);
            }
        }
        reader.endObject();
        return productLossConfig;
    }

    /**
     * Writes deviceNo into the caller's record object before sending it, so the change is visible
     * to the caller afterwards.
     */
    public void createUpdateHistory(AppUpdatedRecordVM updatedRecordVM, String deviceNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        updatedRecordVM.getOldVersion().setDeviceNo(deviceNo);
        Call<GeneralResponse<Void>> createUpdateHistoryCall = freshSaasService.createUpdateHistory(updatedRecordVM, BEARER + appToken.getAccess_token());
        executeCall(createUpdateHistoryCall);
    }

    /**
     * Sends the model upgrade record as given; only the envelope is checked, and its data is
     * ignored.
     */
    public void createUpdateModelHistory(UpgModelradeRecordVO upgModelradeRecordVO) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        Call<GeneralResponse<Void>> createUpdateHistoryCall = freshSaasService.addModelUpgradeRecord(upgModelradeRecordVO, BEARER + appToken.getAccess_token());
        executeCall(createUpdateHistoryCall);
    }

    /**
     * Exchanges an old license number for the server's LicenseNoBean.
     */
    public LicenseNoBean getLicenseNo(String oldLicenseNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        Call<GeneralResponse<LicenseNoBean>> licenseNoCall = freshSaasService.getLicenseNo(oldLicenseNo, BEARER + appToken.getAccess_token());
        return executeCall(licenseNoCall);

    }

    /**
     * Shared unwrapping for Retrofit calls: a 2xx status and the SUCCESS envelope code return
     * data, and every failure becomes a BusinessException.
     */
    private <T> T executeCall(Call<GeneralResponse<T>> call) {
        try {
            Response<GeneralResponse<T>> response = call.execute();
            int respCode = response.raw().code();
            String respMsg = response.raw().message();
            GeneralResponse<T> body = response.body();
            // Status text and number are kept in the message, e.g. "Not Found(404)".
            if (respCode < 200 || respCode > 299) {
                LogUtils.print("fresh saas exec fail2:" + response.raw());
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, respMsg + "(" + respCode + ")");
            } else {
                // A null body on a 2xx status throws here and surfaces as SYSTEM_ERROR_CLIENT
                // through the generic catch.
                if (body.getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                    LogUtils.print("fresh saas exec success");
                } else {
                    LogUtils.print("fresh saas exec fail1:" + body);
                    throw BusinessException.create(ExceptionCode.fromCode(body.getCode()), body.getMessage());
                }
                // May be null even on success, for example for the Void calls whose results are
                // discarded.
                return body.getData();
            }
        } catch (BusinessException e) {
            LogUtils.print("fresh saas exec fail busi exception:" + e);
            throw e;
        } catch (UnknownHostException e) {
            LogUtils.print("fresh saas exec unknown host:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException e) {
            LogUtils.print("fresh saas getToken network on main exception:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            LogUtils.print("executeCall exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * authStr may be sent with or without the Basic prefix; the call goes through Retrofit, but
     * the body is converted by hand.
     */
    public Token getToken(String authStr) {
        if (!authStr.startsWith(BASIC)) {
            authStr = BASIC + authStr;
        }
        Call<ResponseBody> tokenCall = freshSaasService.token(GRANT_TYPE, authStr);
        Response<ResponseBody> response = null;
        try {
            response = tokenCall.execute();
            okhttp3.Response rawResponse = response.raw();
            // Only exactly 200 is accepted here, so another 2xx status is also treated as a
            // failure.
            if (rawResponse.code() != 200) {
                String msg = rawResponse.message() + "(" + rawResponse.code() + ")";
                LogUtils.print("fresh saas getToken fail, msg:" + msg);
                throw BusinessException.create(ExceptionCode.SYSTEM_ERROR, msg);
            }
            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            // Asks GsonConverterFactory for a Token body converter, then casts it to BodyConverter
            // to run convert on the raw body.
            Converter<ResponseBody, ?> converter = gsonConverterFactory.responseBodyConverter(Token.class, null, null);
            Token token = (Token) ((BodyConverter) converter).convert(response.body());
            // Must run before the token is cached; it is what sets the expiry that isExpired
            // compares against.
            token.initExpiredTime();
            LogUtils.print("fresh saas token success");
            return token;
        } catch (BusinessException e) {
            LogUtils.print("fresh saas getToken fail busi exception:" + e);
            throw e;
        } catch (UnknownHostException e) {
            LogUtils.print("fresh saas getToken unknown host:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException e) {
            LogUtils.print("fresh saas getToken network on main exception:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            // Once a response exists, other failures such as a conversion error report the raw
            // response's text instead of the exception message.
            if (response != null) {
                LogUtils.print("getToken exception execute:" + Log.getStackTraceString(e) + ", execute:" + response.raw());
                throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, response.raw().toString());
            } else {
                LogUtils.print("getToken exception else:" + Log.getStackTraceString(e));
            }
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * One configured value sets the connect, write and read timeouts alike.
     */
    private OkHttpClient getOkHttpClient(FreshSaasClientConfig freshSaasClientConfig) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);
        // Stored in the field as well as returned, because the downloads use this client directly.
        okHttpClient = okHttpBuilder.build();
        return okHttpClient;
    }

    //保存文件
    private void writeResponseBodyToDisk(ResponseBody responseBody, String path) throws IOException {

        // Fires before the file is opened, so a start may be followed by an exception without any
        // progress.
        if (freshDownloadListener != null) {
            freshDownloadListener.onDownloadStart();
        }
        File futureStudioIconFile = new File(path);
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            // Read before streaming; with full 4096-byte reads, a 10000-byte body reports progress
            // at 4096, 8192 and 10000 bytes.
            long fileSize = responseBody.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(futureStudioIconFile);

            // Read returns -1 at end of stream; each chunk is written with its real length, since
            // the last read is usually short.
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                if (freshDownloadListener != null) {
                    freshDownloadListener.onDownloadProgress(fileSizeDownloaded, fileSize);
                }
            }
            outputStream.flush();
            if (freshDownloadListener != null) {
                freshDownloadListener.onDownloadSuccess();
            }
        } catch (Exception e) {
            LogUtils.print("fresh saas writeResponseBodyToDisk exception:" + e.getMessage());
            if (freshDownloadListener != null) {
                freshDownloadListener.onDownloadException(e);
            } else {
                throw e;
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    //时间戳转化为格林尼治时间
    public static String timeStampToUtc(long timeStamp) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe; for example 0
        // formats as 1970-01-01T00:00:00.000Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timeStamp));
    }

    //用于中断服务器操作
    public void stopDeActive() {
        // Safe to call before any deactivate has run; otherwise it cancels the last deactivate
        // call, and a blocked execute then fails with SYSTEM_ERROR_CLIENT.
        if (deactivateCall != null) {
            deactivateCall.cancel();
        }
    }

    /**
     * Cancels the most recent license check the same way; it has no effect if none has been
     * started.
     */
    public void stopCheck() {
        if (checkCall != null) {
            checkCall.cancel();
        }
    }

}
