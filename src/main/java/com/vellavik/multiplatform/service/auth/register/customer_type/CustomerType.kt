package com.vellavik.multiplatform.service.auth.register.customer_type

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Represents the type of customer used during user registration.
 *
 * Each type is associated with:
 * - A localized string resource label for UI display
 * - A flag indicating whether it represents a natural person
 *
 * @property stringResource Localized label (e.g., "Private" or "Business")
 * @property isNaturalPerson True if this represents an individual, false for companies or unknown
 */
enum class CustomerType(
    val stringResource:StringResFormat,
    val isNaturalPerson:Boolean
) {
    /**
     * Placeholder type when no value is selected.
     */
    None(StringResFormat(MR.strings.unknown_error_title),isNaturalPerson = false),

    /**
     * Represents a private individual.
     */
    Person(StringResFormat(MR.strings.customer_type_private), isNaturalPerson = true),

    /**
     * Represents a business or company.
     */
    Company(StringResFormat(MR.strings.customer_type_business), isNaturalPerson = false),
}
