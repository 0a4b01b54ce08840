/*
 * Deletes the user's account by putting the password and the keep-email flag into a
 * DeleteAccountRequest and sending it through the authenticated auth API.
 */
package com.vellavik.multiplatform.service.auth.delete

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedAuthApi

class DefaultDeleteAccountUseCase(
    private val api: AuthenticatedAuthApi = AuthenticatedApi.auth
) : DeleteAccountUseCase {
    override suspend fun deleteAccount(
        password: String,
        keepEmailAddress: Boolean
    ) {
        api.deleteAccount(
            DeleteAccountRequest(
                password = password,
                keepEmailAddress = keepEmailAddress
            )
        )
    }
}
