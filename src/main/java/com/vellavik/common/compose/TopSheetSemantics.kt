package com.vellavik.common.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand

import com.vellavik.common.compose.state.CommonTopSheetState
import com.vellavik.common.compose.state.CommonTopSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Encapsulates the semantic expand and collapse actions for the top sheet.
 *
 * @param topSheetState [CommonTopSheetState] that is used for determining the expand and collapse state.
 * @param scope the [CoroutineScope] to launch change toggle action.
 */
internal class TopSheetSemantics(
    private val topSheetState: CommonTopSheetState,
    private val scope: CoroutineScope,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Recomputed on each semantics pass, so only one action is offered at a time: expand while
     * hidden, collapse otherwise.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (topSheetState.isHidden) {
            semantics.expand(action = {
                if (topSheetState.confirmStateChange(CommonTopSheetValue.Shown)) {
                    // The action returns true right away; the animation runs in the coroutine, and
                    // a veto from confirmStateChange still counts as handled.
                    scope.launch { topSheetState.show() }
                }
                true
            })
        } else {
            semantics.collapse(action = {
                if (topSheetState.confirmStateChange(CommonTopSheetValue.Hidden)) {
                    // Mirrors the expand path, so collapse also reports true even when the change
                    // is refused.
                    scope.launch { topSheetState.hide() }
                }
                true
            })
        }
    }
}
