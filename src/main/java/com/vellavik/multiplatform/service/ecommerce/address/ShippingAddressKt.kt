/*
 * Converts one address response into the domain model and compares a domain address with a cart
 * Address; only the id is mandatory.
 */
@file:JvmName("ShippingAddressKt")

package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.MissingFieldException
import com.vellavik.multiplatform.service.ecommerce.cart.Address

fun ShippingAddress(
	response: ShippingAddressResponse,
): ShippingAddress {

	val id: String = response.id ?: throw MissingFieldException("shippingAddress", "id")
	// A missing salutation becomes Title.None and missing text fields become empty strings, so an
	// absent field and a blank one look the same afterwards.
	val salutation: Title = response.salutation ?: Title.None
	val firstName: String = response.firstName ?: ""
	val lastName: String = response.lastName ?: ""
	val city: String = response.city ?: ""
	val street: String = response.street ?: ""
	val postalCode: String = response.postalCode ?: ""
	val countryCode: String = response.countryCode ?: ""
	// Company name stays nullable, so null and empty remain distinct, which matters for
	// isSameAddress.
	val companyName: String? = response.companyName

	return ShippingAddress(id, salutation, firstName, lastName, city, street, postalCode, countryCode, companyName)
}

/**
 * Compares city, country, names, postal code and company only, ignoring id, street and salutation;
 * a null address gives false because the non-null city never equals null.
 */
fun ShippingAddress.isSameAddress(address: Address?): Boolean =
	city == address?.city &&
			countryCode == address?.countryCode &&
			firstName == address?.firstName &&
			lastName == address?.lastName &&
			postalCode == address?.postalCode &&
			companyName == address?.companyName
