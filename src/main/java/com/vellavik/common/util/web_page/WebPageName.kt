/*
 * Each constant wraps the WebViewName passed to the web views lookup; PROFILE is the only page.
 */
package com.vellavik.common.util.web_page

import com.vellavik.multiplatform.service.web_views.WebViewName

/**
 * The web pages the app's older screens open, each with the web view the server knows it by.
 */
enum class WebPageName(val webViewName: WebViewName) {
    PROFILE(WebViewName.Profile)
}
