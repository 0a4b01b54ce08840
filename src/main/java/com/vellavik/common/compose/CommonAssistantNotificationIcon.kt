/*
 * Draws a tappable assistant icon with a red count badge. A visibility transition, built from the
 * style's initial and target visibility, drives the icon's alpha and scale. Taps go through a
 * throttled clickable to the style's click handler. Changes to the count crossfade the badge over
 * 100 ms.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vellavik.common.R
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.compose.animations.CommonAssistantNotificationAnimations
import com.vellavik.common.compose.extension.throttledClickable

@Composable
fun CommonAssistantNotificationIcon(style: PageTitleStyle.WithNotification) {

    //init count
    val notificationCount = style.notificationCount

// The transition drives alpha, scale and click gating. While it is running, clicks stay disabled,
// so a tap during a show or hide animation does nothing. They are also off whenever the target
// visibility is anything other than Shown.
val notificationTransition = CommonAssistantNotificationAnimations.visibilityTransition(
    initialVisibility = style.notificationInitialVisibility,
    initialTargetVisibility = style.notificationVisibility,
)

// One size is shared by the outer Box and the Icon, so the icon fills the 42 dp box exactly.
val iconSize = 42.dp
Box(
    modifier = Modifier
        .size(iconSize)
        .throttledClickable(
            indication = rememberRipple(bounded = false),
            enabled = notificationTransition.isRunning.not() &&
                    style.notificationVisibility == AssistantNotificationIconVisibility.Shown,
            onThrottledClick = style.onNotificationClick
        )
        .alpha(CommonAssistantNotificationAnimations.iconAlpha(notificationTransition).value)
        .scale(CommonAssistantNotificationAnimations.iconScale(notificationTransition).value),
    contentAlignment = Alignment.Center,
) {
    //show assistant icon
    Icon(
        painter = painterResource(id = R.drawable.ic_assistant_notification),
        contentDescription = null,
        modifier = Modifier.size(iconSize),
        tint = PageTitleColors.notificationColor()
    )
    //show notification dot
    Crossfade(
        targetState = notificationCount,
        animationSpec = tween(
            durationMillis = 100,
            easing = CommonEaseInOutEasing,
        ),
        label = "Count CrossAlpha"
    ) { count ->
        when {
            // A count of zero or below draws nothing, so going from 3 to 0 fades the badge out
            // instead of showing "0".
            count <= 0 -> {}
            else -> {
                // The offset of 10 dp right and 12 dp up puts the badge at the icon's upper right.
                // A 50 percent corner radius makes it a circle or pill, and the 20 dp minimum
                // keeps one digit round.
                Box(
                    modifier = Modifier
                        .offset(x = 10.dp, y = (-12).dp)
                        .background(color = Color.Red, shape = RoundedCornerShape(50))
                        .defaultMinSize(20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The count is kept to one line with 5 dp of padding, so a longer count such
                    // as 128 widens the pill sideways.
                    Text(
                        text = count.toString(),
                        color = Color.White,
                        fontSize = 13.sp,
                        maxLines = 1,
                        modifier = Modifier.padding(all = 5.dp)
                    )
                }
            }
        }
    }
}
}
