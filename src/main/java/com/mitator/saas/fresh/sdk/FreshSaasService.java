/*
 * Declares Retrofit endpoints for licensing, account tokens, store commodities, software updates
 * and model upgrades. Most calls return the GeneralResponse wrapper with a typed data field. The
 * token and product-config calls return a raw ResponseBody, so the caller has to parse those
 * replies. Every method takes the Authorization header value as an argument, so the caller
 * supplies and refreshes the credentials.
 */
package com.mitator.saas.fresh.sdk;

import com.mitator.saas.fresh.domain.ProductVersion;
import com.mitator.saas.fresh.domain.commodity.CommodityReq;
import com.mitator.saas.fresh.domain.commodity.CommodityResp;
import com.mitator.saas.fresh.domain.modelupdate.LatestVersionDTO;
import com.mitator.saas.fresh.domain.modelupdate.UpgModelradeRecordVO;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.response.LicenseNoBean;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;
import com.mitator.saas.fresh.vm.AppUpdatedRecordVM;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FreshSaasService {

    /**
     * 激活
     */
    @POST("/license/v2/android/activate")
    Call<GeneralResponse<String>> activate(@Body AndroidDeviceVM androidDeviceVM, @Header("Authorization") String auth);

    /**
     * 试用
     */
    @POST("/license/v2/android/trial")
    Call<GeneralResponse<String>> trial(@Body AndroidDeviceVM androidDeviceVM, @Header("Authorization") String auth);

    @GET("/account/jwt/{storeNo}")
    Call<com.mitator.saas.fresh.response.GeneralResponse<String>> getMQTTPassword(@Path("storeNo") String storeNo, @Header("Authorization") String auth);

    /**
     * The data field is a Long, unlike the activate and trial calls, which return a String.
     */
    @POST("/license/v1/android/check")
    Call<GeneralResponse<Long>> check(@Body AndroidDeviceVM androidDeviceVM, @Header("Authorization") String auth);

    @POST("/account/v1/commodity")
    Call<GeneralResponse<Void>> uploadProduct(@Body List<CommodityReq> commodities, @Header("Authorization") String auth);

    /**
     * Both storeNo and from are placed in the URL path rather than in the query string.
     */
    @GET("/account/v1/commodity/all/{storeNo}/{from}")
    Call<GeneralResponse<List<CommodityResp>>> fetchProduct(@Path("storeNo") String storeNo, @Path("from") Long from, @Header("Authorization") String auth);

    /**
     * All selection values go as query parameters on a PUT with no body; saleFlag is sent as a
     * plain int.
     */
    @PUT("/account/v1/commodity/stop/selling")
    Call<GeneralResponse<Void>> setProductSelling(@Query("storeNo") String storeNo,
                                                 @Query("plu") String plu,
                                                 @Query("endLastModifiedDate") String endLastModifiedDate,
                                                 @Query("saleFlag") int saleFlag,
                                                 @Header("Authorization") String auth);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * instead of the host root.
     */
    @GET("license/license/item/{licenseNo}")
    Call<GeneralResponse<LicenseNoBean>> getLicenseNo(@Path("licenseNo") String licenseNo,
                                                     @Header("Authorization") String auth);
    /**
     * Uses a different token path from FreshEdgeService and, like that one, returns the raw body.
     */
    @POST("/account/oauth/token")
    Call<ResponseBody> token(@Query("grant_type") String grantType, @Header("Authorization") String auth);

    @POST("/license/v1/android/deactivate")
    Call<GeneralResponse<Void>> deactivate(@Body AndroidDeviceVM androidDeviceVM, @Header("Authorization") String auth);

    @POST("/software/v1/versions/history")
    Call<GeneralResponse<Void>> createUpdateHistory(@Body AppUpdatedRecordVM updateHistoryRequest, @Header("Authorization") String auth);

    @POST("/model-share/v1/upgrade/record")
    Call<GeneralResponse<Void>> addModelUpgradeRecord(@Body UpgModelradeRecordVO updateHistoryRequest, @Header("Authorization") String auth);

    /**
     * Returns the raw ResponseBody, so the caller parses the configuration reply directly.
     */
    @GET("/software/product/config")
    Call<ResponseBody> getProductConfig(@Query("storeNo") String storeNo,
                               @Query("optionType") String type,
                               @Header("Authorization") String auth);

    @GET("/software/v1/versions/latest")
    Call<GeneralResponse<ProductVersion>> getLatestVersion(@Query("majorVersion") Integer majorVersion,
                                                          @Query("minorVersion") Integer minorVersion,
                                                          @Query("buildNumber") Integer buildNumber,
                                                          @Query("deviceNo") String deviceNo,
                                                          @Query("productNo") String productNo,
                                                          @Header("Authorization") String auth);

    /**
     * Uses the download-url path segment, unlike the edge service's /download path.
     */
    @GET("/software/v1/versions/{id}/download-url")
    Call<GeneralResponse<String>> getDownloadProgramUrl(@Path("id") Long id, @Header("Authorization") String auth);

    @GET("/model-share/v1/version")
    Call<GeneralResponse<LatestVersionDTO>> getLatestModelVersion(@Query("deviceNo") String deviceNo, @Query("version") String version,@Query("platform") String platform,  @Header("Authorization") String auth);

    /**
     * Adds fixed headers on top of the Authorization argument, and its path has no leading slash,
     * so it resolves relative to the base URL's path.
     */
    @GET("account/jwt/d/{licenseNo}")
    @Headers({"Content-Type: application/json", "charset:UTF-8", "Url:url"})
    Call<com.mitator.saas.fresh.response.GeneralResponse<String>> getMqttToken(@Path("licenseNo") String licenseNo, @Header("Authorization") String auth);
}
