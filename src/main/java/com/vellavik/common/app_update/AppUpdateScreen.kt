/*
 * Renders the app update screen in one of two modes: a mandatory flow with a swipeable image pager
 * under a bottom sheet, or an optional flow with a single image, a back bar and a close action.
 * The view model drives both modes. The composable forwards pager scrolling, lifecycle events,
 * back presses and button clicks to it, and reacts to its one-shot states by advancing the pager,
 * closing the screen, starting an in-app update or showing an error dialog. The bottom sheet
 * starts hidden and is shown after a fixed delay. In-app update progress flows back to the model
 * through a listener registered on a handler obtained from the application context.
 */
package com.vellavik.common.app_update

import android.app.Activity
import android.os.Process
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.app_update.dialog.AppUpdateErrorDialog
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonScaffold
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.CommonTextItem
import com.vellavik.common.compose.TextItemStyle
import com.vellavik.common.compose.effect.OnLifecycleEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.common.compose.state.rememberCommonBottomSheetState
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.feature.app_update.AppUpdateAssets
import com.vellavik.multiplatform.feature.app_update.AppUpdateViewModel
import com.vellavik.multiplatform.feature.app_update.InAppUpdateState
import com.vellavik.multiplatform.feature.app_update.UpdateType
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.utils.WorldStyle
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlinx.coroutines.delay

@Composable
internal fun AppUpdateScreen(
    model: AppUpdateViewModel = run {
        // The default model is built through a factory that receives the saved state registry
        // owner and the hosting activity's intent extras. The extras are null when the context is
        // not a FragmentActivity. The factory then wraps the saved state handle in a ScreenConfig.
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val extras = (LocalContext.current as? FragmentActivity)?.intent?.extras
        val factory = object : SharedViewModel.Factory<AppUpdateViewModel>() {
            override fun create(stateSaver: StateSaver): AppUpdateViewModel =
                AppUpdateViewModel(AppUpdateActivity.Companion.ScreenConfig(stateSaver.savedStateHandle))
        }
        viewModel<AppUpdateViewModel>(
            factory = SharedViewModelFactory(savedStateRegistryOwner, extras, factory),
        )
    }
) {
    val scaffoldState = rememberCommonScaffoldState(
        bottomSheetState = rememberCommonBottomSheetState(SharedBottomSheetValue.Hidden, false, false)
    )
    val assets = model.appUpdateAssets
    // The page count is read through a lambda, so the pager follows the size of the same list that
    // AppUpdateMandatoryContent indexes.
    val pagerState = rememberPagerState(pageCount = { assets.pageList.size })

    // Keying on the scrolling flag restarts this effect each time a scroll starts or stops, so the
    // model is told about every transition.
    LaunchedEffect(key1 = pagerState.isScrollInProgress) {
        model.onPageScrolled(pagerState.isScrollInProgress)
    }

    StateTriggeredEffect(model.moveToNextPage.asState()) {
        val pageCount = assets.pageList.size
        // Wraps from the last page to the first. With 3 pages and current page 2, (2 + 1) % 3
        // gives page 0.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % pageCount)
    }

    // The Unit key makes this run once while the screen stays in composition. It waits
    // BOTTOM_SHEET_SHOWN_DELAY and then reveals the sheet, which was created Hidden.
    LaunchedEffect(Unit) {
        delay(BOTTOM_SHEET_SHOWN_DELAY)
        scaffoldState.bottomSheetState.show()
    }

    OnLifecycleEffect(onResume = model::onResume, onPause = model::onPause)
    // The back press is routed to onCloseClick in both modes, so the model decides what closing
    // means.
    BackHandler(onBack = model::onCloseClick)
    CloseAppUpdateScreenEffect(model.closeScreen.asState())
    InAppUpdateEffect(model.requestInAppUpdate.asState(), model::onInAppUpdateStateChange)
    AppUpdateErrorDialog(
        errorType = model.appUpdateErrorDialogType.asState().value,
        onDismiss = model::onAppUpdateErrorDismiss,
    )
    // This one flag selects the sheet content, the top bar and the main content together, so all
    // three switch modes at once.
    val mandatory = model.mandatoryUpdate.asState()

    CommonTheme(CommonTheme.palette.vellavikBlue600) {
        CommonScaffold(
            state = scaffoldState,
            bottomSheetContent = {
                if (mandatory.value) {
                    AppUpdateMandatoryBottomSheetContent(
                        pagerState = pagerState,
                        subtitleRes = assets.description,
                        onUpdateClick = model::onUpdateButtonClick,
                    )
                } else {
                    AppUpdateOptionalBottomSheetContent(
                        asset = assets.optionalPageAsset,
                        onUpdateClick = model::onUpdateButtonClick,
                        onCloseClick = model::onCloseClick,
                    )
                }
            },
            topContent = {
                // Only an optional update can be left with the back button.
                if (!mandatory.value) {
                    CommonActionBar(state = rememberCommonActionBarState(navigation = ActionBarNavigation.Back(onClick = model::onCloseClick)))
                }
            },
            content = {
                if (mandatory.value) {
                    // Only the mandatory content receives the sheet state, because its pages
                    // position their text against the sheet.
                    AppUpdateMandatoryContent(
                        assets = assets,
                        pagerState = pagerState,
                        bottomSheetState = scaffoldState.bottomSheetState,
                    )
                } else {
                    AppUpdateOptionalContent(asset = assets.optionalPageAsset)
                }
            }
        )
    }
}

@Composable
internal fun AppUpdateMandatoryContent(
    assets: AppUpdateAssets,
    pagerState: PagerState,
    bottomSheetState: CommonBottomSheetState,
) {
    HorizontalPager(
        state = pagerState,
    ) {
        // The lambda's argument is the page index into pageList.
        AppUpdatePage(
            asset = assets.pageList[it],
            bottomSheetState = bottomSheetState,
        )
    }
}

@Composable
internal fun AppUpdateOptionalContent(
    asset: AppUpdateAssets.PageAsset
) {
    Image(
        painter = painterResource(asset.image.androidResource),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun AppUpdatePage(
    asset: AppUpdateAssets.PageAsset,
    bottomSheetState: CommonBottomSheetState,
) {
    // BoxWithConstraints is used to expose constraints.maxHeight to the translation below.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        Image(
            painter = painterResource(asset.image.androidResource),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = CommonTheme.spacings.space250,
                    end = CommonTheme.spacings.space250,
                    bottom = CommonTheme.spacings.space250,
                )
                .graphicsLayer {
                    // Keep the text box just above the bottom sheet as it moves
                    translationY = bottomSheetState.offset.value - constraints.maxHeight
                }
        ) {
            // The background colour matches the theme colour passed to CommonTheme in
            // AppUpdateScreen.
            CommonTextItem(
                style = TextItemStyle.TextBox(
                    localizedStringResource(asset.subtitle),
                    localizedStringResource(asset.title),
                ),
                modifier = Modifier
                    .background(CommonTheme.palette.vellavikBlue600),
                worldStyle = WorldStyle.Blue,
            )
        }
    }
}

@Composable
private fun CloseAppUpdateScreenEffect(closeScreen: MutableState<Boolean?>) {
    val activity = LocalContext.current as? Activity

    // A true value sends the task to the background and then kills this app's own process. A false
    // value only finishes the activity.
    StateTriggeredEffect(closeScreen) { isForceStop ->
        if (isForceStop) {
            // Leave the app entirely
            activity?.moveTaskToBack(true)
            Process.killProcess(Process.myPid())
        } else {
            activity?.finish()
        }
    }
}

/**
 * Bridges the model and the in-app update handler. Requests from the model start an update, and
 * state changes from the handler are passed to onStateChange.
 */
@Composable
internal fun InAppUpdateEffect(
    request: MutableState<UpdateType?>,
    onStateChange: (InAppUpdateState) -> Unit,
) {
    val activity = LocalContext.current as? Activity
    // A handler exists only when the application context implements InAppUpdateHandler.Provider.
    // Without one, every call below is skipped by the safe calls, and requests do nothing.
    val inAppUpdateHandler = (activity?.applicationContext as? InAppUpdateHandler.Provider)?.inAppUpdateHandler

    // The listener is added once, when the effect enters composition.
    LaunchedEffect(Unit) {
        inAppUpdateHandler?.addListener(onStateChange)
    }

    DisposableEffect(Unit) {
        onDispose {
            // Removing the listener on dispose stops the handler from calling back into the model
            // after the screen leaves composition.
            inAppUpdateHandler?.removeListener(onStateChange)
        }
    }

    StateTriggeredEffect(request) { updateType ->
        inAppUpdateHandler?.start(activity, updateType)
    }
}

/**
 * The delay is in milliseconds, as passed to delay, and holds back the first appearance of the
 * bottom sheet.
 */
private const val BOTTOM_SHEET_SHOWN_DELAY = 1500L
