/*
 * Holds the deletion flow's savable form state; empty() returns one shared default instance with
 * keepEmailAddress set to false.
 */
package com.vellavik.multiplatform.feature.delete_account

import java.io.Serializable

data class DeleteAccountState(
    val keepEmailAddress: Boolean,
) : Serializable {
    companion object {
        private val EMPTY = DeleteAccountState(
            keepEmailAddress = false,
        )

        fun empty() = EMPTY
    }
}
