/*
 * Backs a screen for entering a new shipping address, building on the shared address validation
 * base class. A floating action button validates the fields and builds an address from
 * addressFieldsState. For logged-in users it stores the address remotely and keeps the returned
 * id, then closes the screen. Place search results fill in city, country, street and zip. Closing
 * with entered data first raises a confirmation dialog, and the UI reacts through the Subject and
 * Effect fields.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.AddressFieldsState
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.Address
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.AddressValidationViewModel
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class NewAddressViewModel(
	emailValidationUseCase: SharedEmailValidationUseCase = SharedEmailValidationUseCase(),
	phoneNumberValidationUseCase: PhoneNumberValidationUseCase = GlobalDependencies.phoneNumberValidationUseCase.get(),
	private val appSettingsStorage: SharedAppSettingsStorage = SharedAppSettingsStorage,
	private val shippingAddressesUseCase: ShippingAddressUseCase = SharedShippingAddressUseCase
) : AddressValidationViewModel(emailValidationUseCase, phoneNumberValidationUseCase, appSettingsStorage) {
	/**
	 * Set only after a logged-in save returns, so it stays null when the profile is not logged in
	 * or no save has happened yet.
	 */
	var savedAddressId: String? = null

	val closeScreen = Effect<Unit>()
	val showSearchScreen = Effect<Unit>()

	val loading = Subject(false)
	val confirmationDialogVisible = Subject(false)
	/**
	 * None means no error dialog is shown; a failed save in onFabClick sets it and
	 * onMainErrorDialogDismiss resets it.
	 */
	val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

	fun onFabClick() {
		// Any result other than Valid goes to the base class handler below, and no save is
		// attempted.
		val isValid = isDataValid(ValidationTarget.Address)
		if (isValid == AddressValidation.Valid) {
			launch({
				// for new address, just use the address data of addressFieldsState, no need to look for any address
				val newAddress = Address(addressFieldsState.value)
				saveAddressToLoggedInUser(newAddress)
				// Close is emitted only after the save step returns; a thrown error sets the error
				// dialog type instead and leaves the screen open.
				closeScreen.value = Unit
			}, { throwable ->
				mainErrorDialogType.value = MainEcommerceErrorType(throwable, "Failed to save new shipping address")
			}, loadingSubj = loading)
		} else {
			handleIncorrectValidation(isValid)
		}
	}

	private suspend fun saveAddressToLoggedInUser(newAddress: Address) {
		val settings = appSettingsStorage.get()
		// For any other profile no request is sent and savedAddressId keeps its value, yet
		// onFabClick still closes the screen afterwards.
		if (settings.profile is Profile.LoggedIn) {
			val addCartAddressRequest = ShippingAddressRequest(newAddress)
			val response = shippingAddressesUseCase.saveShippingAddress(addCartAddressRequest)
			savedAddressId = response.id
		}
	}

	/**
	 * With forceClose true the screen closes even when fields hold data, and the confirmation
	 * dialog is hidden on the way out.
	 */
	fun onCloseClick(forceClose: Boolean = false) {
		if (inputChanged() && !forceClose) {
			confirmationDialogVisible.value = true
		} else {
			confirmationDialogVisible.value = false
			closeScreen.value = Unit
		}
	}

	fun onMainErrorDialogDismiss() {
		mainErrorDialogType.value = MainErrorType.None
	}

	fun onConfirmationDialogDismiss() {
		confirmationDialogVisible.value = false
	}

	fun onSearchClick() {
		showSearchScreen.value = Unit
	}

	fun onSearchResult(placeSuggestion: PlaceSuggestion?) {
		// Each block below overwrites a field only when the suggestion carries a non-empty value,
		// so fields it lacks keep the user's input; a null suggestion changes nothing.
		if (!placeSuggestion?.locality.isNullOrEmpty()) {
			cityInputFieldTextState.value = InputFieldTextState.Default
			addressFieldsState.value = addressFieldsState.value.copy(
				city = placeSuggestion?.locality ?: ""
			)
		}

		// A locale "de-AT" yields "AT" and matches a suggestion code "AT" exactly
		// (case-sensitive); a locale with no "-" is compared whole, and an unmatched code leaves
		// the country as it was.
		if (!placeSuggestion?.countryCode.isNullOrEmpty()) {
			// match the suggested country against the part after "-" of each available locale
			availableLocales.map { localeString ->
				localeString.substringAfter("-")
			}.find { countryCode ->
				countryCode == placeSuggestion?.countryCode
			}?.let { countryFound ->
				countryInputFieldTextState.value = InputFieldTextState.Default
				addressFieldsState.value = addressFieldsState.value.copy(
					countryCode = countryFound
				)
			}
		}

		if (!placeSuggestion?.streetName.isNullOrEmpty()) {
			streetAndNumberInputFieldTextState.value = InputFieldTextState.Default
			// Street and number are joined with a space: "Main" and "5" give "Main 5", while a
			// missing number gives "Main " with a trailing space.
			addressFieldsState.value = addressFieldsState.value.copy(
				street = placeSuggestion?.streetName + " " + (placeSuggestion?.streetNumber ?: "")
			)
		}

		if (!placeSuggestion?.postalCode.isNullOrEmpty()) {
			zipCodeInputFieldTextState.value = InputFieldTextState.Default
			addressFieldsState.value = addressFieldsState.value.copy(
				zip = placeSuggestion?.postalCode ?: ""
			)
		}
	}

	/**
	 * True if the salutation differs from Title.None or any listed text field has non-whitespace
	 * content; this decides whether closing asks for confirmation first.
	 */
	private fun inputChanged(): Boolean {
		return addressFieldsState.value.salutation != Title.None ||
			addressFieldsState.value.firstName.isNotBlank() ||
			addressFieldsState.value.lastName.isNotBlank() ||
			addressFieldsState.value.street.isNotBlank() ||
			addressFieldsState.value.zip.isNotBlank() ||
			addressFieldsState.value.city.isNotBlank() ||
			addressFieldsState.value.countryCode.isNotBlank()
	}
}
