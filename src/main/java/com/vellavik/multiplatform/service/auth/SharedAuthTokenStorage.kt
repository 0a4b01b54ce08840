/*
 * Single shared storage that forwards every AuthTokenStorage call to one PlatformAuthTokenStorage.
 */
package com.vellavik.multiplatform.service.auth

object SharedAuthTokenStorage : AuthTokenStorage by PlatformAuthTokenStorage()
