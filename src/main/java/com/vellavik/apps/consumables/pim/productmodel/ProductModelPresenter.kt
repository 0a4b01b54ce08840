/*
 * Drives a product-model detail screen: on create it loads the model for the URL argument through
 * PimService, keeps the resulting model and any predecessor, renders them into the view and then
 * watches the stored shopping-list quantity for that sales product number. The cached quantity in
 * shoppingListQuantity decides the add-to-cart button title, which dialog buttons appear, and
 * whether a cart edit changes an existing item or adds a new one. Every cart edit calls
 * ShoppingListService; only when the user is authorized does it also show a loading indicator and
 * start a server sync, which replaces any earlier sync. Loading and sync work subscribe on the IO
 * scheduler and deliver on the main scheduler.
 */
package com.vellavik.apps.consumables.pim.productmodel

import com.vellavik.apps.consumables.ObserveAuthStatePresenter
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.extensions.toProductModel
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.frameworks.services.services.UrlService
import com.vellavik.apps.consumables.tracking.TrackingPair
import com.vellavik.apps.frameworks.services.utils.LocaleKey
import com.vellavik.common.ArgumentProvider
import com.vellavik.common.di.SchedulerType

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

/**
 * The m-prefixed members used below (mAuthStateService, mRxHelper, mIoScheduler,
 * mMainThreadScheduler) are not declared here and come from ObserveAuthStatePresenter; urlProvider
 * supplies the argument passed to getProductModelSubstituted.
 */
class ProductModelPresenter @Inject
constructor(
        private val urlProvider: ArgumentProvider<String>,
        private val pimService: PimService,
        private val shoppingListService: ShoppingListService,
        private val urlService: UrlService,
        private val god: God,

        authStateService: AuthStateService,
        @SchedulerType.Io ioScheduler: Scheduler,
        @SchedulerType.Main mainThreadScheduler: Scheduler
) : ObserveAuthStatePresenter<ProductModelView>(authStateService, ioScheduler, mainThreadScheduler) {

    // Holds only the most recent server sync; it is replaced by each synchronizeShoppingList call
    // and disposed on detach.
    internal var synchronizeShoppingListDisposable: Disposable? = null

    // -1 means no quantity has been received yet; only values above 0 count as the item being on
    // the list, so -1 and 0 behave the same everywhere below.
    private var shoppingListQuantity: Int = -1

    // Stays null until loading succeeds, and every user action returns early while it is null.
    private var productModel: ProductModel? = null
    // Set from the substitution result; when non-null, updateView shows the substitute banner for
    // this older model.
    private var predessesor: ProductModel? = null

    override fun onCreate() {
        super.onCreate()
        // The load is started inside sendToView, so it only begins once a view is available to
        // receive the loading indicator.
        sendToView { v ->
            v.showLoadingIndicator(true)
            loadProductModel()
        }
    }

    fun onImage360Clicked() {
        // The property is a mutable var and cannot be smart-cast, hence the repeated !! after the
        // null and empty check.
        if (productModel != null && !productModel!!.image360Url.isNullOrEmpty()) {
            getViewOrThrow().openUrl(productModel!!.image360Url!!)
        }
    }

    override fun onAttachView(view: ProductModelView) {
        super.onAttachView(view)
        // Re-renders on every attach so a view recreated after detach gets the current state;
        // before loading finishes both models are null and nothing is drawn.
        updateView(view)
    }

    // This can only turn the option on; turning it off happens in updateView, which passes false
    // for an empty URL.
    fun onCreateOptionsMenu() {
        // if image 360 Url is not null or empty show image option in menu
        productModel?.image360Url
                .orEmpty()
                .takeUnless { it.isEmpty() }
                ?.run { sendToView { it.showImage360Option(true) } }
    }

    override fun onDetachView() {
        super.onDetachView()
        unsubscribeFromShoppingListSync()
    }

    internal fun changeQuantityOfItemInCart(quantityString: String) {
        val productModel = this.productModel ?: return

        val quantity: Int

        try {
            // Non-numeric or out-of-range text such as "abc" or "99999999999" throws here and the
            // edit is dropped after logging; negative numbers are not rejected.
            quantity = Integer.valueOf(quantityString)
        } catch (e: NumberFormatException) {
            Timber.d(e)
            return
        }

        // A zero quantity is ignored rather than treated as removal; removal goes through
        // removeItemFromCart.
        if (quantity == 0) {
            return
        }

        // An item already on the list gets its quantity changed by sales product number; otherwise
        // a new item is built from the model fields.
        if (shoppingListQuantity > 0) {
            val orderNumber = productModel.salesProductNumber
            // When authorized, the loading indicator shown here is hidden again by the sync
            // callbacks in synchronizeShoppingList.
            if (mAuthStateService!!.isAuthorized) {
                getViewOrThrow().showLoadingIndicator(true)
                shoppingListService.changeQuantityOfItem(orderNumber, quantity)
                synchronizeShoppingList()
            } else {
                shoppingListService.changeQuantityOfItem(orderNumber, quantity)
            }
        } else {
            val item = ShoppingListItem.createVellavikShoppingListItem(productModel.salesProductNumber, productModel.productName, productModel.productTypeName, productModel.productImageUrl, productModel.applicationCategory, productModel.url, quantity)
            if (mAuthStateService!!.isAuthorized) {
                getViewOrThrow().showLoadingIndicator(true)
                shoppingListService.addItemToShoppingList(item)
                synchronizeShoppingList()
            } else {
                shoppingListService.addItemToShoppingList(item)
            }
        }
        // Sent for both the add and the change path, so a quantity change is also tracked as
        // add_to_cart.
        getViewOrThrow().trackEvent("add_to_cart",
                TrackingPair.of("quantity", quantity),
                TrackingPair.of("item_id", productModel.salesProductNumber))

    }

    internal fun downloadShoppingList() {
        // The result is only logged; the subscription is tied to the view lifetime through
        // manageViewDisposable.
        mRxHelper.manageViewDisposable(shoppingListService.downloadShoppingList().subscribeOn(mIoScheduler).observeOn(mMainThreadScheduler).subscribe(Consumer<Boolean> { Timber.d("Download shoppinglist completed") }, Consumer<Throwable> { Timber.d(it) }))
    }

    internal fun onAddToCartClicked() {
        val productModel = this.productModel ?: return
        // Only an item already on the list gets the extra remove button in the dialog; otherwise
        // confirm and abort are offered.
        if (shoppingListQuantity > 0) {
            getViewOrThrow().showChangeQuantityDialog(
                    productModel.productName, productModel.productTypeName,
                    R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button,
                    R.string.shoppinglist_remove_button,
                    R.string.shoppinglist_abort_button)
        } else {
            getViewOrThrow().showChangeQuantityDialog(
                    productModel.productName, productModel.productTypeName,
                    R.string.shoppinglist_change_quantity_dialog_description,
                    R.string.shoppinglist_confirm_button,
                    R.string.shoppinglist_abort_button)
        }
    }

    internal fun onAddToMyProductsClicked() {
        val productModel = this.productModel ?: return

        getViewOrThrow().trackEvent("add_to_wishlist",
                TrackingPair.of("item_id", productModel.salesProductNumber))

        // The event is tracked before the folder chooser opens, so it is counted even if the user
        // cancels there.
        getViewOrThrow().openChooseFolderActivity(productModel)
    }

    internal fun onShareClicked() {
        val productModel = this.productModel ?: return

        // The share link is derived from the sales product number alone.
        val url = urlService.getProductShareUrl(productModel.salesProductNumber)

        getViewOrThrow().trackEvent("share",
                TrackingPair.of("item_id", productModel.salesProductNumber),
                TrackingPair.of("content_type", "supply_model"))

        getViewOrThrow().shareProductModel(url, R.string.action_share_supplymodel_chooser_title)
    }

    internal fun removeItemFromCart() {
        if (this.productModel != null) {
            val orderNumber = this.productModel!!.salesProductNumber
            // Same split as in changeQuantityOfItemInCart: storage is always updated, and only
            // authorized users trigger a server sync.
            if (mAuthStateService!!.isAuthorized) {
                getViewOrThrow().showLoadingIndicator(true)
                shoppingListService.removeShoppingListItemFromStorage(orderNumber)
                synchronizeShoppingList()
            } else {
                shoppingListService.removeShoppingListItemFromStorage(orderNumber)
            }
            getViewOrThrow().trackEvent("remove_from_cart",
                    TrackingPair.of("item_id", this.productModel!!.salesProductNumber))

        }
    }

    internal fun uploadShoppingList() {
        // Mirrors downloadShoppingList: the outcome is only logged.
        mRxHelper.manageViewDisposable(shoppingListService.uploadShoppingList().subscribeOn(mIoScheduler).observeOn(mMainThreadScheduler).subscribe(Consumer<Boolean> { Timber.d("Shoppinglist upload succeeded") }, Consumer<Throwable> { Timber.d(it) }))

    }

    private fun loadProductModel() {
        val disposable = this.pimService
                .getProductModelSubstituted(urlProvider.getArgument())
                .map { it.map { apiProductModel -> apiProductModel?.toProductModel() } }
                .doOnSuccess {
                    // doOnSuccess runs before observeOn, so both fields are written on the IO
                    // scheduler before the main-thread callback reads them.
                    predessesor = it.nullOrPredecessor
                    productModel = it.actual
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe({ result ->
                    getViewOrThrow().showLoadingIndicator(false)
                    // The quantity subscription can only start now, because it needs the loaded
                    // sales product number.
                    subscribeToShoppingListChanges()
                    updateView(getViewOrThrow())
                }, { throwable ->
                    Timber.d(throwable)
                    // On failure the loading indicator is hidden and a generic loading error is
                    // shown; the models stay null.
                    showErrorMessage()
                })

        mRxHelper.manageViewDisposable(disposable)
    }

    private fun showErrorMessage() {
        getViewOrThrow().showLoadingIndicator(false)
        getViewOrThrow().showErrorMessage(R.string.generic_error_title,
                R.string.generic_error_message_loading_failed)
    }

    private fun subscribeToShoppingListChanges() {
        // Without a model or a sales product number no subscription starts and
        // shoppingListQuantity stays -1.
        val productModel = this.productModel ?: return

        val orderNumber = productModel.salesProductNumber ?: return

        // Unlike the other streams there is no subscribeOn, so the storage query runs on whatever
        // thread the service chooses.
        val disposable = this.shoppingListService
                .getShoppingListItemQuantityFromStorage(orderNumber)
                .observeOn(mMainThreadScheduler)
                .subscribe({ quantity ->
                    shoppingListQuantity = quantity
                    // The whole view is redrawn on every quantity emission, so the button title
                    // and quantity badge follow changes made elsewhere, also while the view is
                    // detached (delivered once it attaches again).
                    sendToView { updateView(it) }
                }, { throwable ->
                    Timber.d(throwable)
                })

        // Registered with manageDisposable rather than the view-scoped manageViewDisposable used
        // for the load.
        mRxHelper.manageDisposable(disposable)
    }

    private fun synchronizeShoppingList() {
        // Disposing the previous sync first means only the newest sync's callbacks run, so rapid
        // edits do not each toggle the indicator.
        unsubscribeFromShoppingListSync()
        val obs = shoppingListService
                .syncShoppingListWithServer()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
        synchronizeShoppingListDisposable = obs.subscribe(Consumer<Boolean> { b ->
            Timber.d("syncronizeShoppingList %s", b)
            getViewOrThrow().showLoadingIndicator(false)
        }, Consumer<Throwable> {
            Timber.d(it)
            getViewOrThrow().showLoadingIndicator(false)
            // The conflict case is recognised only by this exact message text; any other error
            // just hides the indicator.
            if ("shoppinglist has local and server changes" == it.message) {
                getViewOrThrow().showSyncErrorDialog(
                        R.string.shoppinglist_sync_error_title,
                        R.string.shoppinglist_sync_error_message,
                        R.string.shoppinglist_sync_positive_button,
                        R.string.shoppinglist_sync_negative_button)
            }
        })
    }

    private fun unsubscribeFromShoppingListSync() {
        // The field is null before the first sync, and an already disposed sync is left alone.
        if (synchronizeShoppingListDisposable != null && !synchronizeShoppingListDisposable!!.isDisposed) {
            synchronizeShoppingListDisposable!!.dispose()
        }
    }

    private fun updateView(productModelView: ProductModelView) {
        predessesor?.let {
            productModelView.showSubstituteBanner(
                    it.productImageUrl, it.fullname, it.salesProductNumber
            )
        }

        productModel?.let {
            // The main image comes first, then the application images; e.g. one main URL plus two
            // application URLs gives 3 entries and true for the second argument, while no URLs
            // skips setImages.
            val imageUrlList = (it.productImageUrl?.let { imageUrl -> listOf(imageUrl) } ?: listOf())
                    .plus(it.applicationImageUrls ?: listOf())

            if (imageUrlList.isNotEmpty()) {
                productModelView.setImages(imageUrlList, imageUrlList.size > 1)
            }

            val productName = it.productName
            val productTypeName = it.productTypeName

            // For example "Drill" and "X100" become "Drill X100"; a blank type name leaves
            // "Drill", and both blank give an empty string.
            val productNameCombined = when {
                !productName.isNullOrBlank() && !productTypeName.isNullOrBlank() -> productName + " " + productTypeName

                !productName.isNullOrBlank() -> productName

                !productTypeName.isNullOrBlank() -> productTypeName

                else -> ""
            }

            val addToCartButtonTitle: Int
            if (shoppingListQuantity > 0) {
                addToCartButtonTitle = R.string.pim_productmodel_detail_add_to_cart_button_on_list_title
            } else {
                addToCartButtonTitle = R.string.pim_productmodel_detail_add_to_cart_button_not_on_list_title
            }
            // The first flag is the inverse of isMachine, and the last argument is the quantity
            // only when above 0, e.g. -1 passes null and 3 passes 3.
            productModelView.setOverviewData(!it.isMachine, R.string.pim_productmodel_ordernumber,
                    it.salesProductNumber, productNameCombined, it.compatibleProducts,
                    it.price, getPriceWithTaxesLabel(), it.priceWithTaxes,
                    addToCartButtonTitle,
                    R.string.pim_productmodel_detail_add_to_my_products_button_title,
                    if (shoppingListQuantity > 0) shoppingListQuantity else null)

            val scopeOfDelivery = it.scopeOfDelivery
            if (scopeOfDelivery != null) {
                // A section with no values shows just its label; the same label-only or
                // label-with-values choice is repeated for areas of use, features and technical
                // data.
                if (scopeOfDelivery.values.isNullOrEmpty()) {
                    productModelView.setScopeOfDelivery(scopeOfDelivery.label)
                } else {
                    productModelView.setScopeOfDelivery(scopeOfDelivery.label,
                            scopeOfDelivery.values)
                }
            }

            val informationText = it.informationText
            if (informationText != null) {
                val strengthsAndBenefitsList = informationText.strengthsAndBenefits ?: listOf()
                val freeTextList = informationText.freeText ?: listOf()

                // Strengths and benefits are listed before the free text entries.
                val combinedList = strengthsAndBenefitsList + freeTextList

                if (combinedList.isNotEmpty()) {
                    productModelView.setInformationText(
                            informationText.slogan,
                            informationText.competenceDepiction,
                            combinedList
                    )
                } else {
                    productModelView.setInformationText(
                            informationText.slogan,
                            informationText.competenceDepiction
                    )
                }
            }

            val areasOfUse = it.areasOfUse
            if (areasOfUse != null) {
                if (areasOfUse.values.isNullOrEmpty()) {
                    productModelView.setAreasOfUse(areasOfUse.label)
                } else {
                    productModelView.setAreasOfUse(areasOfUse.label, areasOfUse.values)
                }
            }

            val features = it.features
            if (features != null) {
                if (features.values.isNullOrEmpty()) {
                    productModelView.setFeatures(features.label)
                } else {
                    productModelView.setFeatures(features.label, features.values)
                }
            }

            val technicalData = it.technicalData
            if (technicalData != null) {
                if (technicalData.values.isNullOrEmpty()) {
                    productModelView.setTechnicalData(technicalData.label)
                } else {
                    productModelView.setTechnicalData(technicalData.label, technicalData.values)
                }
            }

            // The disclaimer is shown whenever a model is loaded, and the 360 option is set both
            // ways here.
            productModelView.showDisclaimerText()
            productModelView.showImage360Option(!it.image360Url.isNullOrEmpty())
        }
    }

    private fun getPriceWithTaxesLabel(): Int {
        // Any throwable from getCulture is swallowed and treated as no culture, which selects the
        // standard label.
        val currentCulture = try {
            god.getCulture()
        } catch (e: Throwable) {
            null
        }
        // Only a culture matching the De_CH country gets the label variant that mentions VRG.
        return if (currentCulture != null && LocaleKey.De_CH.matchesCountry(currentCulture)) {
            R.string.pim_productmodel_detail_price_with_taxes_and_vrg_label
        } else {
            R.string.pim_productmodel_detail_price_with_taxes_label
        }
    }
}
