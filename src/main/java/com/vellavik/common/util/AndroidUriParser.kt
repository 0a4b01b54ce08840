/*
 * Implements UriParser by passing the string straight to the platform Uri.parse.
 */
package com.vellavik.common.util

import android.net.Uri

class AndroidUriParser : UriParser {
    override fun parse(uri: String): Uri = Uri.parse(uri)
}
