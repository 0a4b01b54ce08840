/*
 * Authentication errors as a sealed hierarchy, each fixing its own message; only InvalidEmail
 * carries data, the rejected email, which appears in its message.
 */
package com.vellavik.multiplatform.service.auth

/**
 * Being sealed, a when over AuthException can be exhaustive without an else branch.
 */
sealed class AuthException(message: String) : Exception(message) {
    data object EmptyEmail: AuthException("Email must not be empty!")
    data class InvalidEmail(val email: String) : AuthException("Email: $email is not valid!")
    data object EmptyPassword: AuthException("Password must not be empty!")
    data object EmptyRepeatedPassword: AuthException("Repeated password must not be empty!")
    data object MismatchingPasswords: AuthException("Passwords must match!")
    data object InsecurePassword: AuthException("Your password is insecure")
    data object LoginFailed: AuthException("Login failed!")
    data object BiometricCredentialsMissing: AuthException("Biometric credentials missing!")
    data object BiometricError: AuthException("Unknown biometric login error!")
}
