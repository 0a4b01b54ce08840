/*
 * Renders a Compose text button that shows a localized label followed by a tinted drawable icon,
 * plus a design-time preview of it. Colors and typography come from CommonTheme, and taps reach
 * the caller's onClick through the throttledClick wrapper.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

import dev.icerock.moko.resources.StringResource

/**
 * The preview uses the search-address string, the search icon and a no-op click, so tapping it in
 * the preview does nothing.
 */
@Preview
@Composable
fun EcommerceIconTextButtonPreview() {
    EcommerceIconTextButton(
        text = MR.strings.ecommerce_search_address,
        iconRes = R.drawable.ic_search,
        onClick = {},
    )
}

/**
 * Text button with a localized label followed by a 30 dp icon, both in vellavikGreen200.
 */
@Composable
fun EcommerceIconTextButton(
    text: StringResource,
    iconRes: Int,
    onClick: () -> Unit,
) {
    // The caller's onClick is never handed to TextButton directly; it runs only when the wrapper
    // returned by throttledClick invokes it.
    TextButton(onClick = throttledClick { onClick() }) {
        // The row places the label before the icon and centers both vertically, so the 30 dp icon
        // and the single text line share a center line.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text.localizedStringResource(),
                color = CommonTheme.palette.vellavikGreen200,
                style = CommonTheme.typography.bold100Ui,
            )
            // A null contentDescription marks the icon as decorative for accessibility, and the
            // tint recolors the drawable's pixels to match the label whatever its own colors are.
            Image(
                painter = painterResource(iconRes),
                modifier = Modifier.size(30.dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CommonTheme.palette.vellavikGreen200),
            )
        }
    }
}
