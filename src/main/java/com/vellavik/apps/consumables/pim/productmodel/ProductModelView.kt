/*
 * Declares the content and actions the product model presenter can push to its screen. Section
 * setters marked @DistinctUntilChanged are skipped by ThirtyInch when the arguments equal those of
 * the last call, so re-sending unchanged data does not rebuild a section. Dialogs, sharing,
 * opening URLs and navigation carry no such mark, so they run on every call. List parameters
 * default to null. In the activity, a null list leaves that section's RecyclerView adapter
 * unchanged.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.net.Uri

import androidx.annotation.StringRes

import com.vellavik.apps.consumables.ObserveAuthStateView
import com.vellavik.apps.consumables.pim.viewmodels.FeatureItem
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimKeyValuePair

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged

interface ProductModelView : ObserveAuthStateView {

    fun showSyncErrorDialog(@StringRes titleRes: Int,
                            @StringRes messageRes: Int,
                            @StringRes positiveButtonRes: Int,
                            @StringRes negativeButtonRes: Int)

    @DistinctUntilChanged
    fun setAreasOfUse(label: String?, items: List<String>? = null)

    @DistinctUntilChanged
    fun setFeatures(label: String?, items: List<FeatureItem>? = null)

    @DistinctUntilChanged
    fun setImages(images: List<String>, showIndicator: Boolean)

    @DistinctUntilChanged
    fun setInformationText(slogan: String?, competenceDepiction: String?, items: List<String>? = null)

    @DistinctUntilChanged
    fun setOverviewData(showAddToMyAccessoriesButton: Boolean,
                        salesProductNumberTitleRes: Int,
                        salesProductNumber: String?,
                        productName: String?,
                        compatibleProducts: String?,
                        price: String?,
                        priceWithTaxesLabel: Int,
                        priceWithTaxes: String?,
                        addToCartButtonTitleRes: Int,
                        addToMyProductsTitleRes: Int,
                        quantity: Int? = null)

    @DistinctUntilChanged
    fun setScopeOfDelivery(label: String?, items: List<String>? = null)

    @DistinctUntilChanged
    fun setTechnicalData(label: String?, items: List<PimKeyValuePair>? = null)

    @DistinctUntilChanged
    fun showSubstituteBanner(imageUrl: String?, name: String,
                             salesProductNumber: String)

    fun shareProductModel(shareUri: Uri, chooserTitleRes: Int)

    fun openUrl(url: String)

    fun showDisclaimerText()

    /**
     * neutralButtonRes defaults to null, which means the dialog has no neutral button.
     */
    fun showChangeQuantityDialog(title: String?,
                                 subtitle: String?,
                                 @StringRes descriptionRes: Int,
                                 @StringRes positiveButtonRes: Int,
                                 @StringRes negativeButtonRes: Int,
                                 @StringRes neutralButtonRes: Int? = null)

    fun openChooseFolderActivity(productModel: ProductModel)

    /**
     * The implementation ignores calls made before the options menu is created.
     */
    fun showImage360Option(show: Boolean)
}
