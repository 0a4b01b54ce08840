/*
 * Converts between the form state and the cart Address in both directions, through functions named
 * after the target types. Going out, the individual flag decides whether company data is sent.
 * Coming back, a missing company name means individual, and a null phone, company or tax number
 * becomes an empty string.
 */
@file:JvmName("AddressFieldsStateKt")

package com.vellavik.multiplatform.feature.ecommerce.checkout.validation

import com.vellavik.multiplatform.service.ecommerce.cart.Address

/**
 * Company name and tax number are sent only for a company; for an individual they become null and
 * isBusiness is false, even if the fields still hold text.
 */
fun Address(addressFieldsState: AddressFieldsState): Address = Address(
    salutation = addressFieldsState.salutation,
    firstName = addressFieldsState.firstName,
    lastName = addressFieldsState.lastName,
    city = addressFieldsState.city,
    postalCode = addressFieldsState.zip,
    street = addressFieldsState.street,
    email = addressFieldsState.email,
    phone = addressFieldsState.phone,
    companyName = addressFieldsState.company.takeIf { !addressFieldsState.individualSelected },
    taxNumber = addressFieldsState.taxNumber.takeIf { !addressFieldsState.individualSelected },
    isBusiness = !addressFieldsState.individualSelected,
    countryCode = addressFieldsState.countryCode,
)

/**
 * The address's isBusiness is never read. For example, an address with a company name and a null
 * tax number gives individualSelected false and taxNumber "". Converting it back sends taxNumber
 * "" instead of null, with isBusiness true.
 */
fun AddressFieldsState(address: Address): AddressFieldsState = AddressFieldsState(
    city = address.city,
    lastName = address.lastName,
    firstName = address.firstName,
    street = address.street,
    email = address.email,
    zip = address.postalCode,
    salutation = address.salutation,
    phone = address.phone ?: "",
    individualSelected = address.companyName == null,
    countryCode = address.countryCode,
    company = address.companyName ?: "",
    taxNumber = address.taxNumber ?: "",
)
