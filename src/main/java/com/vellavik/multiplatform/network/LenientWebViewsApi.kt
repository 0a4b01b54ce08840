/*
 * Declares a suspend lookup that resolves a web view name, a locale and any extra string pairs to
 * a URL.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.web_views.WebViewName
import kotlin.Pair

interface LenientWebViewsApi {

    suspend fun getWebViewUrl(
        viewName: WebViewName,
        locale: String,
        vararg extraParams: Pair<String, String>,
    ): String

}
