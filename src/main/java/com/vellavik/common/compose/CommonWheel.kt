/*
 * Draws a vertical number wheel: a snapping LazyColumn scrolls over a rounded selection box, and
 * the snapped item becomes the wheel's value. A hidden copy of the widest value is measured to set
 * the selection box height, and a layout callback feeds its width. Those sizes go into one shared
 * WheelMeasurements object that the spacer, the box, each number and the mask all read. Snapper
 * layout info reports the snapped item, which CurrentValueEffect writes back into CommonWheelState
 * and passes to onValueChange. Scrolls driven by state or by taps go through the same
 * LazyListState.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(ExperimentalSnapperApi::class)

package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.extension.onGloballyPositionedWithHeight
import com.vellavik.common.compose.state.CommonWheelState
import com.vellavik.common.compose.state.rememberWheelState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.launch

@Composable
fun CommonWheel(
    state: CommonWheelState,
    onValueChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        // The 80dp default spacer height is converted to pixels once here, because
        // WheelMeasurements works in pixels and callers convert back to dp.
        val measurements: WheelMeasurements = rememberWheelMeasurements(density.run { 80.dp.toPx() })
        // The negative offset equal to the spacer height scrolls the list up by one spacer, so the
        // starting item is not pushed off-centre by the leading space.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = state.currentValueIndex,
            initialFirstVisibleItemScrollOffset = -measurements.spacerHeight.toInt()
        )

        // snapping layout info of the wheel list
        val layoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState = listState)

        // scroll to the current index when triggered
        StateTriggeredEffect(state.scrollToCurrentIndex, CommonWheelSnapScrollUnit(layoutInfo, state, listState))

        // runs again whenever the selection box height changes
        LaunchedEffect(measurements.selectionBoxHeight, block = CommonWheelSnapScroll(layoutInfo, state, listState))

        // notify changes to the parent composable
        CurrentValueEffect(
            state = state,
            listState = listState,
            layoutInfo = layoutInfo,
            measurements = measurements,
            onValueChange = onValueChange
        )

        // The callback is remembered per measurements instance, so it is created again only if a
        // new WheelMeasurements is remembered.
        val onGloballyPositioned = remember(measurements) {
            CommonWheelSelectionWidthCallback(measurements)
        }

        // Children are drawn in order, so the LazyColumn and its mask are painted on top of the
        // hidden number and the selection box.
        Box(modifier = Modifier.onGloballyPositioned(onGloballyPositioned), contentAlignment = Alignment.Center) {
            // invisible widest number, measured to size the selection box
            GhostWheelNumber(
                state = state,
                listState = listState,
                layoutInfo = layoutInfo,
                measurements = measurements,
            )

            SelectionBox(state = state, measurements = measurements)

            LazyColumn(
                modifier = Modifier.maskSelectionBoxColor(
                    state = state,
                    measurements = measurements
                ),
                state = listState,
                flingBehavior = rememberSnapperFlingBehavior(listState),
                content = CommonWheelLazyColumnContent(state, measurements, listState, layoutInfo),
            )
        }
    }
}

@Composable
private fun GhostWheelNumber(
    state: CommonWheelState,
    listState: LazyListState,
    layoutInfo: LazyListSnapperLayoutInfo,
    measurements: WheelMeasurements
) {
    // Uses the state's widest value instead of the current one, so the selection box is sized to
    // fit any value without changing size while scrolling.
    val selectedNumber: String by derivedStateOf { state.longestWidthValue }
    // Each measured height is written straight into the shared measurements, which causes the box,
    // the spacers and the snap effect keyed on it to update.
    val onSizeChangedWithHeight = remember(measurements) {
        { height: Float -> measurements.selectionBoxHeight = height }
    }
    WheelNumber(
        value = selectedNumber,
        state = state,
        listState = listState,
        layoutInfo = layoutInfo,
        measurements = measurements,
        modifier = Modifier
            .alpha(0f)
            .onGloballyPositionedWithHeight(onSizeChangedWithHeight)
    )
}

@Composable
private fun SelectionBox(
    state: CommonWheelState,
    measurements: WheelMeasurements
) {
    // The colour comes from WheelAnimations, so it follows the same state changes as the number
    // colours.
    val selectionBoxColor = WheelAnimations.selectionBoxColor(state = state)
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .background(color = selectionBoxColor, shape = CommonTheme.shapes.rounded10)
            .height(height = with(density) { measurements.selectionBoxHeight.toDp() })
            .defaultMinSize(minWidth = 80.dp)
            .width(width = density.run { measurements.selectionBoxWidth.toDp() })
    )
}

@Composable
internal fun WheelSpacer(measurements: WheelMeasurements) {
    val density = LocalDensity.current
    // Pixel height is turned back into dp with the current density so that the spacer matches the
    // pixel offsets used for scrolling.
    Spacer(modifier = Modifier.height(with(density) { measurements.spacerHeight.toDp() }))
}

@Composable
internal fun WheelNumber(
    value: String,
    state: CommonWheelState,
    listState: LazyListState,
    layoutInfo: LazyListSnapperLayoutInfo,
    measurements: WheelMeasurements,
    modifier: Modifier = Modifier,
) {
    // The scope belongs to this composable, so a scroll started by a tap is cancelled if the
    // number leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space200)
                .alpha(WheelAnimations.wheelNumberAlpha(value, state)),
            text = value,
            color = WheelAnimations.wheelNumberColor(value, state),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = CommonTheme.typography.bold700,
        )
        // The tap target has exactly the size and clip of the selection box, and it accepts clicks
        // and shows a ripple only while the wheel is focused.
        val currentlyFocused = state.currentlyFocused
        Box(
            modifier = Modifier
                .width(width = density.run { measurements.selectionBoxWidth.toDp() })
                .height(height = density.run { measurements.selectionBoxHeight.toDp() })
                .clip(shape = CommonTheme.shapes.rounded10)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = true,
                        color = CommonTheme.palette.transparentBlueShade700
                    ),
                    enabled = currentlyFocused,
                    onClick = {
                        coroutineScope.launch(block = CommonWheelNumberScroll(state, value, layoutInfo, listState))
                    }
                ),
        )
    }
}

/**
 * This is composed so it can read the theme and remember values for each element it is applied to.
 */
private fun Modifier.maskSelectionBoxColor(
    state: CommonWheelState,
    measurements: WheelMeasurements
): Modifier = composed {
    val maskedColor =
        if (state.currentlyFocused) CommonTheme.palette.systemWhite100 else CommonTheme.palette.vellavikBlue600
    val alpha = WheelAnimations.wheelNumberAlpha(state.currentValue, state)
    // The draw lambda is rebuilt only when the measurements, the mask colour or the alpha change,
    // which keeps it stable during scrolling.
    val onDrawBehind: ContentDrawScope.() -> Unit = remember(measurements, maskedColor, alpha) {
        MaskSelectionBoxDrawer(measurements, maskedColor, alpha)
    }
    drawWithContent(
        onDraw = onDrawBehind
    )
}

@Composable
private fun CurrentValueEffect(
    state: CommonWheelState,
    listState: LazyListState,
    layoutInfo: LazyListSnapperLayoutInfo,
    measurements: WheelMeasurements,
    onValueChange: (String, Boolean) -> Unit
) {
    val allowedValues = state.currentAllowedValueList
    // Keyed on the allowed list, so this runs again each time the set of allowed values changes.
    LaunchedEffect(allowedValues) {
        // Uses the same minus-one mapping as below. For example, currentValueIndex 4 checks
        // full-list entry 3. If that value is no longer allowed, the wheel goes back to the first
        // item with the starting offset.
        if (!state.currentAllowedValueList.contains(state.currentFullValueList[(state.currentValueIndex - 1).coerceAtLeast(0)])) {
            listState.scrollToItem(0, -measurements.spacerHeight.toInt())
        }
    }
    // Null until snapper knows which item is snapped. While it is null, the effect below does
    // nothing.
    val index: Int? = layoutInfo.currentItem?.index
    val haptic = LocalHapticFeedback.current
    // Runs on every change of the snapped item while scrolling, reporting true, and once more when
    // scrolling stops, reporting false.
    LaunchedEffect(index, listState.isScrollInProgress) {
        index?.let {
            // List positions are one ahead of currentFullValueList. Position 3 gives value 2, and
            // positions 0 and 1 both give value 0.
            val value = state.currentFullValueList[(it - 1).coerceAtLeast(0)]
            state.setValue(value)
            onValueChange.invoke(value, listState.isScrollInProgress)
            // Haptic feedback fires only for a settled value, not for every item passed during a
            // fling.
            if (!listState.isScrollInProgress) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.rememberWheelMeasurements(
    defaultSpaceHeightPx: Float
): WheelMeasurements =
    remember { WheelMeasurements(constraints.maxHeight.toFloat(), constraints.maxWidth.toFloat(), defaultSpaceHeightPx) }.apply {
        maxHeight = constraints.maxHeight.toFloat()
        maxWidth = constraints.maxWidth.toFloat()
    }

@Preview(showBackground = true)
@Composable
private fun CommonWheelFirst0Last5Preview() {
    // Ten values, "0" to "9", serve as both the allowed list and the full list, starting at "0".
    // The two previews differ only in the last flag.
    val allowedValues = IntRange(0, 9).map { it.toString() }
    CommonWheel(state = rememberWheelState(allowedValues, allowedValues, "0", true), { _, _ -> })
}

@Preview(showBackground = true)
@Composable
private fun CommonWheelFirst0Last5HiddenPreview() {
    val allowedValues = IntRange(0, 9).map { it.toString() }
    CommonWheel(state = rememberWheelState(allowedValues, allowedValues, "0", false), { _, _ -> })
}
