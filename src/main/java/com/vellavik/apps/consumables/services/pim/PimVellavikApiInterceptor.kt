package com.vellavik.apps.consumables.services.pim

import android.content.Context
import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor which intercepts each PIM API call and modifies the http request headers so that the call contains
 * some additional information which is of need for the PIM API service.
 * @param appContext The application context
 * @param pimApiVersion The PimApiVersion which corresponds to the PIM API
 * @param appIdentifier The AppIdentifier which corresponds to the App
 */
class PimVellavikApiInterceptor(
    appContext: Context,
    private val pimApiVersion: PimApiVersion = PimApiVersion.Version1d0,
    private val appIdentifier: AppIdentifier
) : Interceptor {
    /**
     * Read once at construction, so every request carries the same app version values.
     */
    private val versionName = appContext.getVersionName()
    private val versionCode = appContext.getVersionCode()

    /**
     * header() replaces any existing value with the same name, so these values win over ones set
     * earlier on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Accept", "application/vnd.siren+json")
            .header("X-PIM-API-VERSION", pimApiVersion.versionName)
            .header("X-APP-IDENTIFIER", appIdentifier.appName)
            .header("X-APP-VERSION-NAME", versionName)
            .header("X-APP-VERSION-ID", versionCode.toString())
            .header("X-PLATFORM", "Android")
            .header("X-PLATFORM-VERSION", Build.VERSION.RELEASE)
            .build()

        return chain.proceed(request)
    }
}
