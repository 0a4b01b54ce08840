package com.vellavik.multiplatform.service.ecommerce.cart

/**
 * Domain model of one cart line, built from a server response. Only id, skuId, name,
 * itemPriceWithTax, totalPriceWithTax and availability are always present; every other price may
 * be null, so callers must handle the missing excluding-tax and original variants. hasReducedPrice
 * looks only at discountValue, so an item with just discountPercentage set does not count as
 * reduced.
 */
data class CartItem(
    /**
     * The ID of a cart item.
     */
    val id: String,
    /**
     * The ID of the product configured by the customer.
     */
    val skuId: String,
    /**
     * The quantity of the product.
     */
    val quantity: Int,
    /**
     * The name of the product.
     */
    val name: String,
    /**
     * The base product name.
     */
    val productName: String?,
    /**
     * The product taxonomy name.
     */
    val productTypeName: String?,
    /**
     * The product image url.
     */
    val image: String?,
    /**
     * The price per unit including tax.
     */
    val itemPriceWithTax: PriceFormat,
    /**
     * The price per unit excluding tax.
     */
    val itemPriceWithoutTax: PriceFormat?,
    /**
     * The original price per unit including tax.
     */
    val itemOriginalPriceWithTax: PriceFormat?,
    /**
     * The original price per unit excluding tax.
     */
    val itemOriginalPriceWithoutTax: PriceFormat?,
    /**
     * The total price including tax.
     */
    val totalPriceWithTax: PriceFormat,
    /**
     * The total price excluding tax.
     */
    val totalPriceWithoutTax: PriceFormat?,
    /**
     * The total original price including tax.
     */
    val totalOriginalPriceWithTax: PriceFormat?,
    /**
     * The total original price excluding tax.
     */
    val totalOriginalPriceWithoutTax: PriceFormat?,
    /**
     * The availability of this cart item.
     */
    val availability: ProductAvailability,
    /**
     * The discount in percentage.
     */
    val discountPercentage: Double?,
    /**
     * The discount in monetary form.
     */
    val discountValue: PriceFormat?,
    /**
     * The item application category.
     */
    val applicationCategory: String?,
) {
    /**
     * `true`, if this item has a reduced price.
     */
    fun hasReducedPrice(): Boolean = discountValue != null
}
