/*
 * Exposes an app link cell's icon resources as State: the leading icon comes from the given style,
 * the trailing action icon is always the same arrow.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.vellavik.common.R

internal object AppLinkCellIcons {

    @Composable
    fun iconRes(style: AppLinkStyle): State<Int> = rememberUpdatedState(
        newValue = style.iconRes,
    )

    @Composable
    fun actionIconRes(): State<Int> = rememberUpdatedState(
        newValue = R.drawable.ic_arrow_next,
    )
}
