/*
 * Builds web view URLs. The two suspend methods ask the injected LenientWebViewsApi for a URL by
 * view name and locale, and the repair order one also passes material and serial numbers as named
 * extra pairs. Accessory page URLs are built locally without any API call.
 */
package com.vellavik.multiplatform.service.web_views

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.LenientWebViewsApi

internal class DefaultGetWebViewUseCase(
    private val api: LenientWebViewsApi = AuthenticatedApi.webViews
) : GetWebViewUseCase {

    override suspend fun getWebViewUrl(viewName: WebViewName, locale: String): String {
        return api.getWebViewUrl(viewName, locale)
    }

    override suspend fun getMachineRepairOrderWebViewUrl(
        locale: String,
        materialNumber: String,
        serialNumber: String
    ): String {
        return api.getWebViewUrl(
            WebViewName.RepairOrder,
            locale,
            "materialnumber" to materialNumber,
            "serialnumber" to serialNumber
        )
    }

    override fun getAccessoryWebPageUrl(locale: String, salesProductNumber: String?): String? {
        // A null or empty product number returns null before the locale is checked. An unlisted
        // locale also returns null, so "de-DE" yields null even with a product number.
        if (salesProductNumber.isNullOrEmpty()) return null

        return when (locale) {
            "fr-CA" -> "https://www.festoolcanada.com/fr-ca/@$salesProductNumber#Accessoires"
            "en-CA" -> "https://www.festoolcanada.com/en-ca/@$salesProductNumber#Accessories"
            "en-US" -> "https://www.festoolusa.com/@$salesProductNumber#Accessories"
            else -> null
        }
    }
}
