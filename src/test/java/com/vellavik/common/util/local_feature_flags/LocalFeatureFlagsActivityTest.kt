package com.vellavik.common.util.local_feature_flags

import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.vellavik.common.testing.saveScreenshot
import com.vellavik.multiplatform.AndroidDependencies
import com.vellavik.multiplatform.service.settings.local_feature_flags.SharedLocalFeatureFlagManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalFeatureFlagsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheFlagsAndASwitchedFlagStaysSwitched() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AndroidDependencies.contextProvider.context = context
        val intent = LocalFeatureFlagsActivity.createIntent(
            context,
            LocalFeatureFlagsScreenConfig(ExampleLocalFeatureFlag.entries.toList()),
        )

        ActivityScenario.launch<LocalFeatureFlagsActivity>(intent).use { scenario ->
            compose.onAllNodesWithText("Example feature flag", substring = true)[0].assertExists()
            val switches = compose.onAllNodes(isToggleable())
            assertEquals(ExampleLocalFeatureFlag.entries.size, switches.fetchSemanticsNodes().size)
            switches[0].assertIsOff()
            switches[1].assertIsOn()

            switches[0].performClick()
            compose.waitForIdle()
            switches[0].assertIsOn()
            assertEquals(true, with(SharedLocalFeatureFlagManager) { ExampleLocalFeatureFlag.DemoFlag.isEnabled(false) })

            scenario.recreate()
            compose.onAllNodes(isToggleable())[0].assertIsOn()
            scenario.onActivity { it.saveScreenshot("local_feature_flags") }
        }
    }
}
