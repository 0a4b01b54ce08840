/*
 * Draws one tappable bottom-sheet row: a label that fills the free width, a gap, and a fixed 40dp
 * tinted icon, with an optional thin divider underneath. Clicks on the whole column are routed
 * through a throttled clickable with a ripple, and a preview renders one sample row.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable

@Composable
fun CommonBottomSheetItem(
    text: String,
    @DrawableRes iconResId: Int,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The click modifier sits on the Column rather than the Row, so the padding and the divider
    // are part of the tap area and the ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment lines the text's bottom up with the icon's bottom instead of centring
        // them.
        Row(
            modifier = Modifier
                .padding(
                    start = CommonTheme.spacings.space300,
                    end = CommonTheme.spacings.space300,
                    top = CommonTheme.spacings.space300,
                    bottom = CommonTheme.spacings.space300
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Weight 1f gives the label all width left after the spacer and icon, so a long label
            // wraps instead of pushing the icon out.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = CommonTheme.typography.bold300
            )

            Spacer(modifier = Modifier.width(CommonTheme.spacings.space225))

            // The null description marks the icon as decorative, and requiredSize keeps it at 40dp
            // even under tighter constraints.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(40.dp),
                tint = CommonTheme.palette.vellavikBlue600
            )
        }

        // The divider sits below the padded row, inside the clickable column.
        if (showDivider) {
            CommonDivider(DividerStyle.ThinCenter)
        }
    }
}

@Preview
@Composable
private fun CommonBottomSheetItemPreview() {
    CommonBottomSheetItem(
        text = "Lorem ipsum",
        iconResId = R.drawable.ic_check,
        showDivider = true,
        onClick = {}
    )
}
