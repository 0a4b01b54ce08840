/*
 * Turns the scaffold's arguments into composable slots. commonScaffoldBody renames its inputs,
 * passing topBarHeight and topSpacing as the FAB size and padding, then builds a
 * CommonScaffoldBoxWithConstraintsContent and invokes it with the current BoxWithConstraintsScope.
 * Each slot factory captures its arguments once and returns a lambda that builds a new holder from
 * those captured values every time it composes, then draws it. A caller that needs newer values
 * must call the factory again. Sheets and their scrims are separate slots, each built from the
 * same content and sheet state.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.common.compose.state.CommonFabAnchor
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.CommonTopSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The body of [CommonScaffold] inside its BoxWithConstraints. [topBarHeight] and [topSpacing] are the
 * FAB's size (64 dp, CommonFab's minimum size) and the padding around it, in pixels: the measurements
 * place the FAB with them.
 */
@Composable
internal fun BoxWithConstraintsScope.commonScaffoldBody(
    topBarHeight: Float,
    topSpacing: Float,
    navigationBarBottomInset: Int,
    imeBottomInset: Int,
    state: CommonScaffoldState,
    topBarShadow: Dp?,
    topBar: @Composable () -> Unit,
    body: @Composable () -> Unit,
    topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    drawModal: Boolean,
    onModalDismiss: () -> Unit,
    secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
) = CommonScaffoldBoxWithConstraintsContent(
    fabSize = topBarHeight,
    fabPaddingSize = topSpacing,
    navigationBarBottomInset = navigationBarBottomInset,
    imeBottomInset = imeBottomInset,
    scaffoldState = state,
    topBarShadow = topBarShadow,
    topContent = topBar,
    content = body,
    topSheetContent = topSheetContent,
    bottomSheetContent = bottomSheetContent,
    drawModal = drawModal,
    onModalDismiss = onModalDismiss,
    secondaryBottomSheetContent = secondaryBottomSheetContent,
)(this)

// The slots ScaffoldStack lays out, each drawn by its holder class.

internal fun commonScaffoldTopBarSlot(
    scaffoldState: CommonScaffoldState,
    topBarShadow: Dp?,
    topBar: @Composable () -> Unit,
): @Composable () -> Unit = { TopBarSurface(scaffoldState, topBarShadow, topBar)() }

/**
 * Like the top bar slot but without a shadow: only the scaffold state and the content are passed
 * on.
 */
internal fun commonScaffoldContentSlot(
    scaffoldState: CommonScaffoldState,
    content: @Composable () -> Unit,
): @Composable () -> Unit = { ContentSurface(scaffoldState, content)() }

/**
 * Gets the measurements, the coroutine scope and the scaffold state; its scrim slot gets only the
 * scope besides the content and state.
 */
internal fun commonScaffoldTopSheetSlot(
    topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    topSheetState: CommonTopSheetState,
    measurements: CommonScaffoldMeasurements,
    coroutineScope: CoroutineScope,
    scaffoldState: CommonScaffoldState,
): @Composable () -> Unit = {
    TopSheetSlot(topSheetContent, topSheetState, measurements, coroutineScope, scaffoldState).Content()
}

/**
 * Takes the same content and top-sheet state as the sheet slot, but no measurements and no
 * scaffold state.
 */
internal fun commonScaffoldTopSheetScrimSlot(
    topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    topSheetState: CommonTopSheetState,
    coroutineScope: CoroutineScope,
): @Composable () -> Unit = { ModalScrimSlot(topSheetContent, topSheetState, coroutineScope).Content() }

/**
 * Same arguments as the top sheet slot, with the bottom sheet's content and state in their place.
 */
internal fun commonScaffoldBottomSheetSlot(
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    bottomSheetState: CommonBottomSheetState,
    measurements: CommonScaffoldMeasurements,
    coroutineScope: CoroutineScope,
    scaffoldState: CommonScaffoldState,
): @Composable () -> Unit = {
    BottomSheetSlot(bottomSheetContent, bottomSheetState, measurements, coroutineScope, scaffoldState).Content()
}

/**
 * The only slot that receives drawModal and onModalDismiss, so whether the primary bottom sheet
 * gets a modal layer and what dismissing it does are passed in here. It builds
 * PrimaryBottomSheetLayer and invokes it directly.
 */
internal fun commonScaffoldBottomSheetScrimSlot(
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    drawModal: Boolean,
    bottomSheetState: CommonBottomSheetState,
    onModalDismiss: () -> Unit,
    coroutineScope: CoroutineScope,
): @Composable () -> Unit = {
    PrimaryBottomSheetLayer(bottomSheetContent, drawModal, bottomSheetState, onModalDismiss, coroutineScope)()
}

/**
 * Takes its own CommonBottomSheetState, distinct from the primary sheet's, so the two sheets carry
 * separate state.
 */
internal fun commonScaffoldSecondaryBottomSheetSlot(
    secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    secondaryBottomSheetState: CommonBottomSheetState,
    measurements: CommonScaffoldMeasurements,
    coroutineScope: CoroutineScope,
    scaffoldState: CommonScaffoldState,
): @Composable () -> Unit = {
    SecondaryBottomSheetLayer(
        secondaryBottomSheetContent, secondaryBottomSheetState, measurements, coroutineScope, scaffoldState
    )()
}

/**
 * Matches the secondary sheet slot through the shared content and state, and receives no dismiss
 * callback, unlike the primary scrim.
 */
internal fun commonScaffoldSecondaryBottomSheetScrimSlot(
    secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    secondaryBottomSheetState: CommonBottomSheetState,
    coroutineScope: CoroutineScope,
): @Composable () -> Unit = {
    SecondaryBottomSheetModalScrim(secondaryBottomSheetContent, secondaryBottomSheetState, coroutineScope)()
}

/**
 * Receives the FAB anchor twice, as the MutableTransitionState and as a Transition, along with the
 * measurements used to place the FAB.
 */
internal fun commonScaffoldFabSlot(
    scaffoldState: CommonScaffoldState,
    measurements: CommonScaffoldMeasurements,
    fabAnchorState: MutableTransitionState<CommonFabAnchor>,
    fabAnchorTransition: Transition<CommonFabAnchor>,
): @Composable () -> Unit = { CommonFabContent(scaffoldState, measurements, fabAnchorState, fabAnchorTransition)() }
