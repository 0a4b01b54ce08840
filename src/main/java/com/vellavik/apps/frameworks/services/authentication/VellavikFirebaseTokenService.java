/*
 * Retrofit interface whose one GET answers with the custom token that STS4AuthStateService hands
 * to Firebase.
 */
package com.vellavik.apps.frameworks.services.authentication;

import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Issues a Firebase custom token for the account the bearer token belongs to.
 */
public interface VellavikFirebaseTokenService {

    @GET("firebaseservice/api/token")
    Single<FirebaseCustomToken> getFirebaseCustomToken();
}
