/*
 * Holds the checkout address and contact fields as the user edits them, and checks them on demand.
 * Each on...Change or on...Selected handler copies the new value into addressFieldsState and
 * resets that field's state to Default. isDataValid builds the field list for a target, marks
 * empty entries as Error and returns the first failing check. Subclasses pass a non-Valid result
 * to handleIncorrectValidation, which opens the matching dialog. Each dialog flag stays true until
 * its dismiss method clears it.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout.validation

import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

abstract class AddressValidationViewModel(
    private val emailValidationUseCase: SharedEmailValidationUseCase,
    private val phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    appSettingsStorage: SharedAppSettingsStorage
) : SharedViewModel() {

    enum class AddressValidation {
        Valid,
        EmptyFields,
        InvalidEmailFormat,
        InvalidPhoneFormat,
        InvalidZipCodeFormat
    }

    /**
     * Chooses which field groups isDataValid requires and which format checks it runs; Full
     * combines the address and contact groups.
     */
    enum class ValidationTarget {
        ContactInfo,
        Address,
        Full
    }

    /**
     * Accepts exactly five ASCII digits, so "12345" passes while "1234" and "12345-6789" fail.
     */
    private val zipCodeRegex: Regex = Regex("^[0-9]{5}$")
    /**
     * Read once when the view model is built, so later changes to the settings are not reflected
     * here.
     */
    val availableLocales: List<String> = appSettingsStorage.getUnsafe().features.ecommerce.supportedLocales

    /**
     * Holds every entered value; the handlers replace it with a copy rather than changing it in
     * place.
     */
    val addressFieldsState: Subject<AddressFieldsState> = Subject(AddressFieldsState.empty())
    val missingFieldsDialogVisible: Subject<Boolean> = Subject(false)
    val missingAddressDialogVisible: Subject<Boolean> = Subject(false)
    val invalidFormatDialogVisible: Subject<Boolean> = Subject(false)
    /**
     * When true, the phone joins the required fields and its format is always checked; when false,
     * it is checked only if something was entered.
     */
    val phoneNumberMandatory: Subject<Boolean> = Subject(false)
    /**
     * Per-field display state: editing a field resets it to Default, while isDataValid and
     * handleIncorrectValidation set it to Error.
     */
    val emailInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val phoneInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val salutationInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val firstNameInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val lastNameInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val streetAndNumberInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val zipCodeInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val cityInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)
    val countryInputFieldTextState: Subject<InputFieldTextState> = Subject(InputFieldTextState.Default)

    fun onEmailTextChange(email: String) {
        // Trimming means input made only of spaces is stored as an empty string and later counts
        // as missing.
        addressFieldsState.value = addressFieldsState.value.copy(email = email.trim())

        emailInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onPhoneTextChange(phone: String) {
        addressFieldsState.value = addressFieldsState.value.copy(phone = phone.trim())

        phoneInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onSalutationSelected(salutation: Title) {
        addressFieldsState.value = addressFieldsState.value.copy(salutation = salutation)

        salutationInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onFistNameTextChange(firstName: String) {
        addressFieldsState.value = addressFieldsState.value.copy(firstName = firstName.trim())

        firstNameInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onLastNameTextChange(lastName: String) {
        addressFieldsState.value = addressFieldsState.value.copy(lastName = lastName.trim())

        lastNameInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onStreetAndNumberTextChange(street: String) {
        addressFieldsState.value = addressFieldsState.value.copy(street = street.trim())

        streetAndNumberInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onZipCodeTextChange(zip: String) {
        addressFieldsState.value = addressFieldsState.value.copy(zip = zip.trim())

        zipCodeInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onCityTextChange(city: String) {
        addressFieldsState.value = addressFieldsState.value.copy(city = city.trim())

        cityInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onCountrySelected(countryCode: String) {
        // Stored without trimming; the same code is also passed to the phone check as the country.
        addressFieldsState.value = addressFieldsState.value.copy(countryCode = countryCode)

        countryInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onMissingFieldsDialogDismiss() {
        missingFieldsDialogVisible.value = false
    }

    fun onInvalidFormatDialogDismiss() {
        invalidFormatDialogVisible.value = false
    }

    fun onMissingAddressDialogDismiss() {
        missingAddressDialogVisible.value = false
    }

    /**
     * EmptyFields only opens the dialog, because isDataValid has already flagged the empty fields;
     * Valid falls through to the else branch and changes nothing.
     */
    protected fun handleIncorrectValidation(addressValidation: AddressValidation) {
        when (addressValidation) {
            AddressValidation.EmptyFields -> {
                missingFieldsDialogVisible.value = true
            }

            AddressValidation.InvalidEmailFormat -> {
                invalidFormatDialogVisible.value = true
                emailInputFieldTextState.value = InputFieldTextState.Error
            }

            AddressValidation.InvalidPhoneFormat -> {
                invalidFormatDialogVisible.value = true
                phoneInputFieldTextState.value = InputFieldTextState.Error
            }

            AddressValidation.InvalidZipCodeFormat -> {
                invalidFormatDialogVisible.value = true
                zipCodeInputFieldTextState.value = InputFieldTextState.Error
            }

            else -> {}
        }
    }

    private fun shouldValidatePhoneNumber(): Boolean {
        // Example: if the phone is not mandatory and is "", the check is skipped; if it is not
        // mandatory but a number was entered, the number is still checked.
        return phoneNumberMandatory.value || addressFieldsState.value.phone.isNotEmpty()
    }

    /**
     * The checks run in a fixed order and only the first failure is returned: empty fields, then
     * email, phone and zip code. The Address target skips the email and phone checks, and
     * ContactInfo skips the zip check.
     */
    fun isDataValid(target: ValidationTarget): AddressValidation {
        val emptyFieldList = when (target) {
            ValidationTarget.ContactInfo -> createContactInfoFieldList()
            ValidationTarget.Address -> createAddressFieldList()
            ValidationTarget.Full -> createAddressFieldList() + createContactInfoFieldList()
        }.let(::filterEmptyFields)

        // Flags every empty field at once, even though the result names only one kind of failure.
        emptyFieldList.forEach { (_, inputFieldTextState) -> inputFieldTextState.value = InputFieldTextState.Error }

        return when {
            emptyFieldList.isNotEmpty() -> AddressValidation.EmptyFields
            // Example: with ContactInfo, all fields filled and email "a@", this returns
            // InvalidEmailFormat without checking the phone.
            target != ValidationTarget.Address && !emailValidationUseCase.validateEmailLocally(addressFieldsState.value.email) -> AddressValidation.InvalidEmailFormat
            target != ValidationTarget.Address && shouldValidatePhoneNumber() && !phoneNumberValidationUseCase.validatePhoneNumber(addressFieldsState.value.phone, addressFieldsState.value.countryCode) -> AddressValidation.InvalidPhoneFormat
            // Example: with Full, a valid email and phone, and zip "1234", the result is
            // InvalidZipCodeFormat.
            target != ValidationTarget.ContactInfo && addressFieldsState.value.zip.isNotEmpty() && !validateZipCode(addressFieldsState.value.zip) -> AddressValidation.InvalidZipCodeFormat
            else -> AddressValidation.Valid
        }
    }

    /**
     * A string counts as empty when it is blank, a Title only when it is None, and any other type
     * never counts as empty.
     */
    private fun filterEmptyFields(emptyFieldList: List<Pair<Any, Subject<InputFieldTextState>>>): List<Pair<Any, Subject<InputFieldTextState>>> {
        return emptyFieldList.filter { (value, _) ->
            when (value) {
                is String -> {
                    value.isBlank()
                }

                is Title -> {
                    value == Title.None
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Email is always required for contact info; the phone is required only while
     * phoneNumberMandatory is true.
     */
    private fun createContactInfoFieldList(): List<Pair<String, Subject<InputFieldTextState>>> {
        return mutableListOf(
            addressFieldsState.value.email to emailInputFieldTextState,
        ).apply {
            if (phoneNumberMandatory.value) {
                add(addressFieldsState.value.phone to phoneInputFieldTextState)
            }
        }
    }

    /**
     * Every address field is required, including salutation and country.
     */
    private fun createAddressFieldList(): List<Pair<Any, Subject<InputFieldTextState>>> {
        return listOf(
            addressFieldsState.value.salutation to salutationInputFieldTextState,
            addressFieldsState.value.firstName to firstNameInputFieldTextState,
            addressFieldsState.value.lastName to lastNameInputFieldTextState,
            addressFieldsState.value.street to streetAndNumberInputFieldTextState,
            addressFieldsState.value.zip to zipCodeInputFieldTextState,
            addressFieldsState.value.city to cityInputFieldTextState,
            addressFieldsState.value.countryCode to countryInputFieldTextState
        )
    }

    private fun validateZipCode(zipCode: String): Boolean {
        // matches must fit the whole string, so any extra leading or trailing character fails.
        return zipCodeRegex.matches(zipCode)
    }
}
