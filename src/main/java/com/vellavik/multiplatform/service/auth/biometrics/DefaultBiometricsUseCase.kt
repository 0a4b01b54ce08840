/*
 * Implements BiometricsUseCase by combining a state checker, fetched from a provider on every
 * access, with two vaults. The standard vault holds the login-allowed and suggest-on-login flags,
 * and the secure vault holds the email and password. Reads block the calling thread with
 * runBlocking, while writes are launched on a background scope and not awaited. Every availability
 * query goes through checkAvailability, which caches any MustEnroll result. shouldEnroll therefore
 * returns data only after hasBiometricSupport, suggestOnLogin or biometricLoginAllowed has run,
 * and keeps returning it until setSuccessfulEnroll clears it.
 */
@file:JvmName("BiometricsUseCaseKt")

package com.vellavik.multiplatform.service.auth.biometrics

import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker.BiometricAvailability
import com.vellavik.multiplatform.utils.storage.SecureVault
import com.vellavik.multiplatform.utils.storage.StandardVault
import com.vellavik.multiplatform.utils.storage.Vault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val KEY_BIOMETRIC_PASSWORD = "key.biometric_password"

private const val KEY_BIOMETRIC_EMAIL = "key.biometric_email"

private const val KEY_BIOMETRIC_LOGIN_ALLOWED = "key.login_via_biometrics"

private const val KEY_SUGGEST_BIOMETRICS_ON_LOGIN = "key.suggest_biometrics_on_login"

class DefaultBiometricsUseCase(
    private val biometricsStateCheckerProvider: DependencyProvider<BiometricsStateChecker> =
        GlobalDependencies.biometricsStateChecker,
    private val standardVault: Vault = StandardVault(),
    private val secureVault: Vault = SecureVault(),
) : BiometricsUseCase {

    /**
     * Resolved through the provider on each access, so every call uses whatever instance the
     * provider returns at that moment.
     */
    private val biometricsStateChecker: BiometricsStateChecker
        get() = biometricsStateCheckerProvider.get()

    /**
     * MustEnroll counts as support here: only Unavailable gives false. As a side effect, this
     * records any enroll data.
     */
    override val hasBiometricSupport: Boolean
        get() = checkAvailability() != BiometricAvailability.Unavailable

    @get:Throws(InterruptedException::class)
    override val suggestOnLogin: Boolean
        get() = hasBiometricSupport &&
            runBlocking {
                // Defaults to true, so a supported device keeps being suggested until
                // stopSuggestingOnLogin or deleteBiometricData writes the flag.
                standardVault.boolean(
                    KEY_SUGGEST_BIOMETRICS_ON_LOGIN,
                    true
                )
            }

    override val lockedOut: Boolean
        get() = biometricsStateChecker.lockedOut

    override var biometricLoginAllowed: Boolean
        get() = runBlocking {
            // Stricter than hasBiometricSupport: a MustEnroll result makes this getter return
            // false without reading the vaults.
            val isAvailable = checkAvailability() == BiometricAvailability.Available
            if (!isAvailable) return@runBlocking false
            val isEnabled = standardVault.boolean(KEY_BIOMETRIC_LOGIN_ALLOWED, false)
            // All three conditions must hold: Available, the stored flag true, and both credential
            // strings present in the secure vault.
            isEnabled && getCredentials() != null
        }
        set(value) {
            // The setter returns before the value is stored.
            scope.launch {
                standardVault.set(KEY_BIOMETRIC_LOGIN_ALLOWED, value)
            }
        }

    override fun stopSuggestingOnLogin() {
        scope.launch {
            standardVault.set(KEY_SUGGEST_BIOMETRICS_ON_LOGIN, false)
        }
    }

    override fun shouldEnroll(): BiometricAvailability.MustEnroll? {
        return enrollAvailability
    }

    override fun setSuccessfulEnroll() {
        enrollAvailability = null
    }

    override fun setCredentials(credentials: BiometricsCredentials) {
        // Email and password are written one after the other inside a single launched job.
        scope.launch {
            secureVault.set(KEY_BIOMETRIC_EMAIL, credentials.email)
            secureVault.set(KEY_BIOMETRIC_PASSWORD, credentials.password)
        }
    }

    override fun getCredentials(): BiometricsCredentials? {
        // Blocks until both secure-vault reads finish; if either value is null, the whole result
        // is null.
        return runBlocking {
            val username = secureVault.string(KEY_BIOMETRIC_EMAIL)
            val password = secureVault.string(KEY_BIOMETRIC_PASSWORD)
            if (username != null && password != null) {
                BiometricsCredentials(username, password)
            } else {
                null
            }
        }
    }

    override fun deleteBiometricData() {
        scope.launch {
            secureVault.set(KEY_BIOMETRIC_EMAIL, "")
            secureVault.set(KEY_BIOMETRIC_PASSWORD, "")
            // Resets both flags to the same defaults their getters use when nothing is stored:
            // login-allowed false, suggestion true.
            standardVault.set(KEY_BIOMETRIC_LOGIN_ALLOWED, false)
            standardVault.set(KEY_SUGGEST_BIOMETRICS_ON_LOGIN, true)
        }
    }

    /**
     * Fire-and-forget writes run here; nothing cancels this scope or waits for its jobs, and a
     * failed write leaves later ones running.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds the latest MustEnroll result. Later Available or Unavailable results leave it
     * unchanged; only setSuccessfulEnroll clears it.
     */
    private var enrollAvailability: BiometricAvailability.MustEnroll? = null

    // Remembers the enroll data so that shouldEnroll() can report it later.
    private fun checkAvailability(): BiometricAvailability {
        val availability = biometricsStateChecker.checkAvailability()
        if (availability is BiometricAvailability.MustEnroll)
            enrollAvailability = availability
        return availability
    }
}
