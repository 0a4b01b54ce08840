/*
 * Exception whose message names the WebViewName that could not be found.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.web_views.WebViewName

class NoWebViewFoundException(
    viewName: WebViewName,
) : Exception("No web view with name: $viewName was found")
