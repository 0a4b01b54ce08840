/*
 * Holds a composable lambda that shows SelectAddressScreen with default arguments.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address

import androidx.compose.runtime.Composable

internal val `CommonSelectAddressActivity$lambda$1`: @Composable () -> Unit = {
    SelectAddressScreen()
}
