/*
 * Renders a checkout address form in Compose, built from two config objects: a delivery-details
 * block followed by an address block. The composables keep no state of their own. Each field's
 * text lives in an input field state passed in through the configs, and each edit, toggle or
 * selection is reported back through a config callback. The caller therefore decides what is
 * stored, which mode is active and when error labels appear. Mandatory fields are marked by
 * appending an asterisk to their localized hint with markMandatory.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.ecommerce.compose.EcommerceDropdown
import com.vellavik.common.ecommerce.compose.EcommerceDropdownStyle
import com.vellavik.common.ecommerce.compose.EcommerceIconTextButton
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.auth.register.title.Title

/**
 * Entry point for the whole form; it only stacks the two sections, so all behaviour comes from the
 * configs it forwards.
 */
@Composable
fun AddressInputSection(
    config: AddressInputConfig,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The order here is the on-screen order: personal and contact details first, then the
        // postal address.
        DeliveryDetailsSection(config.deliveryDetailsSectionConfig)
        AddressSection(config.addressSectionConfig)
    }
}

@Composable
fun DeliveryDetailsSection(
    config: DeliveryDetailsSectionConfig,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toggle only reports taps through the two callbacks. The caller must flip
        // individualSelected, which then controls both the button highlight and the company fields
        // below.
        IndividualBusinessToggleButton(
            config.individualSelected,
            config.onSelectIndividualType,
            config.onSelectBusinessType,
        )
        Text(
            text = localizedStringResource(MR.strings.ecommerce_delivery_details_subtitle),
            modifier = Modifier
                .padding(
                    top = CommonTheme.spacings.space250,
                    bottom = CommonTheme.spacings.space200
                ),
            style = CommonTheme.typography.bold100Copy,
        )
        // The company and tax number fields appear only in business mode. AnimatedVisibility
        // animates them in and out instead of making them pop. The company hint is marked
        // mandatory, while the tax number hint is not.
        AnimatedVisibility(visible = !config.individualSelected) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The company field has no top padding, so it sits directly under the subtitle's
                // bottom spacing.
                CommonInputField(
                    state = config.companyInputFieldState,
                    onTextChange = config.onCompanyTextChange,
                    inputType = CommonInputFieldType.Text,
                    keyboardImeAction = ImeAction.Next,
                    hint = localizedStringResource(MR.strings.ecommerce_company_name_hint).markMandatory(),
                )
                CommonInputField(
                    state = config.taxNumberInputFieldState,
                    onTextChange = config.onTaxNumberTextChange,
                    inputType = CommonInputFieldType.Text,
                    modifier = Modifier.padding(
                        vertical = CommonTheme.spacings.space100
                    ),
                    keyboardImeAction = ImeAction.Next,
                    hint = localizedStringResource(MR.strings.ecommerce_tax_number_hint),
                )
            }
        }
        // The salutation choices are fixed to three titles in this order. The chosen Title goes to
        // onSalutationSelected, and the shown text comes from salutationInputFieldState.
        EcommerceDropdown(
            style = EcommerceDropdownStyle.Salutation(
                titleList = listOf(
                    Title.Mr,
                    Title.Ms,
                    Title.Other,
                ),
                onSalutationSelected = config.onSalutationSelected,
            ),
            inputFieldState = config.salutationInputFieldState,
            hint = localizedStringResource(MR.strings.ecommerce_salutation_hint).markMandatory(),
        )
        CommonInputField(
            state = config.firstNameInputFieldState,
            onTextChange = config.onFirstNameTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier.padding(
                top = CommonTheme.spacings.space100
            ),
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.ecommerce_first_name_hint).markMandatory(),
        )
        CommonInputField(
            state = config.lastNameInputFieldState,
            onTextChange = config.onLastNameTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier.padding(
                top = CommonTheme.spacings.space100
            ),
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.ecommerce_last_name_hint).markMandatory(),
        )
        // When showContactInfo is false, the email and phone fields and their error labels are
        // left out of composition entirely, with no animation. Their states are then simply not
        // displayed.
        if (config.showContactInfo) {
            CommonInputField(
                state = config.emailInputFieldState,
                onTextChange = config.onEmailTextChange,
                inputType = CommonInputFieldType.EmailAddress,
                modifier = Modifier.padding(
                    top = CommonTheme.spacings.space100
                ),
                keyboardImeAction = ImeAction.Next,
                hint = localizedStringResource(MR.strings.ecommerce_email_hint).markMandatory(),
            )
            // No validation happens here. The label shows only while the caller sets
            // emailErrorVisible, so the caller must clear the flag again once the input is valid.
            AnimatedVisibility(visible = config.emailErrorVisible) {
                Text(
                    text = "Email is invalid.",
                    style = CommonTheme.typography.regular100Ui,
                    color = CommonTheme.palette.termsAndPolicyError,
                )
            }

            // The phone hint depends on phoneNumberMandatory. With true, a hint of "Phone" becomes
            // "Phone*"; with false it stays unmarked.
            val phoneLabelRes = if (config.phoneNumberMandatory) {
                localizedStringResource(MR.strings.ecommerce_phone_with_area_code_hint).markMandatory()
            }
            else {
                localizedStringResource(MR.strings.ecommerce_phone_with_area_code_hint)
            }
            CommonInputField(
                state = config.phoneInputFieldState,
                onTextChange = config.onPhoneTextChange,
                inputType = CommonInputFieldType.PhoneNumber,
                modifier = Modifier.padding(
                    top = CommonTheme.spacings.space100
                ),
                keyboardImeAction = ImeAction.Next,
                hint = phoneLabelRes,
            )
            // Like the email label, this error text depends only on the caller's phoneErrorVisible
            // flag, not on the phone field's contents.
            AnimatedVisibility(visible = config.phoneErrorVisible) {
                Text(
                    text = "Phone number is invalid.",
                    style = CommonTheme.typography.regular100Ui,
                    color = CommonTheme.palette.termsAndPolicyError,
                )
            }
        }
    }
}

/**
 * Lays out the street, zip, city and country inputs plus a search-address button. The button goes
 * either in a header row or below the fields, chosen by actionInTitle.
 */
@Composable
fun AddressSection(
    config: AddressSectionConfig,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When actionInTitle is true, the button sits beside an address heading. The check at the
        // bottom renders it there when false, so exactly one placement appears.
        if (config.actionInTitle) {
            Row(
                modifier = Modifier.padding(
                    top = CommonTheme.spacings.space250
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the heading take all the width the button leaves, which pushes
                // the button to the row's end.
                Text(
                    text = localizedStringResource(MR.strings.ecommerce_address),
                    modifier = Modifier.weight(1f),
                    style = CommonTheme.typography.bold100Copy,
                )
                EcommerceIconTextButton(
                    text = MR.strings.ecommerce_search_address,
                    iconRes = R.drawable.ic_search,
                    onClick = config.onSearchAddressClick,
                )
            }
        }
        CommonInputField(
            state = config.streetInputFieldState,
            onTextChange = config.onStreetTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier.padding(
                top = CommonTheme.spacings.space100
            ),
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.ecommerce_street_and_number_hint).markMandatory(),
        )
        CommonInputField(
            state = config.zipInputFieldState,
            onTextChange = config.onZipTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier.padding(
                top = CommonTheme.spacings.space100
            ),
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.ecommerce_zip_hint).markMandatory(),
        )
        // City is the last text field, so it uses ImeAction.Done rather than Next; the country
        // comes from a dropdown. Vertical padding keeps space above the dropdown.
        CommonInputField(
            state = config.cityInputFieldState,
            onTextChange = config.onCityTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier.padding(
                vertical = CommonTheme.spacings.space100
            ),
            keyboardImeAction = ImeAction.Done,
            hint = localizedStringResource(MR.strings.ecommerce_city_hint).markMandatory(),
        )
        // Each region's country title resource is resolved to localized text, keeping the order of
        // availableRegions. An empty list, as in the preview, yields a dropdown with no entries.
        val countries = config.availableRegions.map { localizedStringResource(it.countryTitleRes) }
        // The country style receives the display strings and onCountryTextChange, and the field
        // text is held in countryInputFieldState.
        EcommerceDropdown(
            style = EcommerceDropdownStyle.Country(
                countries,
                config.onCountryTextChange
            ),
            inputFieldState = config.countryInputFieldState,
            hint = localizedStringResource(MR.strings.ecommerce_country_hint).markMandatory(),
        )
        // Fallback placement of the search button, with a spacer above it, used when the header
        // row was not drawn.
        if (!config.actionInTitle) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
            EcommerceIconTextButton(
                text = MR.strings.ecommerce_search_address,
                iconRes = R.drawable.ic_search,
                onClick = config.onSearchAddressClick,
            )
        }
    }
}

/**
 * Two buttons that look like a segmented control. Each takes half of the row width through
 * weight(0.5F).
 */
@Composable
private fun IndividualBusinessToggleButton(
    individualSelected: Boolean,
    onSelectIndividualType: () -> Unit,
    onSelectBusinessType: () -> Unit,
) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // takeIf returns null when its condition is false, and the elvis operator then picks the
        // fallback. For example, with individualSelected true, this button gets the
        // vellavikBlue600 background with white bold text.
        Button(
            onClick = onSelectIndividualType,
            modifier = Modifier
                .weight(0.5F)
                .padding(
                    end = CommonTheme.spacings.space025
                ),
            colors = ButtonDefaults.buttonColors(CommonTheme.palette.vellavikBlue600.takeIf { individualSelected } ?: CommonTheme.palette.vellavikBlue100),

            ) {
            Text(
                text = localizedStringResource(MR.strings.ecommerce_individual),
                color = CommonTheme.palette.systemWhite100.takeIf { individualSelected }
                    ?: CommonTheme.palette.vellavikBlue600,
                style = CommonTheme.typography.bold100Ui.takeIf { individualSelected }
                    ?: CommonTheme.typography.regular100Ui,
            )
        }
        // The mirror of the first button with the condition negated. Exactly one of the two
        // buttons is highlighted for any value of individualSelected.
        Button(
            onClick = onSelectBusinessType,
            modifier = Modifier
                .weight(0.5F)
                .padding(
                    end = CommonTheme.spacings.space025
                ),
            colors = ButtonDefaults.buttonColors(CommonTheme.palette.vellavikBlue600.takeIf { !individualSelected }
                ?: CommonTheme.palette.vellavikBlue100),
        ) {
            Text(
                text = localizedStringResource(MR.strings.ecommerce_business),
                color = CommonTheme.palette.systemWhite100.takeIf { !individualSelected }
                    ?: CommonTheme.palette.vellavikBlue600,
                style = CommonTheme.typography.bold100Ui.takeIf { !individualSelected }
                    ?: CommonTheme.typography.regular100Ui,
            )
        }
    }
}

/**
 * Appends an asterisk to mark a hint as required, e.g. "City" becomes "City*". It is applied after
 * localization, so the marker is the same in every language.
 */
fun String.markMandatory(): String {
    return "$this*"
}


/**
 * Design-time preview with empty field states and no-op callbacks. individualSelected is false, so
 * the company fields show. showContactInfo and actionInTitle are true, so the contact fields and
 * the header-row search button appear.
 */
@Preview
@Composable
private fun DeliveryAddressScreenDefaultPreview() {
    val deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
        companyInputFieldState = rememberCommonInputFieldState(""),
        taxNumberInputFieldState = rememberCommonInputFieldState(""),
        salutationInputFieldState = rememberCommonInputFieldState(""),
        firstNameInputFieldState = rememberCommonInputFieldState(""),
        lastNameInputFieldState = rememberCommonInputFieldState(""),
        emailInputFieldState = rememberCommonInputFieldState(""),
        phoneInputFieldState = rememberCommonInputFieldState(""),
        individualSelected = false,
        emailErrorVisible = false,
        phoneErrorVisible = false,
        showContactInfo = true,
        phoneNumberMandatory = true,
        onSalutationSelected = {},
        onSelectIndividualType = {},
        onSelectBusinessType = {},
        onTaxNumberTextChange = {},
        onCompanyTextChange = {},
        onFirstNameTextChange = {},
        onLastNameTextChange = {},
        onEmailTextChange = {},
        onPhoneTextChange = {},
    )
    val addressDetailsSectionConfig = AddressSectionConfig(
        streetInputFieldState = rememberCommonInputFieldState(""),
        zipInputFieldState = rememberCommonInputFieldState(""),
        cityInputFieldState = rememberCommonInputFieldState(""),
        countryInputFieldState = rememberCommonInputFieldState(""),
        actionInTitle = true,
        onStreetTextChange = {},
        onZipTextChange = {},
        onCityTextChange = {},
        onCountryTextChange = {},
        onSearchAddressClick = {},
        availableRegions = emptyList(),
    )
    // The two section configs are combined into one AddressInputConfig, the same shape a real
    // screen passes in.
    AddressInputSection(
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = deliveryDetailsSectionConfig,
            addressSectionConfig = addressDetailsSectionConfig,
        )
    )
}
