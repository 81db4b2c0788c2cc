/*
 * Declares the service endpoints as Retrofit calls whose relative paths resolve against the base
 * URL set in ApiClient. Gson parses typed responses into the response beans. Endpoints returning
 * Object get whatever generic structure Gson builds from the JSON, and ResponseBody endpoints
 * return raw bytes.
 */
package net;

import com.garsavel.kpos.bean.ReqCsDelStudyGoods;
import com.garsavel.kpos.bean.ReqCsFeedBack;
import com.garsavel.kpos.bean.ReqCsRegister;
import com.garsavel.kpos.bean.ReqCsSetImageCropConfig;
import com.garsavel.kpos.bean.RespCsGetImageCropConfig;
import com.garsavel.kpos.bean.RespCsRegister;
import com.garsavel.kpos.bean.RespRecResult;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChangShiApi {

    @GET("register")
    public Call<RespCsRegister> fetchRegisterStatus();

    @GET("config/image-crop")
    public Call<RespCsGetImageCropConfig> getImageCropConfig();

    @POST("register")
    public Call<RespCsRegister> register(@Body ReqCsRegister req);

    /**
     * Sends a POST with no parameters or body.
     */
    @POST("update-config")
    public Call<java.lang.Object> updateConfig();

    @POST("update-classifier")
    public Call<java.lang.Object> updateClassifier();

    @POST("prediction-feedback-simple")
    public Call<java.lang.Object> submitPredictionFeedback(@Body ReqCsFeedBack req);

    @POST("delete-dynamic-mapping")
    public Call<java.lang.Object> deleteDynamicMapping(@Body ReqCsDelStudyGoods req);

    @POST("reset-dynamic-mapping")
    public Call<java.lang.Object> resetDynamicMapping();

    /**
     * channelID replaces {channel_id} in the path, so a value of 3 posts to trials/3.
     */
    @POST("trials/{channel_id}")
    public Call<java.lang.Object> startTrial(@Path("channel_id") String channelID);


    @POST("config/image-crop")
    public Call<java.lang.Object> setImageCropConfig(@Body ReqCsSetImageCropConfig req);

    /**
     * ResponseBody responses carry unparsed bytes. CameraImagesCallback, for one, decodes those bytes
     * as a bitmap.
     */
    @GET("match-images")
    public Call<ResponseBody> getMatchImages(@Query("name") String name);

    @POST("download-match-images")
    public Call<java.lang.Object> downloadMatchImages();

    @GET("predict-product-simple")
    public Call<RespRecResult> predictProductSimple();

    @GET("camera-images")
    public Call<ResponseBody> getCameraImages();

    /**
     * Returns the metadata export as raw bytes, with no Gson parsing.
     */
    @GET("dynamic-mappings/export/metadata")
    public Call<ResponseBody> exportDynamicMappingMetadata();


    /**
     * Sent as multipart form data, with the single part carrying the metadata to import.
     */
    @POST("dynamic-mappings/import/metadata")
    @Multipart
    public Call<ResponseBody> importDynamicMappingMetadata(@Part MultipartBody.Part part);



}
