/*
 * Retrofit builds the implementation; each subscription of the returned Single sends one GET for
 * the account.
 */
package com.vellavik.apps.frameworks.services.authentication;

import com.vellavik.apps.consumables.auth.UserAccount;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * The signed-in user's account at the API (bearer token from the login server).
 */
public interface VellavikAccountService {

    @GET("accountservice/api/account")
    Single<UserAccount> getUserAccount();
}
