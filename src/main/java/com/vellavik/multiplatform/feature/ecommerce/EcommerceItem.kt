package com.vellavik.multiplatform.feature.ecommerce

/**
 * Item object for ecommerce events
 */
data class EcommerceItem(
    val itemId: String,
    val itemName: String?,
    val coupon: String?,
    val discount: Double?,
    val itemCategory2: String?,
    val itemCategory3: String?,
    val itemVariant: String?,
    val index: Int?,
    val price: Double?,
    val quantity: Int?,
) {
}
