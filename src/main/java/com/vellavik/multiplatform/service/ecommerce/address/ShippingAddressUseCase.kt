/*
 * Contract for observing, reading and saving the shipping address; saving takes a request and
 * returns the resulting ShippingAddress.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.utils.NativeFlow

interface ShippingAddressUseCase {
    fun observeShippingAddress(): NativeFlow<ShippingAddressContainer>
    suspend fun getShippingAddress(): ShippingAddressContainer
    suspend fun saveShippingAddress(address: ShippingAddressRequest): ShippingAddress
}
