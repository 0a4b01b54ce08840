/*
 * Groups the saved delivery addresses with a single contact record, and offers a fixed sample
 * instance that can be used without any server response.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.auth.register.title.Title

data class ShippingAddressContainer(
	val shippingAddressList: List<ShippingAddress>,
	val shippingContact: ShippingContact,
) {

	companion object {
		/**
		 * Sample data with two addresses, one with a company name and one without, plus a contact
		 * that has an email but no phone.
		 */
		val MOCK = ShippingAddressContainer(
			shippingAddressList = listOf(
				ShippingAddress(
					id = "1",
					salutation = Title.Mr,
					firstName = "Max",
					lastName = "Mustermann",
					companyName = "Muster GmbH",
					street = "Sample Street 1",
					postalCode = "22931",
					city = "München",
					countryCode = "DE"
				),
				ShippingAddress(
					id = "2",
					salutation = Title.Mr,
					firstName = "Erik",
					lastName = "Beispiel",
					companyName = null,
					street = "Sample Street 2",
					postalCode = "1183",
					city = "Berlin",
					countryCode = "DE"
				),
			),
			shippingContact = ShippingContact(
				email = "max.mustermann@shop.example",
				phone = null
			),
		)
	}
}
