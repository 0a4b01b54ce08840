/*
 * Carries one account-deleted flag and is Serializable, so it can be serialized whole.
 */
package com.vellavik.multiplatform.feature.splash

import java.io.Serializable

data class SplashScreenConfig(
    val isAccountDeleted: Boolean,
) : Serializable
