/*
 * Keeps an address and contact form as one immutable state value and checks it when asked. Each
 * input handler replaces that value with an updated copy, trimming any typed text. isAddressValid
 * builds the list of required fields for a target, marks each empty one as Error and returns the
 * first failure it finds. handleIncorrectValidation then turns that result into dialog and error
 * flags, which the dismiss and edit handlers clear again. onPlaceResult copies the non-empty parts
 * of an address suggestion into the state and resets those fields to Default.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.common.region.Region
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

@Deprecated("Use com.vellavik.multiplatform.feature.ecommerce.checkout.validation.AddressValidationViewModel instead.")
abstract class AddressValidationViewModel(
    private val emailValidationUseCase: EmailValidationUseCase,
    private val phoneNumberValidationUseCase: PhoneNumberValidationUseCase
) : BaseViewModel() {
    /**
     * isAddressValid reports only one result, checking in this order: EmptyFields first, then
     * InvalidPhoneFormat, then InvalidEmailFormat.
     */
    enum class AddressValidation {
        Valid,
        EmptyFields,
        InvalidEmailFormat,

        //may be empty if phone number is not mandatory
        InvalidPhoneFormat
    }

    /**
     * ContactInfo covers email, plus phone when it is mandatory. Address covers name, salutation,
     * street, zip, city and, for businesses, company, and it skips the format checks. Full covers
     * both lists.
     */
    enum class ValidationTarget {
        ContactInfo,
        Address,
        Full
    }

    /**
     * Handlers never change fields in place; they assign a new copy, so observers of this state
     * see every edit as a new value.
     */
    val addressValidationState: MutableState<AddressValidationState> =
        mutableStateOf(AddressValidationState.empty())
    val missingFieldsDialogVisible = mutableStateOf(false)
    val invalidFormatDialogVisible = mutableStateOf(false)
    /**
     * Set only by handleIncorrectValidation and cleared whenever the email text changes.
     */
    val emailErrorVisible = mutableStateOf(false)
    val phoneErrorVisible = mutableStateOf(false)
    /**
     * Holds only Germany. The country lookups in this class search
     * RegionListUseCase.availableRegionList, not this list.
     */
    val availableRegionList = listOf(Region.germany())
    /**
     * When true, an empty phone counts as a missing field and its format is always checked. When
     * false, the format is checked only if a phone was entered.
     */
    val phoneNumberMandatory = mutableStateOf(false)

    /**
     * isAddressValid sets these to Error for empty required fields, and onPlaceResult sets filled
     * ones back to Default.
     */
    val companyInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val taxNumberInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val salutationInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val firstNameInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val lastNameInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val emailInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val phoneInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val streetInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val zipInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val cityInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    val countryInputFieldTextState = mutableEffectOf<InputFieldTextState?>()
    /**
     * A one-shot effect emitted by onSearchClick to open address search.
     */
    val showSearchAddressScreen = mutableEffectOf<Unit>()

    fun onSalutationSelected(salutation: Title) {
        addressValidationState.value = addressValidationState.value.copy(
            salutation = salutation
        )
    }

    /**
     * Input is trimmed on every change, so typing "Anna " stores "Anna".
     */
    fun onFistNameTextChange(firstName: String) {
        addressValidationState.value = addressValidationState.value.copy(
            firstName = firstName.trim()
        )
    }

    fun onCompanyNameTextChange(company: String) {
        addressValidationState.value = addressValidationState.value.copy(
            company = company.trim()
        )
    }

    fun onTaxNumberTextChange(taxNumber: String) {
        addressValidationState.value = addressValidationState.value.copy(
            taxNumber = taxNumber.trim()
        )
    }

    fun onLastNameTextChange(lastName: String) {
        addressValidationState.value = addressValidationState.value.copy(
            lastName = lastName.trim()
        )
    }

    fun onEmailTextChange(email: String) {
        addressValidationState.value = addressValidationState.value.copy(
            email = email.trim()
        )
        // Hides a previous email error as soon as the user edits the field.
        emailErrorVisible.value = false
    }

    fun onPhoneTextChange(phone: String) {
        addressValidationState.value = addressValidationState.value.copy(
            phone = phone.trim()
        )
        // Hides a previous phone error as soon as the user edits the field.
        phoneErrorVisible.value = false
    }

    /**
     * Selecting an individual removes company from the required address fields.
     */
    fun onIndividualTypeSelect() {
        addressValidationState.value = addressValidationState.value.copy(
            individualSelected = true,
        )
    }

    /**
     * Selecting a business adds company to the required address fields.
     */
    fun onBusinessTypeSelect() {
        addressValidationState.value = addressValidationState.value.copy(
            individualSelected = false
        )
    }

    fun onStreetTextChange(street: String) {
        addressValidationState.value = addressValidationState.value.copy(
            street = street.trim()
        )
    }

    fun onZipTextChange(zip: String) {
        addressValidationState.value = addressValidationState.value.copy(
            zip = zip.trim()
        )
    }

    fun onCityTextChange(city: String) {
        addressValidationState.value = addressValidationState.value.copy(
            city = city.trim()
        )
    }

    fun onCountryTextChange(country: String) {
        // Matches the text exactly against each region's country value. If nothing matches,
        // country becomes null.
        addressValidationState.value = addressValidationState.value.copy(
            country = RegionListUseCase.availableRegionList.find { it.country == country }
        )
    }

    /**
     * A field is overwritten only when the suggestion supplies a non-empty value for it, so a null
     * suggestion changes nothing and existing input is kept.
     */
    fun onPlaceResult(placeSuggestion: PlaceSuggestion?) {
        if (!placeSuggestion?.locality.isNullOrEmpty()) {
            cityInputFieldTextState.value = InputFieldTextState.Default
            addressValidationState.value = addressValidationState.value.copy(
                city = placeSuggestion?.locality ?: ""
            )
        }
        if (!placeSuggestion?.countryCode.isNullOrEmpty()) {
            countryInputFieldTextState.value = InputFieldTextState.Default
            addressValidationState.value = addressValidationState.value.copy(
                country = RegionListUseCase.availableRegionList.find { it.country == placeSuggestion?.countryCode })
        }
        if (!placeSuggestion?.streetName.isNullOrEmpty()) {
            streetInputFieldTextState.value = InputFieldTextState.Default
            // Joins street name and number with a space: "Main St" and "5" give "Main St 5", while
            // a missing number gives "Main St " with a trailing space, since this path does not
            // trim.
            addressValidationState.value = addressValidationState.value.copy(
                street = (placeSuggestion?.streetName ?: "") + " " + (placeSuggestion?.streetNumber
                    ?: "")
            )
        }
        if (!placeSuggestion?.postalCode.isNullOrEmpty()) {
            zipInputFieldTextState.value = InputFieldTextState.Default
            addressValidationState.value = addressValidationState.value.copy(
                zip = placeSuggestion?.postalCode ?: ""
            )
        }
    }

    /**
     * Example: Full with an empty email and an empty city sets both of their field states to Error
     * and returns EmptyFields before any format check. Fields that pass are not reset to Default
     * here.
     */
    fun isAddressValid(target: ValidationTarget): AddressValidation {
        val emptyFieldList = when (target) {
            ValidationTarget.ContactInfo -> createContactInfoFieldList()
            ValidationTarget.Address -> createAddressFieldList()
            ValidationTarget.Full -> createAddressFieldList() + createContactInfoFieldList()
        }.filterEmptyFields()
        if (emptyFieldList.isNotEmpty()) {
            emptyFieldList.forEach {
                it.second.value = InputFieldTextState.Error
            }
            return AddressValidation.EmptyFields
        }
        // The phone format is always checked against Germany's country value, whatever country is
        // in the state.
        if (target != ValidationTarget.Address && shouldValidatePhoneNumber() && !phoneNumberValidationUseCase.validatePhoneNumber(
                addressValidationState.value.phone,
                Region.germany().country
            )
        ) {
            return AddressValidation.InvalidPhoneFormat
        }
        // Email is checked only for targets that include contact info.
        if (target != ValidationTarget.Address && !emailValidationUseCase.validateEmailLocally(
                addressValidationState.value.email
            )
        ) {
            return AddressValidation.InvalidEmailFormat
        }
        return AddressValidation.Valid
    }

    /**
     * Only sets flags to true. Valid falls into the empty branch, and the dismiss and text-change
     * handlers are what set the flags back to false.
     */
    protected fun handleIncorrectValidation(addressValidation: AddressValidation) {
        when (addressValidation) {
            AddressValidation.EmptyFields -> {
                missingFieldsDialogVisible.value = true
            }

            AddressValidation.InvalidEmailFormat -> {
                invalidFormatDialogVisible.value = true
                emailErrorVisible.value = true
            }

            AddressValidation.InvalidPhoneFormat -> {
                invalidFormatDialogVisible.value = true
                phoneErrorVisible.value = true
            }

            else -> {}
        }
    }

    private fun shouldValidatePhoneNumber(): Boolean {
        // An optional phone that the user filled in must still be well-formed.
        return phoneNumberMandatory.value || addressValidationState.value.phone.isNotEmpty()
    }

    /**
     * Email is always required here; phone is required only when phoneNumberMandatory is true.
     */
    private fun createContactInfoFieldList(): List<Pair<String, MutableState<InputFieldTextState?>>> =
        buildList {
            add(addressValidationState.value.email to emailInputFieldTextState)
            if (phoneNumberMandatory.value) {
                add(addressValidationState.value.phone to phoneInputFieldTextState)
            }
        }

    /**
     * Salutation is passed as a Title, so the empty check treats it apart from the text fields.
     */
    private fun createAddressFieldList(): List<Pair<Any, MutableState<InputFieldTextState?>>> = buildList {
        add(addressValidationState.value.firstName to firstNameInputFieldTextState)
        add(addressValidationState.value.lastName to lastNameInputFieldTextState)
        add(addressValidationState.value.salutation to salutationInputFieldTextState)
        add(addressValidationState.value.street to streetInputFieldTextState)
        add(addressValidationState.value.zip to zipInputFieldTextState)
        add(addressValidationState.value.city to cityInputFieldTextState)
        if (!addressValidationState.value.individualSelected) {
            add(addressValidationState.value.company to companyInputFieldTextState)
        }
    }

    /**
     * A Title counts as empty only when it is Title.None, and a String only when it is "". Any
     * other value, including null, never counts as empty.
     */
    private fun List<Pair<Any, MutableState<InputFieldTextState?>>>.filterEmptyFields(): List<Pair<Any, MutableState<InputFieldTextState?>>> {
        return filter { entry ->
            when (val value = entry.first) {
                is Title -> value == Title.None
                is String -> value.isEmpty()
                else -> false
            }
        }
    }

    fun onSearchClick() {
        // Emitting Unit fires the effect each time, even though the value never changes.
        showSearchAddressScreen.value = Unit
    }

    fun onMissingFieldsDialogDismiss() {
        missingFieldsDialogVisible.value = false
    }

    fun onInvalidFormatDialogDismiss() {
        invalidFormatDialogVisible.value = false
    }
}
