/*
 * Draws one payment method row: icon, localized name, then a trailing control chosen by
 * PaymentOptionStyle. WithCheck gives a filled background, makes the whole row clickable and adds
 * a checkbox, and both of these call onCheckChange. WithEdit adds an edit button that calls
 * onEditClick. Any other style shows only the icon and name on a transparent background.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

@Composable
fun EcommercePaymentOption(
    style: PaymentOptionStyle,
    paymentInfo: PaymentInfo
) {
    // Clip comes first so the background and ripple follow the rounded shape. The click modifier
    // sits before padding, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .clip(CommonTheme.shapes.rounded10)
            .background(
                color = when (style) {
                    is PaymentOptionStyle.WithCheck -> CommonTheme.palette.vellavikBlue100
                    else -> CommonTheme.palette.transparent
                }
            )
            .then(
                other = when (style) {
                    is PaymentOptionStyle.WithCheck -> Modifier.throttledClickable(
                        indication = rememberRipple(),
                        onThrottledClick = style.onCheckChange
                    )

                    else -> Modifier
                }
            )
            .border(
                width = CommonTheme.spacings.space025,
                color = CommonTheme.palette.vellavikBlue100,
                shape = CommonTheme.shapes.rounded10
            )
            .padding(all = CommonTheme.spacings.space200)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription keeps the icon out of accessibility output, so only the text
        // names the option.
        Image(painter = painterResource(paymentInfo.type.image.drawableResId), contentDescription = null)

        // Weight 1f takes the remaining width, which pushes the trailing control to the end edge.
        Text(
            modifier = Modifier
                .padding(start = CommonTheme.spacings.space100)
                .weight(weight = 1f),
            text = localizedStringResource(paymentInfo.type.paymentName),
            style = CommonTheme.typography.bold100Copy
        )

        // Styles other than WithCheck and WithEdit get no trailing control.
        when (style) {
            is PaymentOptionStyle.WithCheck -> {
                // The new checked value is ignored and onCheckChange is called instead, so the box
                // shows only style.checked until the caller supplies an updated style.
                EcommerceCheckbox(
                    checked = style.checked,
                    onCheckedChange = { style.onCheckChange() }
                )
            }

            is PaymentOptionStyle.WithEdit -> {
                EcommerceIconButton(
                    iconRes = R.drawable.ic_edit,
                    iconTint = CommonTheme.palette.vellavikBlue600,
                    backgroundColor = CommonTheme.palette.vellavikBlue100,
                    onClick = style.onEditClick,
                )
            }

            else -> Unit
        }
    }
}
