/*
 * Renders a bordered card for one shipping option, showing the type's icon, its localized name, a
 * delivery hint and the tax-inclusive price. The style passed in decides how the card behaves:
 * WithCheck tints the card, makes the whole card tappable and shows a checkbox, while WithEdit
 * leaves it transparent with an edit button. The checked state lives in the style, so the caller
 * owns it and must rebuild the style when it changes. The two previews render each style with mock
 * options and Region.none().
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonSubline
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockShippingOption

@Composable
fun EcommerceShippingOption(
    style: ShippingOptionStyle,
    shippingOptionData: ShippingOption,
    region: Region.Selected,
) {
    // The modifier order matters: clip comes first so the background and ripple follow the rounded
    // shape, the border is drawn around that area, and padding comes last so the content sits
    // inside the border.
    Box(
        modifier = Modifier
            .clip(CommonTheme.shapes.rounded10)
            .background(
                color = if (style is ShippingOptionStyle.WithCheck) {
                    CommonTheme.palette.vellavikBlue100
                } else {
                    CommonTheme.palette.transparent
                }
            )
            .then(
                if (style is ShippingOptionStyle.WithCheck) {
                    Modifier.throttledClickable(
                        indication = rememberRipple(bounded = false),
                        onThrottledClick = style.onCheckChange,
                    )
                } else {
                    Modifier
                }
            )
            .border(
                width = CommonTheme.spacings.space025,
                color = CommonTheme.palette.vellavikBlue100,
                shape = CommonTheme.shapes.rounded10
            )
            .padding(CommonTheme.spacings.space200),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null contentDescription, so accessibility services skip it and
                // rely on the option name text below.
                Image(
                    painter = painterResource(
                        id = shippingOptionData.type.image.drawableResId
                    ),
                    contentDescription = null
                )

                // Any style that is neither WithCheck nor WithEdit falls to the else branch, and
                // the row then shows only the icon.
                when (style) {
                    is ShippingOptionStyle.WithCheck -> {
                        // The new checked value from the checkbox is ignored and only the toggle
                        // callback runs. The box stays at style.checked until the caller supplies
                        // a new style.
                        EcommerceCheckbox(
                            checked = style.checked,
                            onCheckedChange = { style.onCheckChange() }
                        )
                    }
                    is ShippingOptionStyle.WithEdit -> {
                        EcommerceIconButton(
                            iconRes = com.vellavik.common.R.drawable.ic_edit,
                            iconTint = CommonTheme.palette.vellavikBlue600,
                            backgroundColor = CommonTheme.palette.vellavikBlue100,
                            onClick = style.onEditClick,
                        )
                    }
                    else -> Unit
                }
            }

            // The option name sits below the icon row, separated by top padding.
            Text(
                text = localizedStringResource(shippingOptionData.type.optionName),
                modifier = Modifier.padding(top = CommonTheme.spacings.space200),
                style = CommonTheme.typography.bold100Copy,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                CommonSubline(
                    sublineStyle = SublineStyle.SingleText(
                        text = localizedStringResource(
                            when(shippingOptionData.type) {
                                ShippingOptionType.BulkyGoods -> MR.strings.ecommerce_appointment_delivery
                                else -> MR.strings.ecommerce_delivery_days
                            }
                        )
                    )
                )

                // The price is formatted in its own currency with the selected region's catalog locale,
                // so the separators follow the catalog rather than the device locale.
                CommonSubline(
                    sublineStyle = SublineStyle.SingleText(
                        text = shippingOptionData.priceWithTax
                            .formatWithCurrency(region.catalogLocale)
                    )
                )
            }
        }
    }
}

/**
 * Previews the unchecked WithCheck card, which has the tinted, clickable body and the checkbox.
 * The callback is empty, so tapping changes nothing.
 */
@Composable
@Preview
private fun ShippingOptionWithCheckPreview() {
    EcommerceShippingOption(
        style = ShippingOptionStyle.WithCheck(
            checked = false,
            onCheckChange = {}
        ),
        shippingOptionData = MockShippingOption.BULKY_GOODS,
        region = Region.none(),
    )
}

@Composable
@Preview
private fun EcommerceShippingOptionWithEditPreview() {
    // Previews the WithEdit card, which has a transparent body and the edit button. The card
    // itself does not respond to clicks.
    EcommerceShippingOption(
        style = ShippingOptionStyle.WithEdit(
            onEditClick = {},
        ),
        shippingOptionData = MockShippingOption.UPS,
        region = Region.none(),
    )
}
