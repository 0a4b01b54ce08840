/*
 * Converts PimProductModel service objects into ProductModel view models, either as a short list
 * entry or as a full detail record with nested content sections. Missing properties become null,
 * except the sales product number, which falls back to an empty string, and machines are flagged
 * by their runtime type.
 */
package com.vellavik.apps.consumables.extensions

import com.vellavik.apps.consumables.pim.viewmodels.FeatureItem
import com.vellavik.apps.consumables.pim.viewmodels.FeatureValueList
import com.vellavik.apps.consumables.pim.viewmodels.InformationText
import com.vellavik.apps.consumables.pim.viewmodels.KeyValueList
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.pim.viewmodels.StringValueList
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProductModel

/**
 * Fills only the summary fields; pricing, the 360 image, compatible products and content sections
 * keep ProductModel's defaults.
 */
fun List<PimProductModel>.toProductModels(): List<ProductModel> {
    return map {
        ProductModel(
            productName = it.title,
            productTypeName = it.properties?.productTypeName,
            salesProductNumber = it.properties?.salesProductNumber ?: "",
            url = it.selfLinkHref,
            productImageUrl = it.imageUrl,
            applicationCategory = it.properties?.applicationCategory,
            isMachine = it is PimMachineModel
        )
    }
}

/**
 * Each nested section is mapped only when present, so an absent section stays null instead of
 * becoming an empty list.
 */
fun PimProductModel.toProductModel(): ProductModel {
    return ProductModel(
        productName = title,
        productTypeName = properties?.productTypeName,
        salesProductNumber = properties?.salesProductNumber ?: "",
        url = selfLinkHref,
        productImageUrl = imageUrl,
        image360Url = image360Link,
        applicationCategory = properties?.applicationCategory,
        applicationImageUrls = applicationImageUrls,
        compatibleProducts = properties?.compatibleProducts,
        price = properties?.priceWithoutTaxes,
        priceWithTaxes = properties?.priceWithTaxes,
        ean = properties?.ean,
        informationText = informationText?.let {
            // Created whenever the section exists, even with null properties, leaving all four
            // texts null.
            InformationText(
                slogan = it.properties?.slogan,
                competenceDepiction = it.properties?.competenceDepiction,
                strengthsAndBenefits = it.properties?.strengthsAndBenefits,
                freeText = it.properties?.freeText
            )
        },
        areasOfUse = areasOfUse?.let {
            StringValueList(it.title, it.properties?.areasOfUse)
        },
        features = features?.let {
            // Items keep their order, one FeatureItem per item.
            FeatureValueList(it.title, it.featureItems.map { item ->
                FeatureItem(item.title, item.properties?.description, item.imageUrl)
            })
        },
        technicalData = technicalData?.let {
            // The title is kept even when properties are null, giving a titled list with no data.
            KeyValueList(it.title, it.properties?.technicalData)
        },
        scopeOfDelivery = scopeOfDelivery?.let {
            StringValueList(it.title, it.properties?.scopeOfDelivery)
        },
        isMachine = this is PimMachineModel
    )
}
