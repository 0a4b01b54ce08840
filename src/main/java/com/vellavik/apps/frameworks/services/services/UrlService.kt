/*
 * Builds product share links by choosing a base URL for the user's culture from a locale-keyed map
 * in a raw JSON resource, falling back to the "unknown" entry. The product number is then appended
 * as one "@"-prefixed path segment.
 */
package com.vellavik.apps.frameworks.services.services

import android.content.Context
import android.net.Uri
import com.vellavik.apps.frameworks.services.R
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.util.AndroidUriParser
import com.vellavik.apps.frameworks.services.utils.VellavikNumbers
import com.vellavik.common.util.UriParser
import com.vellavik.common.extension.openRawResourceAsString
import com.vellavik.common.util.json.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UrlService(
    appContext: Context,
    private val god: God,
    private val uriParser: UriParser = AndroidUriParser()
) {
    /**
     * Specifies a base url (value) for a given locale (key).
     */
    private val sharingBaseUrls: Map<String, String> by object : ReadOnlyProperty<Any?, Map<String, String>> {

        private val adapter = Json.moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        )

        // Each read of sharingBaseUrls re-reads and re-parses the resource here, so no map is kept
        // between calls. A null parse result becomes a JsonDataException.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<String, String> =
            adapter.fromJson(appContext.resources.openRawResourceAsString(R.raw.share_baseurls))
                ?: throw JsonDataException("Parsed JSON from a raw res is invalid")
    }

    fun getProductShareUrl(salesProductNumber: String): Uri {
        // An empty number fails here with IllegalArgumentException.
        require(salesProductNumber.isNotEmpty()) { "SalesProductNumber has to be non null and not empty" }
        val correctSalesNumber = VellavikNumbers.trim(salesProductNumber)
        // If the culture key is absent, getValue on "unknown" throws NoSuchElementException when
        // that key is missing too.
        val urlBase = sharingBaseUrls[god.userCulture] ?: sharingBaseUrls.getValue("unknown")
        // Uri.encode keeps "@" literal and escapes the rest, so "123" becomes "@123".
        // appendEncodedPath then adds it without encoding it again.
        return uriParser.parse(urlBase)
            .buildUpon()
            .appendEncodedPath(Uri.encode("@$correctSalesNumber", "@"))
            .build()
    }
}
