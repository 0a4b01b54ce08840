/*
 * Draws the data sharing step from `WeNeedYouViewModel`: an image, a title and subtitle, a sharing
 * switch, a disclaimer and a learn more button. The texts and image come from the view model's
 * `onboardingAssets`. All interactive state and handlers live in the view model's
 * `initializedModel`, and the browser launch and both dialogs are declared ahead of the layout.
 * The screen only reflects and forwards: it never changes state itself.
 */
package com.vellavik.common.onboard.we_need_you

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CellSize
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.CommonTextItem
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.TextItemStyle
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.onboard.dialog.TurnOffDataCollectionDialog
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource

/**
 * The data sharing step of onboarding: whether usage data may be shared, with the privacy policy
 * behind "learn more". Turning sharing off asks for confirmation first.
 */
@Composable
fun WeNeedYouScreen(viewModel: WeNeedYouViewModel = hiltViewModel()) {
    // Nothing is drawn, not even the error dialog, until `initializedModel.value` is non-null.
    val model = viewModel.initializedModel.value ?: return
    val assets = viewModel.onboardingAssets

    // Opens `model.showWebUrl` in a browser when it is set, and reports a failed launch back to
    // the view model.
    LaunchInBrowserEffect(state = model.showWebUrl, onLaunchFail = viewModel::onWebLinkLaunchFail)
    // Shows the view model's main error, if any, and clears it through the dismiss handler.
    CommonMainErrorDialog(errorType = viewModel.mainErrorDialogType.value, onDismiss = viewModel::onMainErrorDialogDismiss)
    // Each of the dialog's outcomes goes to the model: keep sharing, turn off, or dismiss.
    TurnOffDataCollectionDialog(
        show = model.turnOffDataCollectionDialogVisible.value,
        onKeepSharingClick = model::onKeepSharingClick,
        onTurnOffClick = model::onTurnOffClick,
        onDismiss = model::onTurnOffDataCollectionDismiss,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(assets.weNeedYouImage.androidResource),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        CommonPageTitle(
            PageTitleStyle.WithNotification(localizedStringResource(R.string.onboard_we_need_you_title))
        )
        CommonTextItem(style = TextItemStyle.Primary(localizedStringResource(assets.weNeedYouSubtitle)))
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        CommonCell(
            title = localizedStringResource(R.string.onboard_we_need_you_share_data),
            cellStyle = CellStyle.WithSwitch(
                cellSize = CellSize.Cell65,
                checked = model.shareDataChecked.value,
                onCheckedChange = model::onShareDataCheckedChange,
            ),
        )
        CommonTextItem(style = TextItemStyle.Primary(localizedStringResource(assets.usageDataDisclaimer)))
        CommonButton(
            buttonStyle = ButtonStyle.White,
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(R.string.onboard_we_need_you_learn_more),
            onClick = model::onLearnMoreClick,
        )
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}
