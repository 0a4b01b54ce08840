/*
 * Shows a raw resource in a WebView that fills its parent, with requests going through
 * ResourceWebViewInterceptor for the given locale; JavaScript is off unless enableJs is set.
 */
package com.vellavik.common.compose

import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.vellavik.common.info.ResourceWebViewInterceptor

@Composable
fun CommonWebView(
    locale: String,
    @RawRes rawRes: Int,
    allowScroll: Boolean,
    enableJs: Boolean = false
) {
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                isScrollContainer = allowScroll
                webViewClient = ResourceWebViewInterceptor(
                    context = it,
                    catalogLocale = locale,
                    lastClientForJsOperations = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !enableJs) {
                        null
                    } else {
                        // This reads the WebView's existing client before the assignment
                        // completes, and its getter needs API 26 (O), hence the version check.
                        webViewClient
                    }
                )
                settings.javaScriptEnabled = enableJs
                // The factory runs only once, so later argument changes don't reload the page.
                loadUrl(ResourceWebViewInterceptor.createUrl(it, rawRes))
            }
        }
    )
}
