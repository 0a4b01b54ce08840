package com.vellavik.multiplatform.feature.ecommerce

/**
 * Model object for ecommerce events
 */
data class EcommerceProductModel(
    val salesProductNumber: String,
    val fullName: String?,
    val applicationCategory: String?,
    val productTypeName: String?,
    val priceWithTaxes: Double?,
)
