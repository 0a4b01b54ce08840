/*
 * Maps the show flag to a visibility state and builds one transition from it. The background's
 * vertical scale and the icon's alpha are both read from that shared transition, so they animate
 * together. The icon is drawn over the background and fades in or out, while the background grows
 * or shrinks from its top edge.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R

/**
 * 背景は上端を基点に縦方向へ拡縮し、アイコンはフェードで表示を切り替えるフラグ。
 */
@Composable
fun CommonFlag(
    show: Boolean,
    modifier: Modifier = Modifier,
) {
    val transition = CommonFlagAnimations.visibilityTransition(
        if (show) FlagVisibility.Shown else FlagVisibility.Hidden,
    )
    val backgroundScale = CommonFlagAnimations.backgroundScaleY(transition)
    val iconAlpha = CommonFlagAnimations.iconAlpha(transition)

    Box {
        // The caller's modifier applies only to this background image; the icon gets its own fresh
        // Modifier.
        Image(
            painter = painterResource(id = R.drawable.bg_flag),
            contentDescription = null,
            modifier = modifier.graphicsLayer {
                // The pivot is the horizontal centre of the top edge, so lowering scaleY pulls the
                // bottom up toward the top.
                transformOrigin = TransformOrigin(0.5f, 0f)
                scaleY = backgroundScale.value
            },
        )

        Image(
            painter = painterResource(id = R.drawable.ic_guarantee),
            contentDescription = null,
            modifier = Modifier.alpha(iconAlpha.value),
        )
    }
}

@Preview(
    name = "CommonFlag Default",
    showBackground = true,
    backgroundColor = 0xFF102B43,
)
@Composable
private fun CommonFlagDefaultPreview() {
    CommonFlag(show = true)
}
