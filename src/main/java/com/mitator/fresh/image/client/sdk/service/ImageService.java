package com.mitator.fresh.image.client.sdk.service;

import com.mitator.fresh.image.client.response.GeneralResponse;
import com.mitator.fresh.image.client.sdk.vo.FreshImageReq;
import com.mitator.fresh.image.client.sdk.vo.FreshImageVM;
import com.mitator.fresh.image.client.sdk.vo.FreshNutritionReq;
import com.mitator.fresh.image.client.sdk.vo.FreshNutritionResp;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * @ClassName ImageService
 */
public interface ImageService {
    /**
     * 商品匹配图片
     */
    @POST("/scale-image/v2/search")
    Call<GeneralResponse<List<FreshImageVM>>> matchImage(@Body FreshImageReq params,
                                                        @Header("Authorization") String authorization);
    
    /**
     * 商品匹配图片,并且当未匹配时自动创建图片
     */
    @POST("/scale-image/v2/missing")
    Call<GeneralResponse<List<FreshImageVM>>> matchAndCreateIfNoImage(@Body FreshImageReq params,
                                                                     @Header("Authorization") String authorization);
    
    /**
     * 查询营养成分
     */
    @POST("/scale-image/v2/nutrition")
    Call<GeneralResponse<List<FreshNutritionResp>>> queryNutrition(@Body FreshNutritionReq params,
                                                          @Header("Authorization") String authorization);
}
