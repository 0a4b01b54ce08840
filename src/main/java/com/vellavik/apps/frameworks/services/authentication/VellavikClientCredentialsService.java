/*
 * Retrofit turns the call into a form-encoded POST with grant_type and scope, one request per
 * subscription of the Single.
 */
package com.vellavik.apps.frameworks.services.authentication;

import com.vellavik.apps.consumables.auth.AnonymousAccessToken;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The login server's token endpoint for the app's own client (client id and secret sent as basic
 * auth): the anonymous user's access token.
 */
public interface VellavikClientCredentialsService {

    /**
     * FormUrlEncoded is required for the Field parameters; Retrofit rejects Field without it.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Single<AnonymousAccessToken> requestAnonymousAccessToken(
        @Field("grant_type") String grantType,
        @Field("scope") String scope);
}
