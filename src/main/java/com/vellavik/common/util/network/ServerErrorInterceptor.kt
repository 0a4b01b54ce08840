package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyServerErrorInterceptor

/**
 * The interceptor that turns the backend's error responses into exceptions with its error message;
 * one class, named here for the common network clients.
 */
@Suppress("DEPRECATION")
typealias ServerErrorInterceptor = LegacyServerErrorInterceptor
