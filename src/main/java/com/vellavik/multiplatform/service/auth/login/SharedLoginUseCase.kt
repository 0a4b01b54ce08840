/*
 * Forwards every LoginUseCase call through class delegation to its own DefaultLoginUseCase
 * instance.
 */
package com.vellavik.multiplatform.service.auth.login

class SharedLoginUseCase : LoginUseCase by DefaultLoginUseCase()
