/*
 * Wraps a nullable cart flow so collectors receive only non-null carts, passing each value through
 * ObserveCartFlowCollector.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCartFlow(private val source: Flow<Cart?>) : Flow<Cart> {
    override suspend fun collect(collector: FlowCollector<Cart>) {
        source.collect(ObserveCartFlowCollector(collector))
    }
}
