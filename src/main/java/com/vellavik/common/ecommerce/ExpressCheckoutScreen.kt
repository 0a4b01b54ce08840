/*
 * Builds the express checkout screen in Compose by turning view-model states into one-shot effects
 * (close, scroll-down, confirmation and address navigation, keyboard) and feeding the rest into a
 * scaffold with a scroll-down FAB and a bottom sheet. Control runs from the view model's
 * observable values into effects and back through callbacks such as onFabClick and onCloseClick.
 * The scaffold's measured height and the anchor's vertical offset meet in FabVisibilityEffect to
 * decide whether the FAB shows. No content is composed until the view model holds a cart.
 */
package com.vellavik.common.ecommerce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonProgressIndicatorScreenPlaceholder
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.CommonFabState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.LocalCommonAnchorState
import com.vellavik.common.compose.state.LocalCommonScrollDownState
import com.vellavik.common.compose.state.rememberCommonAnchorState
import com.vellavik.common.compose.state.rememberCommonBottomSheetState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonMultiAnchorState
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import com.vellavik.common.compose.state.rememberCommonScrollDownState
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.compose.EcommerceMultiErrorActionDialog
import com.vellavik.common.ecommerce.confirmation.CommonConfirmationActivity
import com.vellavik.common.ecommerce.delivery_details.select_address.CommonSelectAddressActivity
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlin.math.roundToInt

@Composable
fun ExpressCheckoutScreen(
    viewModel: CommonExpressCheckoutViewModel = hiltViewModel(),
) {
    DefaultScreenCloseEffect(closeScreen = viewModel.closeScreen)
    // A FAB click comes back as view-model state, and only then does the scroll-down request run,
    // so the view model stays the single route for that action.
    StateTriggeredEffect(state = viewModel.onFabClick) { viewModel.onScrollDownClick() }
    val scrollDownState = rememberCommonScrollDownState()
    ScrollDownEffect(externalScrollDownRequest = viewModel.scrollDown, scrollDownState = scrollDownState)
    CommonConfirmationActivity.LaunchEffect(state = viewModel.openConfirmation)
    CommonSelectAddressActivity.LaunchEffect(state = viewModel.openSelectAddress)
    KeyboardControlEffect(viewModel.showKeyboard)

    val anchorState = rememberCommonAnchorState()
    // Starts at 0 and gets its real value only after the first layout, when onSizeChanged writes
    // the content's height; each write recomposes and passes the new height to the FAB effect.
    val scaffoldHeight = remember { mutableStateOf(0) }
    val fabState =
        rememberCommonFabState(fabType = CommonFabType.ScrollDown(), onClick = viewModel::onFabClick)
    // The effect inside is keyed only on the anchor offset, so a new scaffold height alone does
    // not relaunch it; the height is read on the next offset change.
    FabVisibilityEffect(anchorState, fabState, scaffoldHeight.value)
    // The sheet starts hidden, and confirmStateChange accepts only the Hidden and Shown targets,
    // so a move to any other sheet value is refused.
    val bottomSheetState =
        rememberCommonBottomSheetState(
            SharedBottomSheetValue.Hidden,
            false,
            confirmStateChange = { it == SharedBottomSheetValue.Hidden || it == SharedBottomSheetValue.Shown }
        )
    val scaffoldState =
        rememberCommonScaffoldState(
            bottomSheetState = bottomSheetState,
            fabState = fabState,
            multiAnchorState = rememberCommonMultiAnchorState(listOf(anchorState))
        )
    // Toggles the sheet from the view model's boolean, so showing or hiding it is driven by state
    // rather than direct calls from the UI.
    BottomSheetEffect(showBottomSheet = viewModel.showBottomSheet, scaffoldState)

    // Composed outside the cart check, so errors can still appear while the cart is null.
    EcommerceMultiErrorActionDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onTryAgainClick = viewModel::onMainErrorDialogPrimaryActionClick,
        onDismissClick = viewModel::onMainErrorDialogDismiss
    )

    CompositionLocalProvider(
        LocalCommonScrollDownState provides scrollDownState,
        LocalCommonAnchorState provides anchorState,
    ) {
        // While the cart is null, the lambda returns early and nothing below composes, not even
        // the loading placeholder.
        val cartVal =
            viewModel.cart.value ?: return@CompositionLocalProvider

        // The sheet body calls the other overload with the cart captured here, which stays
        // non-null for that composition.
        ExpressCheckoutContent(
            viewModel = viewModel,
            loadingVisible = viewModel.loadingSubject.asState().value,
            initialLoadingVisible = viewModel.initialLoadingVisible.value,
            scaffoldState = scaffoldState,
            modifier = Modifier.onSizeChanged { scaffoldHeight.value = it.height },
            onCloseClick = viewModel::onCloseClick,
            bottomSheetContent = {
                ExpressCheckoutContent(
                    viewModel = viewModel,
                    cart = cartVal,
                )
            },
        )
    }
}

/**
 * When initialLoadingVisible is true, the full-screen progress placeholder replaces the layout and
 * loadingVisible is ignored. Otherwise the layout is wrapped in EcommerceLoadingLayout, which
 * takes loadingVisible.
 */
@Composable
fun ExpressCheckoutContent(
    viewModel: CommonExpressCheckoutViewModel,
    loadingVisible: Boolean,
    initialLoadingVisible: Boolean,
    scaffoldState: CommonScaffoldState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    bottomSheetContent: @Composable ColumnScope.() -> Unit,
) {
    CommonTheme {
        if (initialLoadingVisible) {
            Box(
                modifier =
                    Modifier
                        .background(CommonTheme.palette.systemWhite100),
                contentAlignment = Alignment.TopStart,
            ) {
                CommonProgressIndicatorScreenPlaceholder()
            }
        } else {
            EcommerceLoadingLayout(isVisible = loadingVisible) {
                ExpressCheckoutContentLayout(
                    model = viewModel,
                    onCloseClick = onCloseClick,
                    scaffoldState = scaffoldState,
                    bottomSheetContent = bottomSheetContent,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * On each change of showBottomSheet, true calls show and false calls hide on the scaffold's sheet
 * state.
 */
@Composable
private fun BottomSheetEffect(
    showBottomSheet: MutableState<Boolean>,
    scaffoldState: CommonScaffoldState,
) {
    StateTriggeredEffect(showBottomSheet) { show ->
        val bottomSheetState = scaffoldState.bottomSheetState
        if (show) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
}

@Composable
private fun FabVisibilityEffect(
    anchorState: CommonAnchorState,
    fabState: CommonFabState,
    scaffoldHeight: Int,
) {
    LaunchedEffect(
        anchorState.offsetY,
    ) {
        // Hide the FAB while the anchor lies above the bottom of the scaffold.
        val listsBottomOffset = anchorState.offsetY?.roundToInt() ?: 0
        // Example: height 1200 and offset 900.4 round to 900, giving 300 > 0, so Hidden. Offset
        // 1500 gives -300, so Shown. A null offset counts as 0, giving Hidden for any positive
        // height, or Shown while the height is still 0.
        val visibility =
            if (scaffoldHeight - listsBottomOffset > 0) {
                FabVisibility.Hidden
            } else {
                FabVisibility.Shown
            }
        fabState.changeVisibility(visibility)
    }
}
