/*
 * Describes the serialized shape of the address payload, mapping the keys shippingAddresses and
 * personalData onto nullable fields that the container factory checks.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressContainerResponse(

	@SerialName("shippingAddresses")
	val shippingAddressListResponse: List<ShippingAddressResponse>?,

	@SerialName("personalData")
	val shippingContact: ShippingContactResponse?,

)
