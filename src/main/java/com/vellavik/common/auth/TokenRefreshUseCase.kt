package com.vellavik.common.auth

import com.vellavik.apps.frameworks.services.network.LegacyTokenRefreshUseCase

/**
 * Refreshes the stored token through the refresh API, one refresh at a time; one class, named
 * here for the app's auth wiring.
 */
@Suppress("DEPRECATION")
typealias TokenRefreshUseCase = LegacyTokenRefreshUseCase
