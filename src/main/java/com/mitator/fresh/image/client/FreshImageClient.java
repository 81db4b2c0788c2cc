/*
 * Provides one process-wide client for an image-matching and nutrition HTTP service. The private
 * constructor builds a single Retrofit instance on a configured OkHttp client and derives the
 * OAuth and image service proxies from it. Each public query first calls getToken, which keeps a
 * cached Token and fetches a fresh one through a client-credentials request when none exists or it
 * has expired. The query then passes the prepared call to RestUtils.executeCall. The first
 * getInstance call must supply the config; later calls return the same instance and ignore any
 * config they are given.
 */
package com.mitator.fresh.image.client;

import com.mitator.fresh.image.client.config.FreshImageClientConfig;
import com.mitator.fresh.image.client.exception.BusinessException;
import com.mitator.fresh.image.client.exception.ExceptionCode;
import com.mitator.fresh.image.client.sdk.service.ImageService;
import com.mitator.fresh.image.client.sdk.service.OauthService;
import com.mitator.fresh.image.client.sdk.vo.FreshImageReq;
import com.mitator.fresh.image.client.sdk.vo.FreshImageVM;
import com.mitator.fresh.image.client.sdk.vo.FreshNutritionReq;
import com.mitator.fresh.image.client.sdk.vo.FreshNutritionResp;
import com.mitator.fresh.image.client.utils.RestUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;


import retrofit2.converter.gson.GsonConverterFactory;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSON;

/**
 *
 * @description 客户端SDK的入口类
 */

public class FreshImageClient {

    /**
     * Proxy for the token endpoint; only doGetToken uses it.
     */
    private OauthService oauthService;

    /**
     * Proxy for the matching and nutrition endpoints. Every call on it takes the bearer string
     * from getToken.
     */
    private ImageService dcService;
    private final FreshImageClientConfig clientConfig;


    private OkHttpClient okHttpClient;

    public static final String BEARER = "Bearer ";
    public static final String BASIC = "Basic ";
    public static final String GRANT_TYPE = "client_credentials";

    private static final Object lock = new Object();
    private static FreshImageClient sInstance = null;

    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Holds an access token and its lifetime. expiresIn is in milliseconds; expiredTime is an
     * absolute epoch-millisecond deadline.
     */
    public static class Token {
        private String tokenType = "Bearer";
        private Long expiredTime = System.currentTimeMillis();
        private String accessToken;
        private Long expiresIn;

        public Token(String accessToken, Long expiresIn) {
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            // The refresh deadline is set one minute before the real lifetime ends. For example,
            // expiresIn 7200000 gives a deadline 7140000 ms after construction, so the token is
            // replaced just before the server would reject it.
            this.expiredTime = this.expiresIn - 60 * 1000 + System.currentTimeMillis();

        }


        /**
         * Returns true once the current time has passed expiredTime, including the one-minute
         * margin.
         */
        public Boolean isExpired() {
            // update early
            return this.expiredTime < System.currentTimeMillis();
        }

        public boolean canEqual(Object o) {
            return o instanceof Token;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Token)) {
                return false;
            }
            Token other = (Token) o;
            // Equality also requires the other side's canEqual to accept this object, which keeps
            // the relation symmetric for subclasses. Each field is then compared, and two nulls
            // count as equal.
            if (!other.canEqual(this)) {
                return false;
            }
            Long thisExpiresIn = getExpiresIn();
            Long otherExpiresIn = other.getExpiresIn();
            if (thisExpiresIn == null ? otherExpiresIn != null : !thisExpiresIn.equals(otherExpiresIn)) {
                return false;
            }
            Long thisExpiredTime = getExpiredTime();
            Long otherExpiredTime = other.getExpiredTime();
            if (thisExpiredTime == null ? otherExpiredTime != null : !thisExpiredTime.equals(otherExpiredTime)) {
                return false;
            }
            String thisAccessToken = getAccessToken();
            String otherAccessToken = other.getAccessToken();
            if (thisAccessToken == null ? otherAccessToken != null : !thisAccessToken.equals(otherAccessToken)) {
                return false;
            }
            String thisTokenType = getTokenType();
            String otherTokenType = other.getTokenType();
            if (thisTokenType == null ? otherTokenType != null : !thisTokenType.equals(otherTokenType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Long thisExpiresIn = getExpiresIn();
            // The hash starts at 59 plus the hash of expiresIn (43 if null). Each later field
            // multiplies the running value by 59 and adds its own hash, or 43 for null.
            int result = (thisExpiresIn == null ? 43 : thisExpiresIn.hashCode()) + 59;
            Long thisExpiredTime = getExpiredTime();
            result = result * 59 + (thisExpiredTime == null ? 43 : thisExpiredTime.hashCode());
            String thisAccessToken = getAccessToken();
            result = result * 59 + (thisAccessToken == null ? 43 : thisAccessToken.hashCode());
            String thisTokenType = getTokenType();
            return result * 59 + (thisTokenType == null ? 43 : thisTokenType.hashCode());
        }

        public String getAccessToken() {
            return accessToken;
        }

        public Long getExpiredTime() {
            return expiredTime;
        }

        public Long getExpiresIn() {
            return expiresIn;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpiredTime(Long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setExpiresIn(Long expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        @Override
        public String toString() {
            return "FreshImageClient.Token(accessToken=" + getAccessToken() + ", tokenType=" + getTokenType()
                    + ", expiresIn=" + getExpiresIn() + ", expiredTime=" + getExpiredTime() + ")";
        }
    }

    /**
     * Cached token shared by all queries. It is replaced only in getToken.
     */
    private Token appToken = null;


    /**
     * @param clientConfig 客户端SDK配置
     */
    private FreshImageClient(FreshImageClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        Retrofit.Builder builder = new Retrofit.Builder();
        // 设置请求基路径
        builder.baseUrl(clientConfig.getServerUrl());
        // 设置自定义响应解析器
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // 设置客户端
        builder.client(getOkHttpClient(clientConfig));
        // Both service proxies come from this one Retrofit instance, so they share the base URL,
        // the Gson converter and the OkHttp client.
        Retrofit retrofit = builder.build();
        this.oauthService = retrofit.create(OauthService.class);
        this.dcService = retrofit.create(ImageService.class);
    }

    /**
     * @Description 初始化okhttp
     */
    private OkHttpClient getOkHttpClient(FreshImageClientConfig clientConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same config value is used for the read, write and connect timeouts, each in seconds.
        builder.readTimeout(clientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        builder.writeTimeout(clientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        builder.connectTimeout(clientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS);
        // Turning off automatic retry means a connection failure surfaces at once as an
        // IOException instead of being retried quietly.
        builder.retryOnConnectionFailure(false);
        okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * @Description 获取访问令牌
     */
    private FreshImageClient.Token doGetToken() {
        try {
            // 基于client认证方式
            retrofit2.Response response = oauthService.token(GRANT_TYPE, BASIC + clientConfig.getAppAuth()).execute();
            // Only HTTP 200 is parsed. Any other status throws INVALID_PASSWORD_ERROR with the
            // HTTP status message attached.
            Response rawResponse = response.raw();
            // 非200错误
            if (rawResponse.code() == 200 ) {
                String str = ((ResponseBody) response.body()).string();
                JSONObject bodyJSONObject = JSON.parseObject(str);
                // A body containing id_token gets a fixed two-hour lifetime. Otherwise
                // access_token is used, and expires_in is read as seconds and converted to
                // milliseconds, so 3600 becomes 3600000.
                if (bodyJSONObject.containsKey("id_token")) {
                    // 返回简版id_token
                    return new FreshImageClient.Token(bodyJSONObject.getString("id_token"), 2 * 60 * 60 * 1000L); //默认两小时有效期
                } else {
                    // 返回标准Token
                    return new FreshImageClient.Token(bodyJSONObject.getString("access_token"), TypeUtils.castToLong(bodyJSONObject.get("expires_in")) * 1000L);

                }
            } else {
                throw BusinessException.create(ExceptionCode.INVALID_PASSWORD_ERROR, rawResponse.message());
            }
        } catch (IOException e) {
            // Network or body-reading failures become an unchecked SYSTEM_ERROR BusinessException,
            // so callers see a single exception type for every failure.
            e.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR, e.getMessage());
        }
    }

    public static FreshImageClient getInstance(FreshImageClientConfig clientConfig) {
        // The lock makes concurrent first calls create exactly one instance. Once an instance
        // exists, the config argument has no effect.
        synchronized (lock) {
            if (null == sInstance) {
                sInstance = new FreshImageClient(clientConfig);
            }
        }
        return sInstance;
    }

    public static FreshImageClient getInstance() {
        // Throws if no config-taking getInstance call has created the instance yet.
        if(sInstance==null){
            throw new RuntimeException("ImageClient.getInstance(ImageClientConfig) should be called first.");
        }
        return sInstance;

    }

    public String getToken() {
        // A token is fetched on first use or once the cached one has expired. This may add a
        // blocking token request before the actual service call.
        if (appToken == null || appToken.isExpired()) {
            appToken = doGetToken();
        }
        // The result is the Authorization header value, for example "Bearer " followed by the
        // token text.
        return BEARER + appToken.getAccessToken();
    }

    /**
     * @Description 匹配图片，无匹配时创建
     * @param FreshImageReq 图片匹配请求参数
     */
    public List<FreshImageVM> matchAndCreateIfNoImage(FreshImageReq FreshImageReq){

        // The token is obtained before the call is built, so a token failure throws before any
        // image request is sent.
        return RestUtils.executeCall(this.dcService.matchAndCreateIfNoImage(FreshImageReq, getToken()));
    }

    public List<FreshImageVM> matchImage(FreshImageReq FreshImageReq){

        return RestUtils.executeCall(this.dcService.matchImage(FreshImageReq, getToken()));
    }

    /**
     * @param FreshNutritionReq 生鲜产品营养查询请求参数
     * @return 产品营养列表
     */
    public List<FreshNutritionResp> queryNutrition(FreshNutritionReq FreshNutritionReq){
        // Follows the same pattern as the image calls: fetch the bearer token, build the call,
        // then let RestUtils.executeCall run it and return the result list.
        return RestUtils.executeCall(this.dcService.queryNutrition(FreshNutritionReq, getToken()));
    }


}
