// Stand-in for the Google Places SDK 2.x/3.x API (com.google.android.libraries.places; the served
// 6.x lacks the members the app calls, and maps are not rebuilt here): a client that searches a
// small address list it holds, with the SDK's call forms. No network.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        // Only the key is kept, and the context goes unused, unlike in the SDK.
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** Throws before initialize, as the SDK does. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(apiKey != null) { "Places must be initialized first." }
        return PlacesClient()
    }
}
