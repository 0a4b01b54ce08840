/*
 * Turns a raw container response into the domain container by mapping each address through the
 * ShippingAddress response factory; both the address list and the contact must be present or it
 * throws.
 */
@file:JvmName("ShippingAddressContainerKt")

package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

fun ShippingAddressContainer(
	response: ShippingAddressContainerResponse,
): ShippingAddressContainer {

	// A null list throws MissingFieldException, but an empty list is kept as it is; any address
	// without an id throws from inside map.
	val shippingAddressList: List<ShippingAddress> =
		response.shippingAddressListResponse?.let { shippingAddressResponseList ->
			shippingAddressResponseList.map {
				ShippingAddress(it)
			}
		} ?: throw MissingFieldException("shippingAddress", "shippingAddressList")

	val shippingContact: ShippingContact =
		response.shippingContact?.let {
			ShippingContact(it)
		} ?: throw MissingFieldException("shippingAddress", "shippingContact")

	return ShippingAddressContainer(shippingAddressList, shippingContact)
}
