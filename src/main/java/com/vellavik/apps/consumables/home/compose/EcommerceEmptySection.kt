/*
 * Lays out a centered, padded placeholder column for an empty list: an icon, a title, a
 * description and a tappable green text action, separated by fixed theme spacers. Callers supply
 * the icon, the two texts and the click callback. A preview renders the layout with the empty-cart
 * resources.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.apps.consumables.home.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

/**
 * Title and description are multiplatform StringResource values resolved through
 * localizedStringResource. The action label is an Android string resource fixed inside this
 * function, so callers cannot change it.
 */
@Composable
fun EcommerceEmptySection(
    @DrawableRes iconRes: Int,
    title: StringResource,
    description: StringResource,
    onEmptyClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(CommonTheme.spacings.space300),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Gaps of space250 sit above and below the icon and after the description, while the
        // tighter space100 between title and description keeps the two texts grouped.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))

        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))

        Text(
            text = localizedStringResource(title),
            textAlign = TextAlign.Center,
            style = CommonTheme.typography.bold200
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))

        Text(
            text = localizedStringResource(description),
            textAlign = TextAlign.Center,
            style = CommonTheme.typography.regular100Copy
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))

        // throttledClickable is applied before padding, so the tap target and ripple cover the
        // padded area and not only the text glyphs.
        Text(
            modifier = Modifier
                .throttledClickable(rememberRipple()) {
                    onEmptyClick()
                }
                .padding(CommonTheme.spacings.space100),
            text = stringResource(R.string.home_shoppinglist_empty_button_title),
            color = CommonTheme.palette.vellavikGreen200,
            style = CommonTheme.typography.bold100Copy
        )
    }
}

@Composable
@Preview
private fun EcommerceEmptySectionPreview() {
    // Uses the empty-cart drawable and strings with a no-op callback so the layout can be viewed
    // in the IDE preview.
    EcommerceEmptySection(iconRes = R.drawable.img_cart_empty,
        title = MR.strings.ecommerce_empty_cart_title,
        description = MR.strings.ecommerce_empty_cart_subtitle,
        onEmptyClick = {}
    )
}
