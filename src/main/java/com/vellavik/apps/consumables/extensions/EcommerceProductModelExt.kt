package com.vellavik.apps.consumables.extensions

import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel

/**
 * The ecommerce events' view of a catalog product; the catalog's price text (e.g. "1.339,00 EUR")
 * becomes a number, or null when it holds none.
 */
fun EcommerceProductModel(productModel: ProductModel) = EcommerceProductModel(
    salesProductNumber = productModel.salesProductNumber,
    fullName = productModel.fullname,
    applicationCategory = productModel.applicationCategory,
    productTypeName = productModel.productTypeName,
    priceWithTaxes = productModel.priceWithTaxes
        ?.filter { it.isDigit() || it == ',' || it == '.' }
        ?.let { if (it.contains(',')) it.replace(".", "").replace(',', '.') else it }
        ?.toDoubleOrNull(),
)
