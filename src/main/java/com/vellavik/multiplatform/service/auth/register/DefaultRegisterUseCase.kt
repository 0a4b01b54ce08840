/*
 * Registers an account by handing the request unchanged to the auth API, which is PlainApi.auth
 * unless another is passed in.
 */
package com.vellavik.multiplatform.service.auth.register

import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainAuthApi

class DefaultRegisterUseCase(
    private val api: PlainAuthApi = PlainApi.auth
) :
    RegisterUseCase {
    override suspend fun register(request: RegisterRequest) {
        api.register(request)
    }
}
