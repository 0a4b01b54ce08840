/*
 * Wraps the JDK's UUID and MessageDigest calls; md5 and sha256 return a Digest whose hex gives the
 * text form.
 */
package com.vellavik.firebase.utils

import java.security.MessageDigest
import java.util.UUID

/**
 * Hashes and random ids for database keys and request ids.
 */
object Crypto {

    /** A random (version 4) UUID in its usual 36-character form. */
    fun uuid4(): String = UUID.randomUUID().toString()

    fun md5(bytes: ByteArray): Digest = Digest(MessageDigest.getInstance("MD5").digest(bytes))

    fun sha256(bytes: ByteArray): Digest = Digest(MessageDigest.getInstance("SHA-256").digest(bytes))

    /**
     * Masking with 0xff prints byte -1 as ff rather than ffffffff; an MD5 gives 32 hex characters
     * and a SHA-256 gives 64.
     */
    class Digest(val bytes: ByteArray) {
        /** Lower-case hex, two characters per byte. */
        val hex: String
            get() = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
