package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyXRequestIdInterceptor

/**
 * Adds a request id header to each call; one class, named here for the common network clients.
 */
@Suppress("DEPRECATION")
typealias XRequestIdInterceptor = LegacyXRequestIdInterceptor
