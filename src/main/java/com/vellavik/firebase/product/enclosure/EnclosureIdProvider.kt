/*
 * Derives enclosure ids: a random UUID when there is no URL, otherwise the MD5 hex of the URL
 * followed by the title, with a null title treated as empty.
 */
package com.vellavik.firebase.product.enclosure

import com.vellavik.firebase.utils.Crypto

object EnclosureIdProvider {

    fun getId(url: String?, title: String?): String {
        return if (url.isNullOrEmpty()) {
            Crypto.uuid4()
        } else {
            Crypto.md5("${url}${title.orEmpty()}".encodeToByteArray()).hex
        }
    }

}
