/*
 * Holds the address form as plain strings, a Title, a nullable Region and an individual/company
 * switch, and converts both ways with the shared Address model. initialize turns an optional
 * Address into a state and falls back to an empty default, while the Address function maps a
 * finished form back.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.Composable
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.cart.Address

data class AddressValidationState(
	val company: String,
	val taxNumber: String,

	val salutation: Title,
	val firstName: String,
	val lastName: String,
	val email: String,
	val phone: String,

	val street: String,

	val zip: String,
	val city: String,

	val country: Region.Raw?,

	val individualSelected: Boolean,
) {
	/**
	 * Title.None shows as an empty string, and any other title resolves its string resource, which
	 * is why the getter must run inside composition.
	 */
	val salutationText: String
		@Composable get() =
			if (salutation == Title.None) {
				""
			} else {
				localizedStringResource(salutation.stringResource)
			}

	companion object {
		/**
		 * A single immutable default is reused by every empty() call, with blank fields, Germany
		 * as the country and the individual option selected.
		 */
		private val EMPTY: AddressValidationState =
			AddressValidationState(
				company = "",
				taxNumber = "",
				salutation = Title.None,
				firstName = "",
				lastName = "",
				email = "",
				phone = "",
				street = "",
				zip = "",
				city = "",
				country = Region.germany(),
				individualSelected = true,
			)

		fun empty(): AddressValidationState = EMPTY

		fun initialize(address: Address?) = address?.let(::AddressValidationState) ?: empty()
	}
}

/**
 * Company fields become null for individuals, and isBusiness is true only for companies. A null country
 * is sent as "".
 */
fun Address(addressValidationState: AddressValidationState): Address =
	Address(
		salutation = addressValidationState.salutation,
		firstName = addressValidationState.firstName,
		lastName = addressValidationState.lastName,
		city = addressValidationState.city,
		postalCode = addressValidationState.zip,
		street = addressValidationState.street,
		email = addressValidationState.email,
		phone = addressValidationState.phone,

		companyName = addressValidationState.company.takeUnless { addressValidationState.individualSelected },
		taxNumber = addressValidationState.taxNumber.takeUnless { addressValidationState.individualSelected },

		isBusiness = !addressValidationState.individualSelected,
		countryCode = addressValidationState.country?.country ?: "",
	)

/**
 * A nullable phone, company or tax number becomes "", and individualSelected is true exactly when
 * companyName is null; country is always Region.germany(). For example, companyName "X" gives
 * individualSelected false, and mapping back yields companyName "X" and isBusiness true.
 */
fun AddressValidationState(address: Address): AddressValidationState =
	AddressValidationState(
		city = address.city,
		lastName = address.lastName,
		firstName = address.firstName,
		street = address.street,
		email = address.email,
		zip = address.postalCode,
		salutation = address.salutation,

		phone = address.phone.orEmpty(),
		individualSelected = address.companyName == null,

		country = Region.germany(),
		company = address.companyName.orEmpty(),
		taxNumber = address.taxNumber.orEmpty(),
	)
