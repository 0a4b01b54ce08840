package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyTokenAuthenticator

/**
 * The OkHttp authenticator that refreshes the token once after a 401 and retries the request;
 * one class, named here for the common network clients.
 */
@Suppress("DEPRECATION")
typealias TokenAuthenticator = LegacyTokenAuthenticator
