/*
 * Draws a tappable list row for an app link: a leading image and a label picked by the given
 * style, a trailing action icon, and an optional divider underneath. A throttled click modifier
 * with a ripple sits on the outer column, and the inner row only lays out and pads its children.
 * Resources, color and typography come from the AppLinkCell helper objects, each read through its
 * value. A preview shows the order-app variant.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource

@Composable
fun CommonAppLinkCell(
    style: AppLinkStyle,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // Because the click modifier is on the column, the divider area is also part of the tap target
    // and the ripple covers it.
    Column(
        Modifier.throttledClickable(
            onThrottledClick = onClick,
            indication = rememberRipple(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CommonTheme.spacings.space200,
                    end = CommonTheme.spacings.space250,
                    top = CommonTheme.spacings.space100,
                    bottom = CommonTheme.spacings.space100,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image and the trailing icon have null content descriptions, so the label text is
            // the only content this row exposes to accessibility.
            Image(
                painter = painterResource(AppLinkCellIcons.iconRes(style).value),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
            // With a weight of 1f the label fills whatever width is left, which keeps the action
            // icon pinned to the end edge even when the text is short.
            Text(
                text = localizedStringResource(AppLinkCellTypography.textResId(style).value),
                modifier = Modifier.weight(1f),
                color = AppLinkCellColors.textColor().value,
                style = AppLinkCellTypography.textStyle().value,
            )
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
            Icon(
                painter = painterResource(AppLinkCellIcons.actionIconRes().value),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
        }

        // The divider is on by default, so callers must pass false to leave it out, for example
        // under a list's last row.
        if (showDivider) {
            CommonDivider(style = DividerStyle.ThinCenter)
        }
    }
}

@Composable
@DevicePreviews
fun CommonOrderAppLinkCellPreview() {
    // The trailing lambda fills the onClick parameter, so the preview passes a click handler that
    // does nothing.
    CommonAppLinkCell(
        style = AppLinkStyle.OrderApp(),
    ) {}
}
