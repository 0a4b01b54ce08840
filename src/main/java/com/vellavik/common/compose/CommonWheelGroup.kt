/*
 * Builds a decimal-number picker from two CommonWheel composables in a row, with a dot between
 * them, all sharing one CommonWheelGroupState. A change on either wheel is first applied to the
 * shared state, and then the caller's onValueChange receives the group's currentValue along with
 * the wheel's stabilizing flag. Touching a wheel moves the group's focus to that wheel through a
 * pointer modifier. Four previews render the group with two argument pairs, either as it starts or
 * with focus moved to the post-decimal wheel.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonWheelGroupState
import com.vellavik.common.compose.state.WheelGroupFocus
import com.vellavik.common.compose.state.rememberWheelGroupState
import kotlinx.coroutines.launch

@Composable
fun CommonWheelGroup(
    state: CommonWheelGroupState,
    onValueChange: (value: Double, stabilizing: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Updates run in a scope tied to this composition, so any still pending are cancelled when the
    // group leaves the tree.
    val coroutineScope = rememberCoroutineScope()
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = modifier) {
        CommonWheel(
            state.preDecimalWheelState,
            onValueChange = { value, stabilizing ->
                coroutineScope.launch {
                    // The state is updated before the callback so that currentValue, read next,
                    // already includes this wheel's new value.
                    state.onPreDecimalValueChange(value, stabilizing)
                    onValueChange(state.currentValue, stabilizing)
                }
            }, modifier = Modifier.pointerFocusChange(state, WheelGroupFocus.PreDecimal)
        )
        // Separates the two wheels visually; it takes no part in input.
        Dot()
        CommonWheel(
            state.postDecimalWheelState,
            onValueChange = { value, stabilizing ->
                coroutineScope.launch {
                    // Same order as the pre-decimal wheel: update the state, then report the
                    // combined value.
                    state.onPostDecimalValueChange(value, stabilizing)
                    onValueChange(state.currentValue, stabilizing)
                }
            }, modifier = Modifier.pointerFocusChange(state, WheelGroupFocus.PostDecimal)
        )
    }
}

@Composable
private fun RowScope.Dot() {
    // Equal spacing on both sides keeps the dot centred between the wheels.
    Spacer(Modifier.width(CommonTheme.spacings.space050))
    Text(text = ".", modifier = Modifier.align(Alignment.CenterVertically), maxLines = 1, style = CommonTheme.typography.bold700)
    Spacer(Modifier.width(CommonTheme.spacings.space050))
}

/**
 * Watches every touch on a wheel and, on its first down, sets the group focus to newFocus;
 * awaitFirstDown does not consume the event, so the wheel still receives it.
 */
private fun Modifier.pointerFocusChange(
    state: CommonWheelGroupState,
    newFocus: WheelGroupFocus
): Modifier = composed {
    // We want the modifier to survive through recompositions and prevent recreating the pointerInput :
    // so we need a stable CoroutineScope
    val coroutineScope = rememberCoroutineScope()
    // With a Unit key the gesture loop is started once and kept across recompositions.
    this.pointerInput(Unit) {
        // forEachGesture waits until all pointers are up before looping, so focus changes once per
        // touch sequence, not per move.
        forEachGesture {
            awaitPointerEventScope {
                // We're only interested in the first pointer touching the screen
                awaitFirstDown()
                // Launching keeps the pointer loop from waiting on the focus change.
                coroutineScope.launch {
                    state.changeFocus(newFocus)
                }
            }
        }
    }
}

@Preview
@Composable
private fun CommonWheelGroupPreFirst0Last5Preview() {
    CommonWheelGroup(
        state = rememberWheelGroupState(-0.3, 5.7),
        onValueChange = { value, stabilizing -> }
    )
}

@Preview
@Composable
private fun CommonWheelGroupPreFirstMinus10Last10Preview() {
    CommonWheelGroup(
        state = rememberWheelGroupState(-10.7, 10.2),
        onValueChange = { value, stabilizing -> }
    )
}

@Preview
@Composable
private fun CommonWheelGroupPostFirst0Last5Preview() {
    val wheelGroupState = rememberWheelGroupState(-0.3, 5.7)
    // Moves focus once after the first composition, so this preview shows the post-decimal wheel
    // focused.
    LaunchedEffect(Unit) {
        wheelGroupState.changeFocus(WheelGroupFocus.PostDecimal)
    }
    CommonWheelGroup(
        state = wheelGroupState,
        onValueChange = { value, stabilizing -> }
    )
}

@Preview
@Composable
private fun CommonWheelGroupPostFirstMinus10Last10Preview() {
    val wheelGroupState = rememberWheelGroupState(-10.7, 10.2)
    // Same focus switch as above, for the second argument pair.
    LaunchedEffect(Unit) {
        wheelGroupState.changeFocus(WheelGroupFocus.PostDecimal)
    }
    CommonWheelGroup(
        state = wheelGroupState,
        onValueChange = { value, stabilizing -> }
    )
}
