/*
 * Checks that LocalFeatureFlagsViewModel keeps switched flags across screen instances. Each
 * openScreen call builds a fresh view model from a SavedStateHandle listing every
 * ExampleLocalFeatureFlag. Any value that a second instance reports must therefore come from
 * storage outside the view model. VellavikMultiplatformApp must be initialized with the
 * application context before the first screen opens.
 */
package com.vellavik.common.util.local_feature_flags

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalFeatureFlagsJobTest {

    /**
     * The config has to sit under the key extra.screen_config. The screen lists flags in
     * ExampleLocalFeatureFlag.entries order, as the first assertion below expects.
     */
    private fun openScreen() = LocalFeatureFlagsViewModel(
        SavedStateHandle(
            mapOf("extra.screen_config" to LocalFeatureFlagsScreenConfig(ExampleLocalFeatureFlag.entries.toList()))
        )
    )

    @Test
    fun aSwitchedFlagStaysSwitchedWhenTheScreenOpensAgain() {
        VellavikMultiplatformApp.initialize { context = ApplicationProvider.getApplicationContext() }

        val screen = openScreen()
        assertEquals(
            ExampleLocalFeatureFlag.entries.map { it to it.enabledByDefault },
            screen.localFeatureFlags.value,
        )

        screen.updateLocalFeatureFlagState(ExampleLocalFeatureFlag.DemoFlag, true)
        assertEquals(ExampleLocalFeatureFlag.DemoFlag to true, screen.localFeatureFlags.value!!.first())

        // The second instance is built from a new SavedStateHandle, so DemoFlag's true can only
        // come from the switch made on the first screen.
        val reopened = openScreen().localFeatureFlags.value!!.toMap()
        assertEquals(true, reopened[ExampleLocalFeatureFlag.DemoFlag])
        // The untouched flags keep the values that the first assertion took from enabledByDefault.
        assertEquals(true, reopened[ExampleLocalFeatureFlag.DeleteAccount])
        assertEquals(false, reopened[ExampleLocalFeatureFlag.ExoActiveUsageData])
    }
}
