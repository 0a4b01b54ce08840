/*
 * Bundles what a delivery details form section needs: the states of the company, tax number,
 * salutation, name, email and phone inputs, flags for individual versus business customer, error
 * visibility, mandatory phone and whether contact info shows, plus callbacks for text edits,
 * salutation picks and customer type switches. It holds no logic itself.
 */
package com.vellavik.common.ecommerce.section

import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.multiplatform.service.auth.register.title.Title

/**
 * The generated equals covers every property, callback lambdas included, so two configs built with
 * separate lambda objects compare unequal even when all other values match.
 */
data class DeliveryDetailsSectionConfig (

    val companyInputFieldState: CommonInputFieldState,
    val taxNumberInputFieldState: CommonInputFieldState,
    val salutationInputFieldState: CommonInputFieldState,
    val firstNameInputFieldState: CommonInputFieldState,
    val lastNameInputFieldState: CommonInputFieldState,
    val emailInputFieldState: CommonInputFieldState,
    val phoneInputFieldState: CommonInputFieldState,
    val individualSelected: Boolean,
    val emailErrorVisible: Boolean,
    val phoneErrorVisible: Boolean,
    val phoneNumberMandatory: Boolean,
    val showContactInfo: Boolean,

    val onEmailTextChange: (String) -> Unit,
    val onPhoneTextChange: (String) -> Unit,
    val onCompanyTextChange: (String) -> Unit,
    val onFirstNameTextChange: (String) -> Unit,
    val onLastNameTextChange: (String) -> Unit,
    val onTaxNumberTextChange: (String) -> Unit,

    val onSalutationSelected: (Title) -> Unit,
    val onSelectBusinessType: () -> Unit,
    val onSelectIndividualType: () -> Unit
)
