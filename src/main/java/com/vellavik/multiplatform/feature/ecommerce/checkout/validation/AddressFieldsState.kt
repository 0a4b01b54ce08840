/*
 * Holds an address form's fields as plain strings, a salutation and a flag for individual versus
 * company. The companion builds a state from a saved address. When there is none, it returns one
 * shared blank state with no title and individual selected.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout.validation

import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.cart.Address

data class AddressFieldsState(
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
    val countryCode: String,
    val individualSelected: Boolean,
) {
    companion object {
        fun initialize(address: Address?): AddressFieldsState {
            if (address != null) {
                // This resolves to the top-level converter function of the same name, not to the
                // primary constructor.
                return AddressFieldsState(address)
            }
            return empty()
        }

        /**
         * Built once and returned by every empty() call. Because all properties are val, callers
         * change it only through copy(), which leaves it untouched.
         */
        private val EMPTY = AddressFieldsState(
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
            countryCode = "",
            individualSelected = true,
        )

        fun empty(): AddressFieldsState = EMPTY;
    }
}
