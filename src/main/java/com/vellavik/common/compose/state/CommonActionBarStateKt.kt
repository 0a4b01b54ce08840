/*
 * Creates one CommonActionBarState per call site; remember has no keys, so different arguments on
 * later recompositions are ignored and changes must go through the state's methods.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

@Composable
fun rememberCommonActionBarState(
    navigation: ActionBarNavigation = ActionBarNavigation.None,
    pagination: ActionBarPagination = ActionBarPagination.None,
): CommonActionBarState {
    return remember { CommonActionBarState(navigation, pagination) }
}
