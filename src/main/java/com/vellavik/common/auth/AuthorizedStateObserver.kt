/*
 * Single-method contract through which view models such as ObservingViewModel follow the signed-in
 * state.
 */
package com.vellavik.common.auth

import com.vellavik.multiplatform.service.auth.profile.Profile
import io.reactivex.Observable

/**
 * Emits whether the stored token is valid, with the profile kind, whenever either changes.
 */
interface AuthorizedStateObserver {
    fun observeAuthorizedState(): Observable<Pair<Boolean, Profile>>
}
