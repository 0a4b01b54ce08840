/*
 * Constants for dealer API calls: use-case names and the all-countries wildcard.
 */
@file:JvmName("ProvideDealerUseCaseKt")

package com.vellavik.multiplatform.service.dealer

const val DEALER_PARAMETER_USE_CASE_SEARCH = "SEARCH"

const val DEALER_PARAMETER_USE_CASE_MYMACHINES = "MYMACHINES"

val DEALER_PARAMETER_COUNTRY_KEYS_ALL = listOf("*")
