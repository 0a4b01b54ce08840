package com.vellavik.multiplatform.service.auth.biometrics

/**
 * Tracks biometric login state and stores the credentials it unlocks.
 */
interface BiometricsUseCase {
    /** True if this device has a biometrics sensor at all. */
    val hasBiometricSupport: Boolean

    /** True if this device should try to suggest biometrics to the user. */
    @get:Throws(InterruptedException::class)
    val suggestOnLogin: Boolean

    /** True if this device shall not try to use biometrics anymore. */
    val lockedOut: Boolean

    /** if true: The biometric login was explicitly activated. */
    var biometricLoginAllowed: Boolean

    /** Stops suggesting to use biometrics on next login. */
    fun stopSuggestingOnLogin()

    /**
     * Returns the enroll data if the user must enroll their biometrics, otherwise null.
     */
    fun shouldEnroll(): BiometricsStateChecker.BiometricAvailability.MustEnroll?

    /**
     * Call once the user has successfully enrolled their biometric ID.
     */
    fun setSuccessfulEnroll()

    /**
     * Saves the user's credentials safely for later retrieval using biometrics.
     */
    fun setCredentials(credentials: BiometricsCredentials)

    /**
     * Retrieves the user's stored credentials.
     * If the result is null, the user is not eligible for biometric login at this time.
     */
    fun getCredentials(): BiometricsCredentials?

    /**
     * Deletes the user's credentials safely from the system.
     */
    fun deleteBiometricData()
}
