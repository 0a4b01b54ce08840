/*
 * Builds a logged-in profile by wrapping the profile response from an authenticated auth API.
 */
package com.vellavik.multiplatform.service.auth.profile

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedAuthApi

/**
 * Callers may pass any AuthenticatedAuthApi instead of the shared default.
 */
internal class DefaultGetProfileUseCase(
    private val api: AuthenticatedAuthApi = AuthenticatedApi.auth
) : GetProfileUseCase {

    override suspend fun getProfile(): Profile.LoggedIn =
        Profile.LoggedIn(api.getProfile())
}
