package com.vellavik.common.auth.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.biometrics.BiometricHandler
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
        activity.setContent { CommonTheme { LoginScreen(biometricHandler = BiometricHandler(activity)) } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .let { root -> root.findRoot() }.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), "Login email title" in texts)
    }

    private fun View.findRoot(): RootForTest = this as? RootForTest
        ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).findRoot() }.getOrNull() }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
