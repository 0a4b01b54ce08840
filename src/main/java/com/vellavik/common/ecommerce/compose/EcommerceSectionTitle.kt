/*
 * Shows a section heading in the theme's bold100Copy style. Its padding is space250 above and
 * space200 below. The preview renders it with a localized string.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun EcommerceSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(
            top = CommonTheme.spacings.space250,
            bottom = CommonTheme.spacings.space200
        ),
        style = CommonTheme.typography.bold100Copy
    )
}

/**
 * Unlike the price cell previews, this preview is public.
 */
@Preview
@Composable
fun EcommerceSectionTitlePreview() {
    EcommerceSectionTitle(localizedStringResource(MR.strings.ecommerce_no_payment_option))
}
