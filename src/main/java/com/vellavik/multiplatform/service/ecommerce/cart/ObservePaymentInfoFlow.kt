/*
 * Wraps a nullable payment-info flow so collectors receive only non-null values, passing them
 * through ObservePaymentInfoFlowCollector.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservePaymentInfoFlow(private val source: Flow<PaymentInfo?>) : Flow<PaymentInfo> {
    override suspend fun collect(collector: FlowCollector<PaymentInfo>) {
        source.collect(ObservePaymentInfoFlowCollector(collector))
    }
}
