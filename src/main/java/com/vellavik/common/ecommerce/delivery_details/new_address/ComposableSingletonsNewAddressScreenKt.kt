/*
 * Holds one shared composable lambda whose body renders nothing.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewAddressScreenKt {

  val lambda1: @Composable () -> Unit = { }
}
