package com.vellavik.firebase.utils

import java.util.UUID

/**
 * Random ids (uuid4), as the request id of each call.
 */
object Crypto {
    fun uuid4(): String = UUID.randomUUID().toString()

}
