package com.vellavik.apps.frameworks.services.utils

import java.security.MessageDigest

/**
 * The SHA-256 digest of the string's UTF-8 bytes, in lower-case hex.
 */
fun String.getSHA256Hash(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
