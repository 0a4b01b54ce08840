package com.vellavik.apps.frameworks.services.authentication

import net.openid.appauth.AuthorizationService

interface AuthorizationServiceProvider {
    fun getAuthorizationService(): AuthorizationService
}
