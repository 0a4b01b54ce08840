/*
 * Builds a full-screen scaffold with a top bar, body, optional top and bottom sheets, modal scrims
 * and a FAB. CommonScaffold turns the top bar height, top sheet spacing and the navigation bar and
 * keyboard insets into pixels, can pad itself above the keyboard, and passes all of it to
 * commonScaffoldBody inside a BoxWithConstraints. ScaffoldStack is a SubcomposeLayout that claims
 * the full incoming max size and hands each slot to CommonScaffoldStackPlacement for measuring and
 * placing. rememberCommonScaffoldMeasurements keeps one measurements object across recompositions
 * and refreshes its size and insets on each pass. The Modifier helpers attach swipe, nested scroll
 * and semantics behaviour to the top sheet.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.CommonTopSheetState
import com.vellavik.common.compose.state.CommonTopSheetValue
import com.vellavik.common.compose.state.commonSwipeable
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import kotlinx.coroutines.CoroutineScope

@Composable
fun CommonScaffold(
    modifier: Modifier = Modifier,
    state: CommonScaffoldState = rememberCommonScaffoldState(),
    drawBackground: Boolean = true,
    drawModal: Boolean = true,
    resizeForIme: Boolean = false,
    topBarShadow: Dp? = null,
    onModalDismiss: () -> Unit = {},
    topSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    topContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) = Surface(
    color = ScaffoldColors.contentBackgroundColor(
        state.contentWorldStyle,
        drawBackground
    )
) {
    // The current density turns the dp values below into pixels, since the body and the
    // measurements work in pixels.
    val density = LocalDensity.current

    // The top bar height is fixed at 64dp, so at density 2.0 the body gets 128 px.
    val topAppBarHeightPx = with(density) { 64.dp.toPx() }
    val topSheetSpacingPx = with(density) { CommonTheme.spacings.space250.toPx() }
    // The bottom navigation bar inset only counts when the state asks for it; otherwise 0 is
    // passed and the body reserves no room for the bar.
    val navigationBarBottomInset = when {
        state.drawNavBarInsets -> with(density) { WindowInsets.navigationBars.getBottom(this) }
        else -> 0
    }
    // The keyboard inset is read even when resizeForIme is false, because the body still receives
    // it as imeBottomInset.
    val imeBottomInset = with(density) { WindowInsets.ime.getBottom(this) }

    // Shrinks the scaffold above the keyboard when requested
    val modifiers = modifier
        .fillMaxSize()
        .padding(bottom = when {
            // The keyboard inset comes back as pixels and is converted to dp for padding, so 600
            // px at density 2.0 becomes 300dp of bottom padding.
            resizeForIme -> with(density) { imeBottomInset.toDp() }
            else -> 0.dp
        }
    )

    // The body runs inside this box, so the constraints it sees are the size left after the
    // keyboard padding.
    BoxWithConstraints(
        modifier = modifiers
    ) {
        commonScaffoldBody(
            topBarHeight = topAppBarHeightPx,
            topSpacing = topSheetSpacingPx,
            navigationBarBottomInset = navigationBarBottomInset,
            imeBottomInset = imeBottomInset,
            state = state,
            topBarShadow = topBarShadow,
            topBar = topContent,
            body = content,
            topSheetContent = topSheetContent,
            bottomSheetContent = bottomSheetContent,
            drawModal = drawModal,
            onModalDismiss = onModalDismiss,
            secondaryBottomSheetContent = secondaryBottomSheetContent,
        )
    }
}

/**
 * Stacks every scaffold slot in one SubcomposeLayout, so each slot can be measured and placed
 * together with the others on each layout pass.
 */
@Composable
internal fun ScaffoldStack(
    state: CommonScaffoldState,
    measurements: CommonScaffoldMeasurements,
    topBar: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
    topSheet: @Composable () -> Unit,
    topSheetModalScrim: @Composable () -> Unit,
    bottomSheet: @Composable () -> Unit,
    bottomSheetModalScrim: @Composable () -> Unit,
    secondaryBottomSheet: @Composable () -> Unit,
    secondaryBottomSheetModalScrim: @Composable () -> Unit,
    fabContent: @Composable () -> Unit
) = SubcomposeLayout { constraints ->
    val layoutWidth = constraints.maxWidth
    // The layout always takes the full max width and height it is given, whatever size the
    // children end up.
    val layoutHeight = constraints.maxHeight

    // Dropping the minimums lets children such as sheets and the FAB measure smaller than the
    // scaffold instead of being forced to fill it.
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

    layout(layoutWidth, layoutHeight) {
        // The placement object is built with every slot and measurement, then invoked with this
        // placement scope, so the children are placed inside the layout block.
        CommonScaffoldStackPlacement(
            subcomposeMeasureScope = this@SubcomposeLayout,
            topBar = topBar,
            layoutHeight = layoutHeight,
            mainContent = mainContent,
            topSheet = topSheet,
            scaffoldState = state,
            topSheetModalScrim = topSheetModalScrim,
            bottomSheet = bottomSheet,
            bottomSheetModalScrim = bottomSheetModalScrim,
            secondaryBottomSheet = secondaryBottomSheet,
            secondaryBottomSheetModalScrim = secondaryBottomSheetModalScrim,
            fabContent = fabContent,
            scaffoldMeasurements = measurements,
            looseConstraints = looseConstraints,
            layoutWidth = layoutWidth
        )(this)
    }
}

@Composable
internal fun rememberCommonScaffoldMeasurements(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    fabSize: Float,
    fabPaddingSize: Float,
    navigationBarBottomInset: Int,
    imeBottomInset: Int,
): CommonScaffoldMeasurements {
    // The remember call has no keys, so the same instance is kept for the whole composition and
    // anyone holding it sees the fields rewritten below.
    val measurements = remember {
        CommonScaffoldMeasurements(
            maxHeight = boxWithConstraintsScope.constraints.maxHeight.toFloat(),
            maxWidth = boxWithConstraintsScope.constraints.maxWidth.toFloat(),
            fabSize = fabSize,
            fabPaddingSize = fabPaddingSize,
            navigationBarBottomInset = navigationBarBottomInset.toFloat(),
            imeBottomInset = imeBottomInset.toFloat()
        )
    }
    // Size and insets are rewritten on every recomposition because they change with rotation,
    // keyboard and bar visibility, while the remember block ran only for the first values;
    // fabSize and fabPaddingSize keep their first values.
    measurements.maxHeight = boxWithConstraintsScope.constraints.maxHeight.toFloat()
    measurements.maxWidth = boxWithConstraintsScope.constraints.maxWidth.toFloat()
    measurements.navigationBarBottomInset = navigationBarBottomInset.toFloat()
    measurements.imeBottomInset = imeBottomInset.toFloat()

    return measurements
}

/**
 * Makes the top sheet draggable between two vertical anchors that start at the top bar's bottom
 * edge.
 */
internal fun Modifier.topSheetSwipeable(
    topSheetState: CommonTopSheetState,
    topHeight: Float,
    topSheetHeightState: Float,
): Modifier = composed {
    // Nested scroll comes first in the chain, so the sheet state's scroll connection joins in on
    // scrolls from inner content as well as direct drags.
    nestedScroll(topSheetState.nestedScrollConnection)
    .commonSwipeable(
        state = topSheetState,
        anchors = mapOf(
            topHeight to CommonTopSheetValue.Hidden,
            topHeight + topSheetHeightState to CommonTopSheetValue.Shown
        ),
        orientation = Orientation.Vertical,
        enabled = true,
        resistance = null
    )
}

/**
 * Adds accessibility semantics built from the top sheet state and the given coroutine scope.
 */
internal fun Modifier.topSheetSemantics(
    scope: CoroutineScope,
    topSheetState: CommonTopSheetState
): Modifier = composed {
    // The semantics properties come from a TopSheetSemantics built from the state and scope on
    // each composition of this modifier.
    semantics(properties = TopSheetSemantics(topSheetState, scope))
}

// Picks the measurable of a layout slot by its position in the subcomposed list
private operator fun List<Measurable>.get(content: ScaffoldLayoutContent): Measurable =
    get(content.ordinal)
