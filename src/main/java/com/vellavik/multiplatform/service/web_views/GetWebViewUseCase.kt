package com.vellavik.multiplatform.service.web_views

/**
 * The two suspend lookups go through the web views API, while the accessory link is built locally
 * without a call.
 */
interface GetWebViewUseCase {

    /**
     * Gets the Web View URL.
     */
    suspend fun getWebViewUrl(viewName: WebViewName, locale: String): String

    /**
     * Gets the Machine Repair Order web view url.
     */
    suspend fun getMachineRepairOrderWebViewUrl(
        locale: String,
        materialNumber: String,
        serialNumber: String
    ): String

    /**
     * Create accessory web url.
     */
    fun getAccessoryWebPageUrl(locale: String, salesProductNumber: String?): String?
}
