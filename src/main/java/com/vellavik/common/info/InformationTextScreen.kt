/*
 * Shows a full-size bottom sheet with a close action bar, an optional page title and a scrollable
 * block of the given text. The public function resolves the title resource and connects close
 * handling to a Hilt-provided view model. It then passes plain values to a private content
 * function that only lays out the sheet.
 */
package com.vellavik.common.info

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.CommonTextItem
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.TextItemStyle
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.util.resource.localizedStringResource

@Composable
fun InformationTextScreen(
    @StringRes titleRes: Int,
    text: String,
    showTitle: Boolean,
    viewModel: CommonInformationPageViewModel = hiltViewModel()
) {
    // Connects the view model's closeScreen to the shared close effect, while the close button
    // below reports only through onCloseClick.
    DefaultScreenCloseEffect(closeScreen = viewModel.closeScreen)
    val title = localizedStringResource(resourceId = titleRes)
    InformationTextContent(
        title = title,
        text = text,
        showTitle = showTitle,
        onCloseClick = viewModel::onCloseClick
    )
}

@Composable
private fun InformationTextContent(
    title: String,
    text: String,
    showTitle: Boolean,
    onCloseClick: () -> Unit
) {
    CommonBottomSheet(
        modifier = Modifier.fillMaxSize()
    ) {
        CommonActionBar(
            state = rememberCommonActionBarState(navigation = ActionBarNavigation.Close(onClick = onCloseClick))
        )
        // When showTitle is false, the resolved title is not shown at all.
        if (showTitle) {
            CommonPageTitle(
                pageTitleStyle = PageTitleStyle.WithNotification(title = title)
            )
        }
        // The scroll modifier applies to the text item alone, so long text scrolls within it.
        CommonTextItem(
            style = TextItemStyle.TextBox(text, ""),
            modifier = Modifier.verticalScroll(
                state = rememberScrollState()
            )
        )
    }
}
