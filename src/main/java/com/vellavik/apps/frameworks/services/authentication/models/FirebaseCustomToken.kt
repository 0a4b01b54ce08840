package com.vellavik.apps.frameworks.services.authentication.models

/**
 * A custom token issued by the backend; signing in with it makes Firebase take the user it names.
 */
data class FirebaseCustomToken(val token: String)
