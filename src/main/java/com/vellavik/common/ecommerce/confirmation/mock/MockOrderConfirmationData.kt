/*
 * Holds two fixed OrderConfirmationData samples, identical except for the boolean third argument.
 */
package com.vellavik.common.ecommerce.confirmation.mock

import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData

object MockOrderConfirmationData {
    val GUEST = OrderConfirmationData(
        "12344","test@test.com",true)
    val LOGGED_IN = OrderConfirmationData(
        "12344","test@test.com",false)
}
