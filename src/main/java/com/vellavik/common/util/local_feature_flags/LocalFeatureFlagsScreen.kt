/*
 * Shows a full-screen bottom sheet that lists local feature flags, each with an on/off switch, and
 * sends switch changes back to a view model. The entry point gets its view model from Hilt. It
 * reads the flag list and the close signal there, then passes plain values and callbacks down to
 * stateless composables. Those composables build the action bar, the title and one cell per flag.
 * A private overload with no parameters renders the same content with example flags and callbacks
 * that do nothing.
 */
package com.vellavik.common.util.local_feature_flags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CellSize
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag

@Composable
internal fun LocalFeatureFlagsScreen(
    model: LocalFeatureFlagsViewModel = hiltViewModel(),
) {
    // The close signal is read as state here, so the screen reacts when the view model emits it.
    // The close button below only calls the model's onCloseClick.
    DefaultScreenCloseEffect(model.closeScreen.asState())

    // The flag list may be null, as the orEmpty call below shows. While it is null the sheet
    // renders with only the action bar and the title.
    val localFeatureFlags by model.localFeatureFlags

    LocalFeatureFlagsContent(
        localFeatureFlags = localFeatureFlags.orEmpty(),
        onCloseClick = model::onCloseClick,
        onLocalFeatureCheckedChange = model::updateLocalFeatureFlagState,
    )
}

@Composable
fun LocalFeatureFlagsContent(
    localFeatureFlags: List<Pair<LocalFeatureFlag, Boolean>>,
    onCloseClick: () -> Unit,
    onLocalFeatureCheckedChange: (LocalFeatureFlag, Boolean) -> Unit,
) {
    CommonTheme(CommonTheme.palette.transparent) {
        CommonBottomSheet(
            modifier = Modifier.fillMaxSize(),
            content = {
                CommonActionBar(
                    state = rememberCommonActionBarState(
                        navigation = ActionBarNavigation.Close(
                            onClick = onCloseClick,
                        ),
                    ),
                )
                CommonPageTitle(
                    pageTitleStyle = PageTitleStyle.WithNotification(
                        "Local Feature Flags",
                    ),
                )
                FeatureList(
                    localFeatureFlags = localFeatureFlags,
                    onLocalFeatureCheckedChange = onLocalFeatureCheckedChange,
                )
            },
        )
    }
}

@Composable
fun FeatureList(
    localFeatureFlags: List<Pair<LocalFeatureFlag, Boolean>>,
    onLocalFeatureCheckedChange: (LocalFeatureFlag, Boolean) -> Unit,
) {
    Column {
        // Each pair becomes one cell, in list order. An empty list leaves the column empty.
        localFeatureFlags.forEach { localFeatureFlag ->
            FeatureCell(
                localFeatureFlag = localFeatureFlag,
                onLocalFeatureCheckedChange = onLocalFeatureCheckedChange,
            )
        }
    }
}

@Composable
fun FeatureCell(
    localFeatureFlag: Pair<LocalFeatureFlag, Boolean>,
    onLocalFeatureCheckedChange: (LocalFeatureFlag, Boolean) -> Unit,
) {
    // The title puts the owner on a second line, so a title "Dark mode" with owner "ui" becomes
    // "Dark mode\nby ui". The switch's checked state comes only from the pair's second value, so
    // it moves only when the caller supplies an updated list.
    CommonCell(
        title = "${localFeatureFlag.first.title}\nby ${localFeatureFlag.first.owner}",
        cellStyle = CellStyle.WithSwitch(
            cellSize = CellSize.Cell80,
            subtitle = localFeatureFlag.first.description,
            checked = localFeatureFlag.second,
            onCheckedChange = {
                onLocalFeatureCheckedChange(localFeatureFlag.first, it)
            },
        ),
    )
}

/**
 * This overload has no parameters, so it does not clash with the entry point. It maps every
 * ExampleLocalFeatureFlag to its enabledByDefault value.
 */
@Composable
private fun LocalFeatureFlagsScreen() {
    LocalFeatureFlagsContent(
        localFeatureFlags = ExampleLocalFeatureFlag.entries.toList().map { it to it.enabledByDefault },
        onCloseClick = {},
        onLocalFeatureCheckedChange = { _, _ -> },
    )
}
