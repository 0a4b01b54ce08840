/*
 * Finds catalog products by sales product number for the shared ecommerce feature and wraps each
 * one found as an EcommerceProductModel. Each lookup asks PimService about one number in the
 * catalog locale from app settings, waits on the Rx result and keeps the first entry that converts
 * to a ProductModel.
 */
package com.vellavik.apps.consumables.extensions

import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import kotlinx.coroutines.rx2.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultEcommerceProductModelProvider @Inject constructor(
    private val appSettingsStorage: AppSettingsStorage,
    private val pimService: PimService,
): EcommerceProductModelProvider {
    override suspend fun getProduct(salesProductNumber: String): EcommerceProductModel? =
        getProductModel(salesProductNumber)?.let { EcommerceProductModel(it) }

    /**
     * Numbers are looked up one after another, in order, and unmatched ones are dropped, so the
     * list can be shorter than the input.
     */
    override suspend fun getProductList(salesProductNumberList: List<String>): List<EcommerceProductModel> =
        salesProductNumberList.mapNotNull { getProductModel(it) }.map { EcommerceProductModel(it) }

    private suspend fun getProductModel(salesProductNumber: String): ProductModel? =
        pimService.searchBySalesProductNumbers(
            setOf(salesProductNumber),
            appSettingsStorage.getUnsafe().catalogLocale
        )
            .await()
            .values.firstNotNullOfOrNull { it?.toProductModel() }
}
