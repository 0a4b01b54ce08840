/*
 * Checks how BiometricHandler maps the platform BiometricManager's answer to
 * BiometricAvailability, by setting that answer through Robolectric's ShadowBiometricManager. The
 * handler reads the same system service that the shadow changes, so each setting is seen by the
 * next checkAvailability call without building a new handler. With no authentication possible the
 * handler reports Unavailable; with authentication possible and a strong authenticator it reports
 * Available.
 */
package com.vellavik.common.auth.biometrics

import android.app.Application
import android.hardware.biometrics.BiometricManager.Authenticators
import androidx.test.core.app.ApplicationProvider
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker.BiometricAvailability
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricHandlerTest {

    @Test
    fun biometricLoginIsOfferedOnlyWithAStrongSensorReady() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val handler = BiometricHandler(context)
        val manager = Shadow.extract<ShadowBiometricManager>(
            context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        )

        // Every later setting applies to the same shadow, so the second case depends on resetting
        // canAuthenticate to true.
        manager.setCanAuthenticate(false)
        assertEquals(BiometricAvailability.Unavailable, handler.checkAvailability())

        manager.setCanAuthenticate(true)
        // Only BIOMETRIC_STRONG is covered as the available case here.
        manager.setAuthenticatorType(Authenticators.BIOMETRIC_STRONG)
        assertEquals(BiometricAvailability.Available, handler.checkAvailability())
    }
}
