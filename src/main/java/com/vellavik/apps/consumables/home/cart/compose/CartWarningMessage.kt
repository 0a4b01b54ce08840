/*
 * Shows one string resource as a single bold line across the full width, resolved through
 * localizedStringResource at composition.
 */
package com.vellavik.apps.consumables.home.cart.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import dev.icerock.moko.resources.StringResource

/**
 * The message that takes the buy button's place in the cart's bottom section while a cart line is
 * short; drawn in white on the section's blue.
 */
@Composable
fun CartWarningMessage(message: StringResource) {
    // The text is always white and has no background of its own, so it is readable only on a dark
    // surface.
    Text(
        text = localizedStringResource(message),
        modifier = Modifier.fillMaxWidth(),
        style = CommonTheme.typography.bold100Copy,
        color = CommonTheme.palette.systemWhite100,
    )
}
