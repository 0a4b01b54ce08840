/*
 * Declares the user's shipping address calls: read them as a container response, and save one from
 * a request, receiving a ShippingAddressResponse.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressContainerResponse
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressResponse

interface AuthenticatedShippingAddressApi {
    suspend fun getShippingAddress(): ShippingAddressContainerResponse
    suspend fun saveShippingAddress(shippingAddressRequest: ShippingAddressRequest): ShippingAddressResponse
}
