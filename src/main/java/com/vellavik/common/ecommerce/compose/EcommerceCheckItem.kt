/*
 * Shows one checklist line: a green-tinted check icon beside a localized message, then a fixed
 * vertical gap. The message is a multiplatform string resource that localizedStringResource
 * resolves during composition.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

@Composable
fun EcommerceCheckItem(message: StringResource, modifier: Modifier = Modifier) {
    Column(modifier) {
        // Top alignment keeps the icon level with the first line of text when a long message
        // wraps.
        Row(verticalAlignment = Alignment.Top) {
            Image(
                painter = painterResource(R.drawable.ic_check_black),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CommonTheme.palette.vellavikGreen200)
            )
            Text(
                localizedStringResource(message),
                modifier = Modifier.padding(start = CommonTheme.spacings.space100),
                style = CommonTheme.typography.regular100Ui,
            )
        }
    }
    // The spacer sits outside the Column and does not get the caller's modifier, so it is emitted
    // as a sibling into the host layout. It only adds the space200 gap below the item when that
    // parent stacks its children vertically.
    Spacer(Modifier.height(height = CommonTheme.spacings.space200))
}

@Preview(showBackground = true)
@Composable
private fun EcommerceCheckItemPreview() {
    EcommerceCheckItem(MR.strings.ecommerce_track_order)
}
