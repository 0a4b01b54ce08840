/*
 * IOException carrying an HTTP status code along with its message.
 */
package com.vellavik.apps.frameworks.services.network

import java.io.IOException

class AuthorizationException(val code: Int, override val message: String) : IOException(
    "HTTP $code, $message!"
)
