package com.vellavik.common.auth

/**
 * Adds the stored (refreshed when due) bearer token to each request; one class, named here for
 * the app's network clients.
 */
@Suppress("DEPRECATION")
typealias AuthInterceptor = com.vellavik.apps.frameworks.services.network.AuthInterceptor
