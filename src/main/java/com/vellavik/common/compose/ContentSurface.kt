/*
 * Puts scaffold content in a transparent Surface that fills the available size and has
 * anchorParent applied with the scaffold's multi-anchor state list.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.anchorParent
import com.vellavik.common.compose.state.CommonScaffoldState

class ContentSurface(
    private val scaffoldState: CommonScaffoldState,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Because the colour is transparent, whatever lies behind the scaffold shows through the
        // content area.
        Surface(
            color = CommonTheme.palette.transparent,
            modifier = Modifier
                .anchorParent(scaffoldState.multiAnchorState.anchorStateList)
                .fillMaxSize(),
            content = content,
        )
    }
}
