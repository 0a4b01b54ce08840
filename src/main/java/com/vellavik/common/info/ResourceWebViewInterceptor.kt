/*
 * A WebViewClient that serves app raw and font resources for URLs on one internal host, and hands
 * other web, mail and phone links to outside activities. createUrl builds such URLs, and
 * shouldInterceptRequest maps them back through getResourceId to a resource stream with a MIME
 * type taken from the resource's file extension. Once a page finishes, the view's client is
 * swapped to lastClientForJsOperations if one was given.
 */
package com.vellavik.common.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.AnyThread
import androidx.annotation.FontRes
import androidx.annotation.RawRes

import com.vellavik.common.extension.createContextWithNewLocale

import io.github.aakira.napier.Napier

/**
 * Intercepts WebView requests. URLs pointing at internal resources are loaded from raw or font resources.
 */
internal class ResourceWebViewInterceptor(
    private val context: Context,
    private val catalogLocale: String,
    private val lastClientForJsOperations: WebViewClient? = null
) : WebViewClient() {
    companion object {
        /**
         * Appends the resource's entry name as the single path segment, which is the only shape
         * getResourceId accepts.
         */
        fun createUrl(context: Context, @RawRes @FontRes resId: Int): String {
            return RESOURCE_BASE_URI.buildUpon()
                .appendPath(context.resources.getResourceEntryName(resId))
                .build().toString()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        lastClientForJsOperations?.let {
            if (view != null) view.webViewClient = it
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url
        val urlString = url.toString()

        // return false = continue to load the url
        return if (getResourceId(url, "raw") != null) {
            false
        } else if (urlString.startsWith("http") || urlString.startsWith("mailto")// mailto startswith
            || urlString.startsWith("tel")// tel startswith
        ) {
            // Returning true stops the WebView from loading the link itself after the view intent
            // is launched.
            true.also {
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
            }
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    // Serves raw and font resources for internal resource URLs.
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        val srcUri = request.url
        val rawResId = getResourceId(srcUri, "raw")

        val fontResId = getResourceId(srcUri, "font")
        // A name found as both a raw and a font resource resolves to the raw one.
        return if (rawResId != null) {
            openRawResWebResourceResponse(request, rawResId)
        } else if (fontResId != null) {
            openRawResWebResourceResponse(request, fontResId)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    private fun getResourceId(url: Uri, defType: String): Int? {
        @Suppress("NAME_SHADOWING")
        // Check if URI is internal
        val url = url
            .takeIf { it.scheme == RESOURCE_BASE_URI.scheme }
            ?.takeIf { it.authority == RESOURCE_BASE_URI.authority }
            ?: return null

        val pathSegments = url.pathSegments
        if (pathSegments.size != 1) return null
        // Remove the Android File Extension
        val fileName = REGEX_FILE_EXTENSION.replace(pathSegments[0], "")
        // getIdentifier returns 0 when nothing matches, which becomes null here.
        context.resources.getIdentifier(fileName, defType, context.packageName).takeIf { it != 0 }?.let { return it }
        return null
    }

    private fun openRawResWebResourceResponse(webResourceRequest: WebResourceRequest, @RawRes rawId: Int): WebResourceResponse {
        val message = "Intercepting WebView Request \"${webResourceRequest.url}\" to open a raw resource"
        // If logging fails, the message is logged again with an explicit tag.
        try {
            Napier.d(message, tag = null)
        } catch (e: Throwable) {
            Napier.d(message, tag = "SharedLogger")
        }
        // The stream is opened from a context created for catalogLocale rather than from the
        // stored context, and fonts get the same UTF-8 encoding.
        return WebResourceResponse(
            context.getMimeType(rawId), "UTF-8",
            createContextWithNewLocale(context, catalogLocale).resources.openRawResource(rawId)
        )
    }
}

/**
 * Strips a final dot and up to four characters after it, so privacy_policy.html becomes
 * privacy_policy, while names without a dot pass unchanged.
 */
private val REGEX_FILE_EXTENSION = """[.].{0,4}$""".toRegex()

private val RESOURCE_BASE_URI: Uri = Uri.parse("http://internal-app-resource")

@AnyThread
private fun Context.getMimeType(@RawRes @FontRes resID: Int, fallbackMimeType: String = "text/plain"): String {
    val value = TypedValue()
    resources.getValue(resID, value, true)
    // getValue with resolved references puts the resource's file path in value.string. A path
    // ending in .html gives html and then text/html, while a missing or unknown extension falls
    // back to the default.
    return MimeTypeMap.getFileExtensionFromUrl(value.string?.toString())
        .takeUnless { it.isBlank() }
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        ?: fallbackMimeType
}
