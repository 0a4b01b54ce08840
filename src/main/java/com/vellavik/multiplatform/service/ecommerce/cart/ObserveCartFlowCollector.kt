/*
 * Forwards each non-null cart to the downstream collector and silently drops null values from the
 * source.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.coroutines.flow.FlowCollector

class ObserveCartFlowCollector(private val downstream: FlowCollector<Cart>) : FlowCollector<Cart?> {
    override suspend fun emit(value: Cart?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
