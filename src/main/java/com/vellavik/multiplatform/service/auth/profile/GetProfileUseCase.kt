/*
 * Suspending contract that always yields a Profile.LoggedIn, never another Profile variant.
 */
package com.vellavik.multiplatform.service.auth.profile

interface GetProfileUseCase {
    suspend fun getProfile(): Profile.LoggedIn
}
