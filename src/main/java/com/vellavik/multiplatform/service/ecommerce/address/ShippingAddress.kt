/*
 * Holds one delivery address in domain form; every field is non-null except the optional company
 * name, and instances are usually built from a response by the ShippingAddress factory.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.auth.register.title.Title

data class ShippingAddress(
	val id: String,
	val salutation: Title,
	val firstName: String,
	val lastName: String,
	val city: String,
	val street: String,
	val postalCode: String,
	val countryCode: String,
	val companyName: String?
)
