/*
 * Reads an OkHttp response body as UTF-8 text without consuming it. It returns an empty string
 * when there is no body or reading fails.
 */
package com.vellavik.apps.consumables.utils

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Response

fun Response.parseBody(): String {
  return try {
    body?.source()?.also {
      // Buffers the whole body, then reads a clone of the buffer so the original stays readable by
      // later consumers.
      it.request(Long.MAX_VALUE)
    }?.buffer
        ?.clone()
        ?.readString(Charset.forName("UTF-8")) ?: ""
  }
  catch (e: IOException) {
    ""
  }
}

/**
 * [Response.parseBody] in the call form of the interceptors.
 */
@JvmName("parseResponseBody")
fun parseBody(response: Response): String = response.parseBody()
