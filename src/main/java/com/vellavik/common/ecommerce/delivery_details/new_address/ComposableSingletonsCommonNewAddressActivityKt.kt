/*
 * Holds one shared composable lambda that shows NewAddressScreen with no arguments.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCommonNewAddressActivityKt {

  val lambda1: @Composable () -> Unit = { NewAddressScreen() }
}
