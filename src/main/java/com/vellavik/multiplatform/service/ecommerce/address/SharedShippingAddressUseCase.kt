/*
 * Singleton that sends every ShippingAddressUseCase call to one DefaultShippingAddressUseCase
 * instance.
 */
package com.vellavik.multiplatform.service.ecommerce.address

object SharedShippingAddressUseCase : ShippingAddressUseCase by DefaultShippingAddressUseCase()
