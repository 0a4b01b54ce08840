/*
 * Draws the top bar content on a Surface whose colour comes from the scaffold's content world
 * style, with an optional shadow.
 */
package com.vellavik.common.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonScaffoldState

class TopBarSurface(
    private val scaffoldState: CommonScaffoldState,
    private val topBarShadow: Dp?,
    private val topContent: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The palette blue at 80% alpha is used for both the ambient and the spot shadow.
        val shadowColor = CommonTheme.palette.vellavikBlue400.copy(alpha = .8f)
        Surface(
            modifier = topBarShadow?.let {
                Modifier.shadow(
                    elevation = it,
                    ambientColor = shadowColor,
                    spotColor = shadowColor,
                )
            } ?: Modifier,
            color = ScaffoldColors.contentBackgroundColor(scaffoldState.contentWorldStyle, true),
            content = topContent,
        )
    }
}
