/*
 * Renders one selectable shipping-address card: an optional company chip, a single-line address,
 * the recipient's name and a checkbox on the right. The card's surface and the checkbox both call
 * the same onCheckChange callback. The composable holds no checked state itself; the caller owns
 * `checked` and must flip it in onCheckChange. Two private helpers build the address and name
 * strings.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.AddressFormat
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress
import com.vellavik.multiplatform.service.ecommerce.address.mock.MockShippingAddress
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun EcommerceShippingAddress(
    shippingAddress: ShippingAddress,
    checked: Boolean,
    onCheckChange: () -> Unit
) {
    // The whole rounded card is a throttled clickable, so a tap anywhere on it calls
    // onCheckChange, not only a tap on the checkbox.
    Box(
        modifier = Modifier
            .clip(CommonTheme.shapes.rounded10)
            .background(CommonTheme.palette.vellavikBlue100)
            .throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onCheckChange
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(CommonTheme.spacings.space200)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width the checkbox leaves over, so long
            // addresses wrap instead of pushing the checkbox off the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The company chip and its spacer show only when companyName is non-null. The
                // elvis fallback below just satisfies the type checker, since this null check does
                // not narrow the property's type.
                if (shippingAddress.companyName != null) {
                    Text(
                        localizedStringResource(
                            StringResFormat(
                                MR.strings.ecommerce_business_name_format,
                                shippingAddress.companyName ?: ""
                            )
                        ),
                        modifier = Modifier
                            .clip(CommonTheme.shapes.rounded5)
                            .background(CommonTheme.palette.systemWhite100)
                            .padding(CommonTheme.spacings.space050),
                        style = CommonTheme.typography.bold025,
                    )
                    Spacer(Modifier.height(CommonTheme.spacings.space100))
                }
                Text(buildAddress(shippingAddress), style = CommonTheme.typography.bold100Copy)
                Spacer(Modifier.height(CommonTheme.spacings.space050))
                Text(
                    buildName(shippingAddress),
                    style = CommonTheme.typography.regular050.copy(color = CommonTheme.palette.vellavikBlue500)
                )
            }
            // The checkbox gets the same callback as the card, so both paths toggle selection the
            // same way.
            EcommerceCheckbox(checked,
            modifier = Modifier.padding(start = CommonTheme.spacings.space250, end = CommonTheme.spacings.space100), onCheckedChange = onCheckChange)
        }
    }
}

/**
 * The country code is passed both as a raw value and wrapped in a Region, and AddressFormat turns
 * all fields into one line of text. This helper is not composable, so the address text is not
 * localized here.
 */
private fun buildAddress(shippingAddress: ShippingAddress): String {
    return AddressFormat(
        shippingAddress.street,
        shippingAddress.countryCode,
        shippingAddress.postalCode,
        shippingAddress.city,
        Region(shippingAddress.countryCode)
    ).createSingleLineText()
}

/**
 * Joins first and last name with a space, then prefixes the localized salutation only for Mr or
 * Ms. For example, "Anna Berg" with Title.Ms gives the Ms string, a space, then "Anna Berg", while
 * None or Other gives "Anna Berg" alone. The `when` has no else branch, so adding a Title value
 * fails compilation until it is handled here.
 */
@Composable
private fun buildName(shippingAddress: ShippingAddress): String {
    return (shippingAddress.firstName + ' ' +
            shippingAddress.lastName)
        .let {
            when (shippingAddress.salutation) {
                Title.Mr,
                Title.Ms -> "${localizedStringResource(shippingAddress.salutation.stringResource)} $it"
                Title.None,
                Title.Other -> it
            }
        }
}

/**
 * Preview shows the mock default address in the checked state, with a no-op callback.
 */
@Composable
private fun EcommerceShippingAddressPreview() {
    EcommerceShippingAddress(
        shippingAddress = MockShippingAddress.DEFAULT,
        checked = true,
        onCheckChange = {})
}
