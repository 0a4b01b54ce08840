package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyRefreshApi

/**
 * The token refresh endpoint; the common network clients' name for it.
 */
@Suppress("DEPRECATION")
interface RefreshApi : LegacyRefreshApi
