/*
 * Possible outcomes of a biometric authentication attempt, including password fallback and
 * lockout.
 */
package com.vellavik.multiplatform.service.auth.biometrics

enum class BiometricCallback {
    Success,
    Failure,
    Error,
    Canceled,
    UsePassword,
    LockedOut
}
