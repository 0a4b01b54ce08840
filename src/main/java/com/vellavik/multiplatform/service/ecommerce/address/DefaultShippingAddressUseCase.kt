/*
 * Loads and saves shipping addresses through the authenticated API and caches the latest address
 * list in a state flow that observers receive. Fetching replaces the cache, while saving appends
 * the saved address to it.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.network.AuthenticatedShippingAddressApi
import com.vellavik.multiplatform.network.SharedAuthenticatedShippingAddressApi
import com.vellavik.multiplatform.utils.NativeFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.updateAndGet

class DefaultShippingAddressUseCase(
  private val api: AuthenticatedShippingAddressApi = SharedAuthenticatedShippingAddressApi
) : ShippingAddressUseCase {

  /**
   * Stays null until the first getShippingAddress call; mapNotNull below keeps that initial null
   * from reaching observers.
   */
  private val shippingAddressFlow = MutableStateFlow<ShippingAddressContainer?>(null)

  override fun observeShippingAddress(): NativeFlow<ShippingAddressContainer> =
    NativeFlow(shippingAddressFlow.mapNotNull { it })

  override suspend fun getShippingAddress() =
    api.getShippingAddress().let(::ShippingAddressContainer)
      .also { shippingAddressContainer ->
        shippingAddressFlow.updateAndGet { shippingAddressContainer }
      }

  override suspend fun saveShippingAddress(address: ShippingAddressRequest) =
    api.saveShippingAddress(address)
      .let(::ShippingAddress)
      .also { savedAddress -> shippingAddressFlow.updateAndGet { it?.copy(shippingAddressList = it.shippingAddressList + savedAddress) } }
}
