package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyXPageNameInterceptor

/**
 * Adds the current screen's name as the x-page-name header; one class, named here for the common
 * network clients.
 */
@Suppress("DEPRECATION")
typealias XPageNameInterceptor = LegacyXPageNameInterceptor
