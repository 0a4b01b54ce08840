/*
 * Places a spacer that records, in the shared anchor state, its own top edge measured in the
 * coordinate space of the layout held by that state.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonAnchorState

@Composable
fun CommonAnchor(
    anchorState: CommonAnchorState,
    modifier: Modifier = Modifier,
    addListScrollPadding: Boolean = false
) {
    // Height is 1 dp unless list scroll padding is requested, in which case it takes the theme's
    // list scroll padding. If the anchored layout's coordinates are still null, offsetY is set to
    // 0.
    Spacer(modifier
      .height(if (addListScrollPadding) CommonTheme.spacings.listScrollPadding else 1.dp)
      .onGloballyPositioned { layoutCoordinates ->
        // Vertical position of this anchor inside the anchored layout
        anchorState.offsetY = anchorState.anchoredLayoutCoordinates
          .value?.localPositionOf(
            sourceCoordinates = layoutCoordinates,
            relativeToSource = Offset(0F, 0F)
          )?.y ?: 0F
      }
    )
}
