/*
 * OkHttp interceptor that tags each request passing through it with the current screen name in an
 * x-page-name header, then hands it on down the chain.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Deprecated("Use the network client from the multiplatform solution")
class LegacyXPageNameInterceptor(private val screenNameProvider: ScreenNameProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            appendPageName(chain.request(), screenNameProvider.currentScreenName)
        )
    }

    /**
     * addHeader keeps any x-page-name value already set and adds another beside it.
     */
    private fun appendPageName(request: Request, pageName: String): Request {
        return request.newBuilder()
            .addHeader(X_PAGE_NAME, pageName)
            .build()
    }

    companion object {
        private const val X_PAGE_NAME = "x-page-name"
    }
}
