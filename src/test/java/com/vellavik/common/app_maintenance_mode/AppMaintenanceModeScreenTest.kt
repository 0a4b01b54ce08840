/*
 * Builds the maintenance-mode composable in a bare Robolectric activity, reads its semantics tree
 * and clicks its web button, then waits until the activity records a started ACTION_VIEW intent.
 * Before anything is composed, the app must be initialized and the API base URL must point at the
 * local BffStandInServer, because both the screen's texts and the web address come from it. The
 * order is fixed: set the property, initialize, compose, idle the looper, inspect, click, then
 * poll for the intent.
 */
package com.vellavik.common.app_maintenance_mode

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.common.allNodes
import com.vellavik.common.composeRoot
import com.vellavik.common.texts
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BffStandInServer

/**
 * The maintenance screen (on CommonScaffold, its text in the bottom sheet) shows its page, and its
 * button opens the maintenance web page the newer API's stand-in names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppMaintenanceModeScreenTest {

    /**
     * A new server per test instance; it is started in the test and stopped in tearDown.
     */
    private val server = BffStandInServer()

    @After
    fun tearDown() {
        // Stopping the server and clearing the property also runs after a failed assertion, so the
        // next test class does not reach a dead server through a leftover override.
        server.stop()
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
    }

    @Test
    fun theMaintenanceScreenShowsItsPageAndOpensTheMaintenanceWebPage() {
        // The override property needs to be set before initialize, so the network layer picks up
        // the address that server.start() returns.
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + server.start())
        VellavikMultiplatformApp.initialize {
            context = ApplicationProvider.getApplicationContext()
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { AppMaintenanceModeScreen() }
        // Runs the composition and any queued work on the main looper, so the semantics tree
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).composeRoot()

        assertTrue("Maintenance mode order title" in root.texts())
        // Picks the first node that both has a click action and contains the button's label, so a
        // plain text node with the same words is skipped; if no node matches, first throws and the
        // test fails.
        val button = root.allNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                "Maintenance mode open web button text" in node.texts()
        }
        // Calls the click handler through semantics directly, as Robolectric dispatches no real
        // touch here.
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // The intent may start only after an answer from the server, so the loop idles the looper
        // every 10 ms for up to 15 s; if nothing starts in time, opened stays null and the !!
        // below fails the test.
        val end = System.currentTimeMillis() + 15_000
        var opened: Intent? = null
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The data string is passed as the failure message, so a wrong address is printed when the
        // prefix check fails.
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://web.consumables.example/maintenance?"))
    }
}
