/*
 * Forwards each non-null payment info to the downstream collector and drops null values, such as
 * those after clearing.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.coroutines.flow.FlowCollector

class ObservePaymentInfoFlowCollector(private val downstream: FlowCollector<PaymentInfo>) : FlowCollector<PaymentInfo?> {
    override suspend fun emit(value: PaymentInfo?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
