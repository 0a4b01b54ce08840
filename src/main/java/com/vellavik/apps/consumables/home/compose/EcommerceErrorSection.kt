/*
 * Shows a full-screen error panel with a centred icon, a bold title, a regular subtitle and a
 * clickable text action, stacked from the top with theme spacings between them. The caller passes
 * the drawable id, three shared string resources and the click handler. Each string is resolved
 * through localizedStringResource when the panel composes, so different resources give different
 * errors in the same layout. The private preview draws the panel with sample resources and a
 * do-nothing handler.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.apps.consumables.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

import dev.icerock.moko.resources.StringResource

@Composable
fun EcommerceErrorSection(
    iconRes: Int,
    title: StringResource,
    subtitle: StringResource,
    buttonText: StringResource,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CommonTheme.spacings.space300),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With Top arrangement, this leading spacer and the outer space300 padding set how far the
        // icon sits below the panel's top edge; the content is not centred vertically.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // carries the meaning.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
        Text(
            text = localizedStringResource(title),
            textAlign = TextAlign.Center,
            style = CommonTheme.typography.bold200,
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
        Text(
            text = localizedStringResource(subtitle),
            textAlign = TextAlign.Center,
            style = CommonTheme.typography.regular100Copy,
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
        // The clickable modifier comes before the padding, so the tap area and ripple include the
        // space100 padding around the text, not just the glyphs.
        Text(
            text = localizedStringResource(buttonText),
            modifier = Modifier
                .throttledClickable(rememberRipple(), onThrottledClick = onButtonClick)
                .padding(CommonTheme.spacings.space100),
            style = CommonTheme.typography.bold100Copy,
            color = CommonTheme.palette.vellavikGreen200
        )
    }
}

/**
 * Preview only; the empty lambda means tapping the action does nothing here.
 */
@Composable
@Preview
private fun CartErrorSectionPreview() {
    EcommerceErrorSection(
        iconRes = R.drawable.img_wishlist_empty,
        title = MR.strings.ecommerce_general_error_dialog_title,
        subtitle = MR.strings.ecommerce_general_error_dialog_subtitle,
        buttonText = MR.strings.action_try_again,
        onButtonClick = {},
    )
}
