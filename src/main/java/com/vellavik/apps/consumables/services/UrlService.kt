/*
 * Builds product share links from a map of catalog language to base URL read from a raw JSON
 * resource. The trimmed product number is appended to that base as one encoded path segment, with
 * '@' kept literal, so "123" becomes "@123".
 */
package com.vellavik.apps.consumables.services

import android.content.Context
import android.net.Uri

import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.utils.rawRes
import com.vellavik.common.util.UriParser
import com.vellavik.common.util.json.Json
import com.vellavik.multiplatform.utils.Sanitization
import com.squareup.moshi.Types

class UrlService(
    appContext: Context,
    private val uriParser: UriParser
) {

    private val sharingBaseUrls by appContext.rawRes(
        R.raw.share_baseurls, Json.moshi.adapter<Map<String, String>>(
        /* type = */ Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        )
    )

    fun getProductShareUrl(salesProductNumber: String, catalogLanguage: String): Uri {
        require(salesProductNumber.isNotEmpty()) { "SalesProductNumber has to be non null and not empty" }

        val trimmedSPN = Sanitization.trim(salesProductNumber)

        // A language missing from the map falls back to the "unknown" entry, and getValue throws
        // if that entry is absent too.
        val shareUrl = sharingBaseUrls[catalogLanguage] ?: sharingBaseUrls.getValue("unknown")
        return uriParser.parse(shareUrl)
            .buildUpon()
            .appendEncodedPath(Uri.encode("@$trimmedSPN", "@"))
            .build()
    }
}
