/*
 * Shows a screen that invites the user to move to another app. It appears full-screen when the
 * model marks it forced, and in a bottom sheet otherwise. The entry composable obtains its view
 * model through a shared factory and links the back press, the close effects and the error dialog
 * to the model's state. Both layouts render the same content composable. When the model publishes
 * a package name, an effect opens that app or its Play Store page, and any failure to launch the
 * page is reported back to the model.
 */
package com.vellavik.apps.consumables.transition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.config.TransitionAssets
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultAppCloseEffect
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.browser.launchInAppBrowser
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.feature.one_app_transition.OneAppTransitionAssets
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver

/**
 * The default model is built by the shared factory from the saved-state registry owner and the
 * activity's intent extras. The extras are null when the context is not a FragmentActivity.
 * Because viewModel caches per owner, the factory is used only when no instance exists yet.
 */
@Composable
fun OneAppTransitionScreen(
    model: OneAppTransitionViewModel = viewModel(
        factory = SharedViewModelFactory(
            savedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
            defaultArgs = (LocalContext.current as? FragmentActivity)?.intent?.extras,
            factory = object : SharedViewModel.Factory<OneAppTransitionViewModel>() {
                // The supplied stateSaver is ignored, so the model is constructed without any
                // saver handed to it.
                override fun create(stateSaver: StateSaver): OneAppTransitionViewModel {
                    return OneAppTransitionViewModel()
                }
            }
        )
    ),
) {
    // System back calls the same handler as the close button. In forced mode no close button is
    // drawn, so back is the only way this screen reaches onCloseClick.
    BackHandler(onBack = model::onCloseClick)
    // The app-close and screen-close effects react to state exposed by the model. Closing is
    // therefore decided by the model, not by these callbacks.
    DefaultAppCloseEffect(model.closeApp.asState())
    DefaultScreenCloseEffect(model.closeScreen.asState())

    // Each package name the model places in this state triggers a launch attempt. If the page
    // cannot be opened, onWebLinkLaunchFail runs. No handler is passed for an aborted navigation.
    LaunchAppOrBrowserEffect(model.packageName.asState(), model::onWebLinkLaunchFail)

    // The dialog's error type is read from the model's state on each recomposition, and dismissing
    // it goes back to the model.
    CommonMainErrorDialog(
        errorType = model.mainErrorDialogType.asState().value,
        onDismiss = model::onMainErrorDialogDismiss,
    )

    // A forced screen fills the whole window on a white background and passes isForced true, which
    // hides the close button. A non-forced screen sits in a bottom sheet and keeps the close
    // button.
    if (model.isForced) {
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(CommonTheme.palette.systemWhite100)
        ) {
            OneAppTransitionContent(
                assets = model.oneAppTransitionAssets,
                isForced = true,
                onOpenWebClick = model::onOpenWebClick,
                onCloseClick = model::onCloseClick
            )
        }
    } else {
        CommonBottomSheet {
            OneAppTransitionContent(
                assets = model.oneAppTransitionAssets,
                isForced = false,
                onOpenWebClick = model::onOpenWebClick,
                onCloseClick = model::onCloseClick
            )
        }
    }
}

@Composable
private fun OneAppTransitionContent(
    assets: OneAppTransitionAssets,
    isForced: Boolean,
    onOpenWebClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The outer Box exists so that the close button can be layered over the column instead of
    // taking space inside it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = CommonTheme.spacings.space250),
        ) {
            // weight(1f) gives this scrolling column whatever height the spacers and button leave
            // over. The button stays pinned at the bottom, while the image and texts scroll if
            // they do not fit.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(state = rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space600))
                // The image scales to the full width, and its height follows the drawable's aspect
                // ratio. The end padding shifts it slightly away from the right edge.
                Image(
                    painter = painterResource(R.drawable.img_transition),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = CommonTheme.spacings.space200)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
                Text(
                    text = assets.title.localizedStringResource(),
                    style = CommonTheme.typography.bold300
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
                Text(
                    text = assets.subtitle.localizedStringResource(),
                    style = CommonTheme.typography.regular100Ui
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
            }
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            CommonButton(
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier.fillMaxWidth(),
                text = assets.buttonText.localizedStringResource(),
                onClick = { onOpenWebClick() }
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
        }
        // This close button is drawn last inside the Box, so it sits on top of the content at the
        // top-end corner. It has a 40.dp tap target and a transparent background. It shows the
        // screen's close icon.
        if (!isForced) {
            Button(
                onClick = onCloseClick,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .padding(CommonTheme.spacings.space200)
                    .align(Alignment.TopEnd)
                    .size(40.dp),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CommonTheme.palette.transparent,
                    contentColor = CommonTheme.palette.vellavikBlue600
                ),
                shape = CommonTheme.shapes.rounded10,
                content = oneAppTransitionScreenCloseIcon,
            )
        }
    }
}

/**
 * Watches a nullable package-name state and, for each value, tries the installed app first and the
 * store page second. onNavigationAborted is forwarded only to the browser path.
 */
@Composable
private fun LaunchAppOrBrowserEffect(
    state: MutableState<String?>,
    onLaunchFail: () -> Unit,
    onNavigationAborted: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // The block receives a non-null package name. getLaunchIntentForPackage returns null when the
    // package manager has no launcher entry for it, for example when the app is not installed.
    StateTriggeredEffect(state) { packageName ->
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)

        // Open the installed app, otherwise its Play Store page
        if (launchIntent != null) {
            // The app is started with no options bundle.
            ContextCompat.startActivity(context, launchIntent, null)
        } else {
            context.launchInAppBrowser(
                url = "https://play.google.com/store/apps/details?id=$packageName",
                onLaunchFail = onLaunchFail,
                onNavigationAborted = onNavigationAborted
            )
        }
    }
}

@Preview
@Composable
private fun OneAppTransitionPreview() {
    // The preview uses default TransitionAssets with isForced false, so the close button appears.
    // Both callbacks do nothing.
    OneAppTransitionContent(TransitionAssets(), false, { }, { })
}
