/*
 * Each instance forwards refresh to its own newly created DefaultTokenRefreshUseCase.
 */
package com.vellavik.multiplatform.service.auth

class SharedTokenRefreshUseCase : TokenRefreshUseCase by DefaultTokenRefreshUseCase()
