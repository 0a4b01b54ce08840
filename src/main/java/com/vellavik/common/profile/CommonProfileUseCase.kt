/*
 * Adapts the coroutine profile fetch to RxJava so older Rx code can call it.
 */
package com.vellavik.common.profile

import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * The logged-in user's profile fetched from the server, for the Rx callers.
 */
class CommonProfileUseCase @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase
) {

    /**
     * Each subscription starts a new fetch, and an exception from getProfile arrives as onError.
     */
    fun getFreshProfile(): Single<Profile.LoggedIn> = rxSingle { getProfileUseCase.getProfile() }
}
