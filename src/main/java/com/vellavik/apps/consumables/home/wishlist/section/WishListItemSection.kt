/*
 * Draws one wishlist entry as a vertical stack: a row with the product image, name and
 * availability, then a right-aligned row with a remove icon and a checkbox, then a 1 dp divider.
 * It keeps no state of its own. The caller supplies the checked flag and three callbacks, and must
 * recompose with a new flag for the change to show. The file-wide suppression lets calls
 * deprecated at error level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.apps.consumables.home.wishlist.section

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.compose.EcommerceAvailability
import com.vellavik.apps.consumables.home.wishlist.compose.WishlistCheckbox
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem
import com.vellavik.multiplatform.service.ecommerce.shopping_list.mock.MockShoppingListItem

/**
 * Taps are sent to the caller and never change anything here. The whole entry reports the item
 * itself, while the remove and check actions call argument-less lambdas.
 */
@Composable
fun WishListItemSection(
    shoppingListItem: ShoppingListItem,
    checked: Boolean,
    ecommerceEnabled: Boolean,
    onItemClick: (ShoppingListItem) -> Unit,
    onRemoveClick: () -> Unit,
    onCheckChange: () -> Unit
) {
    // Applying the background before the clickable lets the ripple draw over the white fill. Taps
    // anywhere on the entry go to onItemClick through throttledClickable, unless a child with its
    // own click handler, such as the remove icon, consumes them first.
    Column(
        modifier = Modifier
            .background(CommonTheme.palette.systemWhite100)
            .throttledClickable(
                rememberRipple()
            ) { onItemClick(shoppingListItem) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = CommonTheme.spacings.space200,
                    vertical = CommonTheme.spacings.space225
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Coil loads shoppingListItem.image asynchronously and shows the placeholder drawable
            // until it arrives. Fit scales the image to stay within the fixed 80×64 dp box without
            // cropping. A null contentDescription marks the image as decorative for accessibility.
            Image(
                painter = rememberAsyncImagePainter(
                    model = shoppingListItem.image,
                    placeholder = painterResource(R.drawable.ic_meine_produkte),
                    contentScale = ContentScale.Fit
                ),
                contentDescription = null,
                modifier = Modifier.size(80.dp, 64.dp)
            )

            // weight(1f) gives the text column all the width left after the image, so a long name
            // wraps instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = CommonTheme.spacings.space200),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The checked state drives the name colour: true uses vellavikBlue400 and false
                // uses vellavikBlue200.
                Text(
                    text = shoppingListItem.name,
                    color = if (checked) CommonTheme.palette.vellavikBlue400 else CommonTheme.palette.vellavikBlue200,
                    style = CommonTheme.typography.bold100Ui,
                )

                Spacer(
                    modifier = Modifier
                        .height(CommonTheme.spacings.space200)
                )

                // Both values are passed straight through, so any rule about hiding availability
                // when ecommerce is off belongs to EcommerceAvailability.
                EcommerceAvailability(
                    shoppingListItem.availability,
                    ecommerceEnabled
                )
            }
        }

        // align(Alignment.End) in the outer Column pins the action controls to the right edge,
        // independent of the content row above.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = CommonTheme.spacings.space225),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's own clickable handles taps on it, so onItemClick is not called for them.
            Icon(
                painter = painterResource(R.drawable.ic_wishlist_on),
                contentDescription = null,
                modifier = Modifier.throttledClickable(
                    rememberRipple(),
                    onThrottledClick = onRemoveClick
                )
            )

            // The checked flag and onCheckChange are forwarded unchanged, so toggling only takes
            // effect if the caller updates checked.
            WishlistCheckbox(
                checked,
                modifier = Modifier.padding(start = CommonTheme.spacings.space250),
                onCheckChange
            )
        }

        Spacer(
            modifier = Modifier
                .height(CommonTheme.spacings.space200)
        )

        // Divider line below the item
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.vellavikWarmGrey)
                )
        )
    }
}

/**
 * The preview renders the mock item in its checked, ecommerce-enabled state with no-op callbacks.
 */
@Preview
@Composable
private fun WishListItemSectionPreview() {
    WishListItemSection(
        MockShoppingListItem.DEFAULT,
        checked = true,
        ecommerceEnabled = true,
        onItemClick = {},
        onRemoveClick = {},
        onCheckChange = {}
    )
}
