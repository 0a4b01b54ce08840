/*
 * Renders static warranty information for a bottom sheet. At the top is a full-width header image
 * with a small opaque close button laid over its top-end corner. Below that is a padded column
 * holding a localized title, two description texts, four icon list items and a centered closing
 * image. The only input is the config's close callback, which is passed straight to the button.
 * All text and images come from the shared MR resources, and a preview builds the sheet with a
 * no-op close action.
 */
package com.vellavik.common.ecommerce

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.ecommerce.compose.EcommerceListItemWithIcon
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Holds no state of its own, so the only behaviour that changes between callers is what
 * config.onCloseClick does.
 */
@Composable
fun WarrantyBottomSheet(
    config: CheckoutBottomSheetWarrantyConfig,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws its children in the order they are declared. The close button, declared after
        // the image, therefore sits on top of it; swapping the two would hide the button behind
        // the image.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // A null contentDescription means accessibility services treat this image as
            // decorative and skip it.
            Image(painter = painterResource(id = MR.images.img_warranty_all_inclusive.drawableResId), contentDescription = null, modifier = Modifier.fillMaxWidth())
            CommonCloseButton(
                size = CloseButtonSize.Small,
                opacity = CloseButtonOpacity.Opaque,
                onClick = config.onCloseClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(CommonTheme.spacings.space225),
            )
        }

        // The same space250 value serves as this column's inner padding and as the spacer height
        // between its sections.
        Column(
            modifier = Modifier.padding(CommonTheme.spacings.space250),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = localizedStringResource(MR.strings.ecommerce_warranty_title), style = CommonTheme.typography.bold300)
            Text(text = localizedStringResource(MR.strings.ecommerce_warranty_service_advantage), style = CommonTheme.typography.regular100Ui)
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            Text(text = localizedStringResource(MR.strings.ecommerce_warranty_once_you_have), style = CommonTheme.typography.regular100Ui)
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            // Each item takes a StringResFormat wrapping a resource, not an already resolved
            // string, and the items appear on screen in the order they are declared.
            EcommerceListItemWithIcon(
                message = StringResFormat(MR.strings.ecommerce_warranty_full_repair),
            )
            EcommerceListItemWithIcon(
                message = StringResFormat(MR.strings.ecommerce_warranty_replace),
            )
            EcommerceListItemWithIcon(
                message = StringResFormat(MR.strings.ecommerce_warranty_original_parts),
            )
            EcommerceListItemWithIcon(
                message = StringResFormat(MR.strings.ecommerce_warranty_money_back),
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            // The align modifier overrides the column's Start alignment for this image only.
            Image(
                painter = painterResource(id = MR.images.img_automatic_warranty.drawableResId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}

@Preview
@Composable
private fun WarrantyBottomSheetPreview() {
    // The close callback is empty, so tapping the button does nothing in the preview.
    val config = CheckoutBottomSheetWarrantyConfig(
        onCloseClick = {},
    )
    WarrantyBottomSheet(config = config)
}
