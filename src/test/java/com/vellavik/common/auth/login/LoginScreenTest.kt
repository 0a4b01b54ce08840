/*
 * Initializes the app with biometrics through BiometricHandler, composes LoginScreen inside
 * CommonTheme in a bare activity, then idles the main looper so the navigation graph settles on
 * its start destination. The check reads all texts from the Compose root under
 * android.R.id.content and expects the e-mail step's title among them. No server is started, so
 * the check covers only layout and the start destination, not any network step.
 */
package com.vellavik.common.auth.login

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.composeRoot
import com.vellavik.common.texts
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login screen lays out in its navigation scaffold (action bar, FAB, the e-mail step as the
 * start destination) in a plain activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginScreenTest {

    @Test
    fun theLoginScreenOpensOnTheEmailStep() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The shared dependencies need a context and a biometrics checker before LoginScreen is
        // composed, since its view models read them.
        VellavikMultiplatformApp.initialize {
            context = app
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
                biometricsStateChecker = BiometricHandler(app),
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The handler passed to the screen is built on the activity, while the one in the
        // dependencies uses the application context.
        activity.setContent { CommonTheme { LoginScreen(biometricHandler = BiometricHandler(activity)) } }
        // A single idle lays out the scaffold and its start destination, as no network answer is
        // needed to show the e-mail step.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.findViewById<ViewGroup>(android.R.id.content).composeRoot().texts()
        // The full list of texts is the failure message, so a missing title shows what was on
        // screen instead.
        assertTrue(texts.toString(), "Login email title" in texts)
    }
}
