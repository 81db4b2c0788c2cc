/*
 * Declares the Retrofit endpoints that FreshEdgeClient calls for recognition, feedback, tokens,
 * products and software versions. Retrofit resolves each path against the configured server URL,
 * and because every path starts with "/", it is taken from the host root. Each method takes the
 * full Authorization header value as a parameter, so token handling stays in the client. Most
 * replies are typed as GeneralResponse so executeCall can unwrap them, while the token call
 * returns a raw body.
 */
package com.mitator.saas.fresh.sdk;

import com.mitator.saas.fresh.domain.edge.EdgeAppUpdateRecordResponse;
import com.mitator.saas.fresh.domain.edge.EdgeAppUpdatedRecordRequest;
import com.mitator.saas.fresh.domain.edge.EdgeProductBean;
import com.mitator.saas.fresh.domain.edge.EdgeProductVersionResponse;
import com.mitator.saas.fresh.domain.edge.EdgeRecognizeResponseBean;
import com.mitator.saas.fresh.response.GeneralResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FreshEdgeService {
    @Multipart
    @POST("/fresh/api/v2/recognize")
    Call<GeneralResponse<EdgeRecognizeResponseBean>> recognize(@Part MultipartBody.Part file, @Query("topK") int topK, @Query("licenseNo") String licenseNo, @Header("Authorization") String auth);

    /**
     * Differs from recognize only in the extra taskStatus query, which carries
     * RecognizeTaskStatus.value; the client uses this version.
     */
    @Multipart
    @POST("/fresh/api/v3/recognize")
    Call<GeneralResponse<EdgeRecognizeResponseBean>> recognizeV3(@Part MultipartBody.Part file, @Query("topK") int topK, @Query("licenseNo") String licenseNo, @Query("taskStatus") int taskStatus, @Header("Authorization") String auth);

    @GET("/fresh/api/v2/finish/tasks")
    Call<GeneralResponse<Void>> tasks(@Query("licenseNo") String licenseNo, @Header("Authorization") String auth);

    /**
     * Returns the raw body because the token reply has no GeneralResponse wrapper; FreshEdgeClient
     * converts it to Token itself.
     */
    @POST("/oauth/token")
    Call<ResponseBody> token(@Query("grant_type") String grantType, @Header("Authorization") String auth);

    @POST("/fresh/api/v2/feedback/{requestId}")
    Call<GeneralResponse<Void>> feedback(@Path("requestId") String requestId, @Body RequestBody feedbackBody, @Header("Authorization") String auth);

    @POST("/sfy-software/v1/versions/history")
    Call<GeneralResponse<EdgeAppUpdateRecordResponse>> createUpdateHistory(@Body EdgeAppUpdatedRecordRequest request, @Header("Authorization") String auth);

    /**
     * Returns only a URL string; the file itself is fetched by a separate plain GET.
     */
    @GET("/sfy-software/v1/versions/{id}/download")
    Call<GeneralResponse<String>> getDownloadProgramUrl(@Path("id") Long id, @Header("Authorization") String auth);

    /**
     * The from value is passed through unchanged as a query parameter.
     */
    @GET("/fresh/api/v2/products")
    Call<GeneralResponse<List<EdgeProductBean>>> getAllProducts(@Query("from") Long from, @Header("Authorization") String auth);

    @GET("/sfy-software/v1/versions/latest")
    Call<GeneralResponse<EdgeProductVersionResponse>> getLatestVersion(@Query("majorVersion") Integer majorVersion,
                                                                      @Query("minorVersion") Integer minorVersion,
                                                                      @Query("buildNumber") Integer buildNumber,
                                                                      @Query("deviceNo") String deviceNo,
                                                                      @Query("productNo") String productNo,
                                                                      @Query("clientIp") String clientIp,
                                                                      @Query("licenseNo") String licenseNo,
                                                                      @Header("Authorization") String auth);
}
