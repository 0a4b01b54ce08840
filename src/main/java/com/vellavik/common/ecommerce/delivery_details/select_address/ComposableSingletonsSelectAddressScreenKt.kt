/*
 * Holds composable lambdas used by the address selection screen. One renders nothing, and two show
 * red warnings for an invalid email and an invalid phone.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Renders nothing, for a composable slot that must be filled.
 */
internal val `SelectAddressScreen$lambda$1`: @Composable () -> Unit = {}

/**
 * Its receiver is AnimatedVisibilityScope, so it can serve as AnimatedVisibility content that
 * shows the email warning in red.
 */
internal val `SelectAddressScreen$lambda$2`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        localizedStringResource(MR.strings.ecommerce_invalid_email_warning),
        color = CommonTheme.palette.systemRed200, style = CommonTheme.typography.regular050
    )
}

/**
 * Uses the same colour and text style as the email warning, with the phone message.
 */
internal val `SelectAddressScreen$lambda$3`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        localizedStringResource(MR.strings.ecommerce_invalid_phone_warning),
        color = CommonTheme.palette.systemRed200, style = CommonTheme.typography.regular050
    )
}
