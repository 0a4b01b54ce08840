package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyRefreshApi

/**
 * The token refresh endpoint; one interface, named here for the common network clients.
 */
@Suppress("DEPRECATION")
typealias RefreshApi = LegacyRefreshApi
