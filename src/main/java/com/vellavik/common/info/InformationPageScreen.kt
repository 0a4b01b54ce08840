/*
 * Shows an information page as a full-size bottom sheet with a close action bar, an optional title
 * and a web view that renders a raw resource in the view model's locale. The public screen reads
 * the close signal and the locale from CommonInformationPageViewModel, and it resolves the
 * localized title. It passes these plain values to the private content composable. Close clicks go
 * to the view model's onCloseClick.
 */
package com.vellavik.common.info

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.CommonWebView
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.util.resource.localizedStringResource

@Composable
fun InformationPageScreen(
    @StringRes titleRes: Int,
    @RawRes rawRes: Int,
    showTitle: Boolean,
    enableJs: Boolean,
    viewModel: CommonInformationPageViewModel = hiltViewModel()
) {
    DefaultScreenCloseEffect(viewModel.closeScreen)
    InformationPageContent(
        title = localizedStringResource(titleRes),
        rawRes = rawRes,
        showTitle = showTitle,
        locale = viewModel.pageLocale,
        enableJs = enableJs,
        onCloseClick = viewModel::onCloseClick
    )
}

/**
 * Takes only resolved values and a callback, so this layout does not depend on the view model.
 */
@Composable
private fun InformationPageContent(
    title: String,
    rawRes: Int,
    showTitle: Boolean,
    locale: String?,
    enableJs: Boolean,
    onCloseClick: () -> Unit
) {
    CommonBottomSheet(
        modifier = Modifier.fillMaxSize()
    ) {
        CommonActionBar(
            state = rememberCommonActionBarState(
                navigation = ActionBarNavigation.Close(
                    onClick = onCloseClick
                )
            )
        )
        if (showTitle) {
            CommonPageTitle(
                pageTitleStyle = PageTitleStyle.WithNotification(
                    title = title
                )
            )
        }
        // The web view is composed only once locale is non-null; until then the sheet shows just
        // the action bar and the optional title.
        locale?.let {
            CommonWebView(
                locale = it,
                rawRes = rawRes,
                allowScroll = true,
                enableJs = enableJs
            )
        }
    }
}
