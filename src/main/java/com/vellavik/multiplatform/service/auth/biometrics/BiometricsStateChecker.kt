/*
 * Reports whether biometrics can be used and whether they are locked out; MustEnroll carries
 * enroll data of unspecified type.
 */
package com.vellavik.multiplatform.service.auth.biometrics

interface BiometricsStateChecker {
    sealed interface BiometricAvailability {
        data object Available : BiometricAvailability
        data object Unavailable : BiometricAvailability
        class MustEnroll(
            val data: Any,
        ) : BiometricAvailability
    }

    val lockedOut: Boolean

    fun checkAvailability(): BiometricAvailability
}
