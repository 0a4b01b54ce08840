/*
 * Turns a change signal held in a MutableState into an animated scroll, with each trigger handed
 * to StateTriggeredEffect. The first overload copies an outside request into
 * CommonScrollDownState.animateScroll, and the second overload scrolls when that field is handed
 * on. SimpleScrollDownEffect skips the shared state and scrolls straight from the caller's
 * request.
 */
package com.vellavik.common.compose.effect

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.vellavik.common.compose.state.CommonScrollDownState

@Composable
fun <T : Unit?> ScrollDownEffect(
    externalScrollDownRequest: MutableState<T>,
    scrollDownState: CommonScrollDownState,
) {
    StateTriggeredEffect(externalScrollDownRequest) {
        // The second overload watches this same field, so using both overloads on one
        // CommonScrollDownState chains an outside request into a scroll.
        scrollDownState.animateScroll.value = Unit
    }
}

@Composable
fun ScrollDownEffect(
    scrollDownState: CommonScrollDownState,
    scrollState: ScrollState,
    scrollToValue: Int = scrollState.maxValue,

) {
    StateTriggeredEffect(
        scrollDownState.animateScroll,
        remember(scrollState, scrollToValue) {
            { _: Unit ->
                scrollState.animateScrollTo(scrollToValue)
            }
        },
    )


}

@Composable
fun SimpleScrollDownEffect(
    externalScrollDownRequest: MutableState<Unit>,
    scrollState: ScrollState,
    scrollToValue: Int = scrollState.maxValue,

) {
    // Works like the second overload, but it is triggered by the caller's MutableState<Unit>.
    StateTriggeredEffect(
        externalScrollDownRequest,
        remember(scrollState, scrollToValue) {
            { _: Unit ->
                scrollState.animateScrollTo(scrollToValue)
            }
        },
    )


}
