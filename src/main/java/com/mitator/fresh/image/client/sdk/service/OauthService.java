/*
 * Declares a Retrofit call that posts to the token endpoint with the grant type as a query
 * parameter and leaves the response body unparsed.
 */
package com.mitator.fresh.image.client.sdk.service;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @ClassName OauthService
 */
public interface OauthService {
    @POST("/account/oauth/token")
    Call<ResponseBody> token(@Query("grant_type") String grantType, @Header("Authorization") String authorization);
}
