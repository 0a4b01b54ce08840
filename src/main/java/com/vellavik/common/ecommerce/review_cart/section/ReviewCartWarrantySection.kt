/*
 * Draws a rounded, blue-tinted card offering an automatic warranty, with a header row (image,
 * title, info icon) above a row holding a subtitle and a switch. The composable holds no state of
 * its own: the switch shows whatever `checked` the caller passes and only reports taps through
 * `onCheckChanged`. The caller must feed the new value back in as `checked`, or the switch will
 * not move. Taps on the info icon go to `onInfoClick` through `throttledClickable`.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun ReviewCartWarrantySection(
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
) {
    // Modifier order matters here: the first padding is applied before clip and background, so it
    // adds a horizontal margin outside the blue area. The last padding falls inside it, insetting
    // the content from the card edge.
    Column(
        modifier = Modifier
            .padding(start = CommonTheme.spacings.space200, end = CommonTheme.spacings.space200)
            .clip(CommonTheme.shapes.rounded10)
            .background(CommonTheme.palette.vellavikBlue100)
            .padding(CommonTheme.spacings.space200),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(id = MR.images.img_automatic_warranty.drawableResId),
                contentDescription = null,
            )
            // Weight 1f gives the title all width left after the two images, which pins the info
            // icon to the right edge. Text that exceeds the space is ellipsized.
            Text(
                text = localizedStringResource(MR.strings.ecommerce_warranty_title),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(weight = 1f)
                    .padding(start = CommonTheme.spacings.space200, end = CommonTheme.spacings.space050),
                overflow = TextOverflow.Ellipsis,
                style = CommonTheme.typography.bold200,
            )
            // Icon tinted black at 20dp, with an unbounded ripple and no content description. Its
            // clicks are routed to `onInfoClick` as `onThrottledClick`.
            Image(
                painter = painterResource(id = R.drawable.ic_info_circle_outline),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .throttledClickable(rememberRipple(bounded = false), onThrottledClick = onInfoClick),
                colorFilter = ColorFilter.tint(color = Color.Black),
            )
        }
        Spacer(Modifier.height(CommonTheme.spacings.space200))
        Row {
            // Weight 1f lets the subtitle take the free width, keeping the switch at the row's
            // end.
            Text(
                text = localizedStringResource(MR.strings.ecommerce_warranty_subtitle),
                Modifier
                    .weight(weight = 1f)
                    .padding(end = CommonTheme.spacings.space100),
                style = CommonTheme.typography.bold100Ui,
            )
            // Black track with full alpha when checked, a palette blue track when unchecked, and a
            // white thumb in both states.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color.Black,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = CommonTheme.palette.vellavikBlue200,
                )
            )
        }
    }
}

@Preview
@Composable
private fun ReviewCartWarrantySectionPreview() {
    // The no-op callback means the preview switch stays unchecked when tapped.
    ReviewCartWarrantySection(
        checked = false,
        onCheckChanged = {},
        onInfoClick = {},
    )
}
