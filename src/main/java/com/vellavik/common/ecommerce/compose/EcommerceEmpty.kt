/*
 * Renders a rounded, tappable placeholder row for an empty checkout field, with a label and a
 * trailing icon button. The style enum sets three things: the label text, a border or a filled
 * background, and which icon and colour pair the button uses. The row and the icon button both
 * call the same onEditClick, so tapping either one triggers the same action.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource

@Composable
fun EcommerceEmpty(style: EcommerceEmptyStyle, onEditClick: () -> Unit) {
    // The clip comes first in the chain, so the later border, background and ripple are all kept
    // inside the rounded shape.
    val clipModifier = Modifier.clip(CommonTheme.shapes.rounded10)
    // This when is an expression over the enum, so it must cover every style; adding a style means
    // adding a branch here.
    val styleModifier = when (style) {
        EcommerceEmptyStyle.Payment, EcommerceEmptyStyle.SameAsShipping -> Modifier.border(2.dp, CommonTheme.palette.vellavikBlue100, CommonTheme.shapes.rounded10)
        EcommerceEmptyStyle.MissingPhoneNumber -> Modifier.background(CommonTheme.palette.vellavikBlue100)
    }

    // Padding is applied after throttledClickable, so the padded space also responds to taps.
    Row(
        clipModifier.then(styleModifier)
            .throttledClickable(rememberRipple(bounded = true), onThrottledClick = onEditClick)
            .padding(CommonTheme.spacings.space200)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all width the icon button does not need, which pushes the
        // button to the end of the row.
        Text(
            text = localizedStringResource(style.text),
            modifier = Modifier.weight(1f),
            style = CommonTheme.typography.regular050
        )
        // Payment and SameAsShipping share the edit icon, while MissingPhoneNumber gets the add
        // icon with its two colours passed in the opposite order.
        when (style) {
            EcommerceEmptyStyle.Payment, EcommerceEmptyStyle.SameAsShipping -> {
                EcommerceIconButton(R.drawable.ic_edit, CommonTheme.palette.vellavikBlue600, CommonTheme.palette.vellavikBlue100, onEditClick)
            }
            EcommerceEmptyStyle.MissingPhoneNumber -> {
                EcommerceIconButton(R.drawable.ic_add, CommonTheme.palette.systemWhite100, CommonTheme.palette.vellavikBlue600, onEditClick)
            }
        }
    }
}

/**
 * Shows only the MissingPhoneNumber style, with a click handler that does nothing.
 */
@Composable
@Preview
private fun EcommerceEmptyPreview() {
    EcommerceEmpty(EcommerceEmptyStyle.MissingPhoneNumber, onEditClick = {})
}
