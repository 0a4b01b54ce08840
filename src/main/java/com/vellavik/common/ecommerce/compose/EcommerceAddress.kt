/*
 * Draws a rounded, bordered card that shows a cart address next to an edit icon button. The left
 * column takes the leftover row width, so the button stays at the top right. The column stacks the
 * one-line postal address, an optional company line, the salutation and full name, the email and
 * an optional phone number. The private helpers below build each text line from the same
 * `Address`.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.AddressFormat
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockAddress

/**
 * The clip and the border use the same `rounded10` shape, so the corners of the content and of the
 * outline line up.
 */
@Composable
fun EcommerceAddress(
    address: Address,
    onEditClick: () -> Unit,
) = Box(
    modifier = Modifier
        .clip(CommonTheme.shapes.rounded10)
        .border(
            width = 2.dp,
            color = CommonTheme.palette.vellavikBlue100,
            shape = CommonTheme.shapes.rounded10
        ),
    contentAlignment = Alignment.TopStart
) {
    Row(
        modifier = Modifier
            .padding(CommonTheme.spacings.space200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // `weight(1f)` lets this column fill whatever width the edit button leaves. The end
        // padding keeps long text clear of the icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = CommonTheme.spacings.space100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAddress(address),
                style = CommonTheme.typography.bold100Copy
            )
            // The company line appears only when `companyName` is non-null. A tax number never
            // shows on its own.
            if (address.companyName != null) {
                Text(
                    modifier = Modifier.padding(top = CommonTheme.spacings.space050),
                    text = buildCompanyName(address),
                    style = CommonTheme.typography.regular050
                        .copy(color = CommonTheme.palette.vellavikBlue500)
                )
            }
            Text(
                modifier = Modifier.padding(top = CommonTheme.spacings.space050),
                text = buildName(address),
                style = CommonTheme.typography.regular050
                    .copy(color = CommonTheme.palette.vellavikBlue500)
            )
            Text(
                modifier = Modifier.padding(top = CommonTheme.spacings.space050),
                text = address.email,
                style = CommonTheme.typography.regular050
                    .copy(color = CommonTheme.palette.vellavikBlue500)
            )
            // The phone row is skipped for both null and empty values. Because of that check, the
            // `?: ""` fallback below only satisfies the nullable type.
            if (address.phone.isNullOrEmpty().not()) {
                Text(
                    modifier = Modifier.padding(top = CommonTheme.spacings.space050),
                    text = address.phone ?: "",
                    style = CommonTheme.typography.regular050
                        .copy(color = CommonTheme.palette.vellavikBlue500)
                )
            }
        }
        // `onEditClick` is passed through unchanged, so the caller decides what editing means.
        EcommerceIconButton(
            R.drawable.ic_edit,
            CommonTheme.palette.vellavikBlue600,
            CommonTheme.palette.vellavikBlue100,
            onEditClick
        )
    }
}

/**
 * Joins the localized salutation, the first name and the last name with single spaces.
 */
@Composable
private fun buildName(address: Address) = "${address.salutation.stringResource.localizedStringResource()} ${address.firstName} ${address.lastName}"

/**
 * `countryCode` feeds both `regionKey` and the `Region` given to `AddressFormat`, which renders
 * street, postal code and city as one line.
 */
private fun buildAddress(address: Address) = AddressFormat(
    streetAndHouseNumber = address.street,
    regionKey = address.countryCode,
    postalCode = address.postalCode,
    city = address.city,
    region = Region(address.countryCode)
).createSingleLineText()

/**
 * A null tax number becomes an empty string after the space, so only the company name shows.
 */
private fun buildCompanyName(address: Address) = "${address.companyName} ${address.taxNumber ?: ""}"

/**
 * Shows the card in the design preview with `MockAddress.PRIVATE` and a no-op edit callback.
 */
@Preview
@Composable
private fun EcommerceAddressPreview() {
    EcommerceAddress(
        address = MockAddress.PRIVATE,
        onEditClick = {}
    )
}
