/*
 * Declares a suspending account deletion that takes the password and whether to keep the email
 * address.
 */
package com.vellavik.multiplatform.service.auth.delete

interface DeleteAccountUseCase {

    suspend fun deleteAccount(
        password: String,
        keepEmailAddress: Boolean
    )
}
