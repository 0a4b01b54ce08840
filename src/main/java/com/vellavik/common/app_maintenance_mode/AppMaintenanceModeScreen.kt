/*
 * Shows a maintenance-mode screen in Compose. A cropped background image sits under a close action
 * bar, and a bottom sheet is shown from the start with a title, a subtitle, a badged app image, a
 * button that opens the web and a disclaimer. Every text and the image come from the view model's
 * assets, and back presses, close clicks and button clicks are forwarded to the view model.
 * Effects watch view model state to close the app, launch a web URL and report a failed launch,
 * show an error dialog and toggle a loading layout.
 */
package com.vellavik.common.app_maintenance_mode

import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonActionBar
import androidx.compose.foundation.layout.Box
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.R
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.BadgeType
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonBadgeImage
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.CommonScaffold
import com.vellavik.common.compose.CommonTextItem
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.TextItemStyle
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultAppCloseEffect
import com.vellavik.common.compose.state.rememberCommonBottomSheetState
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.app_maintenance_mode.AppMaintenanceModeAssets
import com.vellavik.multiplatform.feature.app_maintenance_mode.AppMaintenanceModeViewModel
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

@Composable
fun AppMaintenanceModeScreen(
    model: AppMaintenanceModeViewModel = run {
        // The lambda ignores the SavedStateHandle it is given and builds the view model with no
        // arguments.
        val createViewModel: (SavedStateHandle) -> AppMaintenanceModeViewModel = { AppMaintenanceModeViewModel() }
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        // The hosting activity's intent extras serve as the view model's default arguments
        val defaultArgs = (LocalContext.current as? FragmentActivity)?.intent?.extras
        // Adapts the lambda to the shared factory type: create receives a StateSaver and hands its
        // savedStateHandle to the lambda.
        val sharedFactory = object : SharedViewModel.Factory<AppMaintenanceModeViewModel>() {
            override fun create(stateSaver: StateSaver): AppMaintenanceModeViewModel =
                createViewModel(stateSaver.savedStateHandle)
        }
        // viewModel keeps one instance per ViewModelStoreOwner. Recompositions and configuration
        // changes therefore reuse the same model instead of calling the factory again.
        viewModel<AppMaintenanceModeViewModel>(
            factory = SharedViewModelFactory(savedStateRegistryOwner, defaultArgs, sharedFactory)
        )
    }
) {
    val assets = model.appMaintenanceModeAssets
    // The sheet starts in the Shown value. The two false flags are passed by position, so their
    // meaning is defined by rememberCommonBottomSheetState.
    val bottomSheetState = rememberCommonBottomSheetState(
        SharedBottomSheetValue.Shown,
        false,
        false
    )
    // Passing the same sheet state into the scaffold state lets the scaffold drive that sheet.
    val scaffoldState = rememberCommonScaffoldState(bottomSheetState = bottomSheetState)

    // System back calls the same handler as the action bar's close button, so both ways out go
    // through onCloseClick.
    BackHandler(onBack = model::onCloseClick)
    DefaultAppCloseEffect(model.closeApp.asState())
    // Each URL emitted on showWebUrl is opened in a browser. If the launch fails, the failure is
    // passed to onWebLinkLaunchFail.
    LaunchInBrowserEffect(
        model.showWebUrl.asState(),
        onLaunchFail = model::onWebLinkLaunchFail
    )
    // The dialog type is read as state, so a change recomposes the dialog. Dismissing it calls
    // onMainErrorDialogDismiss.
    CommonMainErrorDialog(model.mainErrorDialogType.asState().value, model::onMainErrorDialogDismiss)

    CommonTheme(statusBarColor = CommonTheme.palette.vellavikBlue600) {
        // The loading flag is read as state and wraps the whole scaffold, so a change recomposes
        // around both the sheet and the top content.
        CommonLoadingLayout(loading = model.loading.asState().value) {
            CommonScaffold(
                state = scaffoldState,
                bottomSheetContent = {
                    AppMaintenanceModeBottomSheetContent(assets, model::onOpenWebClick)
                },
                topContent = {
                    Box {
                        // In a Box, later children are drawn on top, so the action bar is placed
                        // after the background to appear over it.
                        AppMaintenanceModeBackground()
                        CommonActionBar(rememberCommonActionBarState(ActionBarNavigation.Close(onClick = model::onCloseClick)))
                    }
                },
                content = {}
            )
        }
    }
}

@Composable
private fun AppMaintenanceModeBottomSheetContent(
    assets: AppMaintenanceModeAssets,
    onOpenWebClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        // Both line limits are Int.MAX_VALUE, so long localized titles and subtitles wrap in full
        // instead of being cut off.
        CommonPageTitle(
            pageTitleStyle = PageTitleStyle.WithLargeImage(
                title = localizedStringResource(assets.title),
                subtitle = localizedStringResource(assets.subtitle),
                maxTitleLines = Int.MAX_VALUE,
                maxSubtitleLines = Int.MAX_VALUE,
                imageContent = {
                    CommonBadgeImage(
                        imageModifier = Modifier.size(126.dp),
                        badgeModifier = Modifier.size(40.dp),
                        imageRes = assets.appImage.androidResource,
                        badgeType = BadgeType.Maintenance,
                        showBadge = true
                    )
                }
            ),
        )
        Spacer(Modifier.height(CommonTheme.spacings.space100))
        // The button fills the sheet's width minus space250 on each side. Its click goes straight
        // to the callback, which the screen binds to onOpenWebClick.
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(assets.buttonText),
            onClick = onOpenWebClick
        )
        Spacer(Modifier.height(CommonTheme.spacings.space200))
        CommonTextItem(
            style = TextItemStyle.Secondary(localizedStringResource(assets.disclaimer))
        )
        Spacer(Modifier.height(CommonTheme.spacings.space450))
    }
}

/**
 * Crop scales the image to cover the whole area while keeping its aspect ratio and clips what
 * overflows. The null contentDescription marks it as decorative for accessibility services.
 */
@Composable
internal fun AppMaintenanceModeBackground() {
    Image(
        painter = painterResource(R.drawable.img_maintenance_mode_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * Builds the sheet from inline assets made of shared string resources and an app icon, so it can
 * be rendered without a view model. The button callback does nothing.
 */
@Preview
@Composable
private fun AppMaintenanceModeBottomSheetPreview() {
    AppMaintenanceModeBottomSheetContent(
        assets = object : AppMaintenanceModeAssets {
            override val appImage = MultiplatformResourceReference(R.drawable.ic_app_vellavik_padding)
            override val title = StringResFormat(MR.strings.maintenance_mode_title)
            override val subtitle = StringResFormat(MR.strings.maintenance_mode_subtitle)
            override val buttonText = StringResFormat(MR.strings.maintenance_mode_open_web_button_text)
            override val disclaimer = StringResFormat(MR.strings.maintenance_mode_disclaimer_text)
        },
        onOpenWebClick = {}
    )
}
