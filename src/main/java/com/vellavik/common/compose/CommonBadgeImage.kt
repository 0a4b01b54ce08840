/*
 * Draws a drawable with a smaller drawable layered at its top-end corner. The first overload fades
 * the badge in or out with a 300 ms Crossfade whenever showBadge changes. The second overload
 * layers two given drawables in the same Box. Previews render each overload with sample resources.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.animations.CommonEaseInOutEasing

@Suppress("UnusedCrossfadeTargetStateParameter")
@Composable
fun CommonBadgeImage(
    imageModifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    badgeType: BadgeType = BadgeType.Notification,
    showBadge: Boolean,
) {
    // The Box sizes itself to its largest child, usually the base image, so TopEnd pins the badge
    // to that image's top-right corner in left-to-right layouts.
    Box(
        modifier = Modifier.wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.TopEnd
    ) {
        Image(
            painterResource(id = imageRes),
            contentDescription = null,
            modifier = imageModifier
        )
        // While showBadge flips, old and new content are both composed and blended over the tween,
        // so the badge fades rather than popping. When false, nothing is emitted.
        Crossfade(
            targetState = showBadge,
            animationSpec = tween(300, easing = CommonEaseInOutEasing),
            label = "Badge Visibility"
        ) { targetState ->
            if (targetState)
                // The drawable comes from badgeType.resId, which defaults to
                // BadgeType.Notification.
                Image(
                    painterResource(id = badgeType.resId),
                    contentDescription = null,
                    modifier = badgeModifier
                )
        }
    }
}

@Preview
@Composable
private fun CommonBadgeImageHideBadgePreview() {
    CommonBadgeImage(
        imageRes = R.drawable.ic_software_update,
        showBadge = false
    )
}

@Preview
@Composable
private fun CommonBadgeImageShowBadgePreview() {
    CommonBadgeImage(
        imageRes = R.drawable.ic_software_update,
        showBadge = true
    )
}

//顯示兩個圖層
@Suppress("UnusedCrossfadeTargetStateParameter")
@Composable
fun CommonBadgeImage(
    firstImageModifier: Modifier = Modifier,
    secondImageModifier: Modifier = Modifier,
    @DrawableRes firstImageRes: Int,
    @DrawableRes secondImageRes: Int,
    showBadge: Boolean,
) {
    Box(
        modifier = Modifier.wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.TopEnd
    ) {
        Image(
            painterResource(id = firstImageRes),
            contentDescription = null,
            modifier = firstImageModifier
        )

        // Drawn after the first image, so this layer paints on top of it and also aligns to
        // TopEnd.
        Image(
            painterResource(id = secondImageRes),
            contentDescription = null,
            modifier = secondImageModifier
        )
        Crossfade(
            targetState = showBadge,
            animationSpec = tween(300, easing = CommonEaseInOutEasing),
            label = "Badge Visibility"
        ) { targetState ->

        }
    }
}

@Preview
@Composable
private fun CommonBadgeImageTwoImageShowBadgePreview() {
    // Positional arguments map in declaration order, so the rotation applies only to the inner
    // second layer.
    CommonBadgeImage(
        Modifier,
        Modifier.rotate(69f),
        R.drawable.ic_software_update_outline,
        R.drawable.ic_software_update_inside,
        showBadge = true
    )
}
