/*
 * Contract for parsing a string into an android.net.Uri; AndroidUriParser delegates to Uri.parse.
 */
package com.vellavik.common.util

import android.net.Uri

interface UriParser {
  fun parse(uri: String): Uri
}
