/*
 * Runs the wishlist screen. It copies the observed shopping list into Compose state, tracks which
 * items the user has checked, and turns clicks into use-case calls or one-shot effects for
 * navigation and the snackbar. The init block starts observing the list, sets cart availability
 * from settings and starts the first fetch. shoppingList is written only by that observer, so
 * deletes, undos and fetches reach the screen through it. Failures either show the inline error
 * state or set a dialog type that stays until onMainErrorDialogDismiss resets it.
 */
package com.vellavik.apps.consumables.home.wishlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.apps.consumables.extensions.toProductModel
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.multiplatform.feature.ecommerce.LegacyEcommerceEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingList
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class WishlistViewModel @Inject constructor(
    private val god: God,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val ecommerceUseCase: EcommerceUseCase,
    private val cartUseCase: CartUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val pimService: PimService,
    private val orderService: OrderService,
    private val analyticsTracker: AnalyticsTracker,
    private val ecommerceProductModelProvider: EcommerceProductModelProvider,
) : BaseViewModel() {

    /**
     * Set by onRemoveClick only after a delete succeeds, and read by onUndoClick to re-add the
     * item by its SKU.
     */
    private var lastDeletedItem: ShoppingListItem? = null
    val errorStateVisible = mutableStateOf(false)
    val shoppingList: MutableState<ShoppingList?> = mutableStateOf(null)
    /**
     * Holds whole ShoppingListItem values, so membership uses item equality. The observer in init
     * drops a checked entry once no equal item appears in a newly emitted list.
     */
    val checkedItemIdSet = mutableStateOf<Set<ShoppingListItem>>(emptySet())
    val onboardingVisible = mutableStateOf(god.shouldShowWishlistOnboarding)
    val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)
    val orderWarningDialogVisible = mutableStateOf(false)
    /**
     * True when at least one checked item is out of stock. An empty selection gives false.
     */
    val onlyAvailableItemVisible: State<Boolean> = derivedStateOf {
        checkedItemIdSet.value.any { !it.availability.isInStock }
    }
    val ecommerceEnabled =
        mutableStateOf(appSettingsStorage.getUnsafe().features.legacyEcommerce.enabled)
    val selectVisible: State<Boolean> = derivedStateOf {
        shoppingList.value?.shoppingListItems?.isNotEmpty() ?: false
    }
    /**
     * Compares sizes only. With 3 items listed and 3 checked it is true. An empty list with
     * nothing checked also gives true, and no loaded list gives false.
     */
    val allProductsSelected: State<Boolean> = derivedStateOf {
        val list = shoppingList.value?.shoppingListItems
        list?.let { checkedItemIdSet.value.size == it.size } ?: false
    }
    /**
     * Stays null when legacy ecommerce was off at construction. Otherwise init sets it to the
     * inverse of cartAvailable.
     */
    val cartUnavailable = mutableStateOf<Boolean?>(null)

    val openProductDetail = mutableEffectOf<String>()
    val openCatalog = mutableEffectOf<Unit>()
    /**
     * Carries the ids of the checked items, set by openOrderCreate.
     */
    val openCreateOrder = mutableEffectOf<List<String>>()
    val showDeleteSnack = mutableEffectOf<Unit>()

    init {
        shoppingListUseCase.observeShoppingList()
            .onEach { shoppingList ->
                this@WishlistViewModel.shoppingList.value = shoppingList
                // A successful emission clears any earlier error, including one raised by a failed
                // fetch.
                errorStateVisible.value = false
                // Drop selections for items that are no longer on the list
                checkedItemIdSet.value.forEach { checkedItem ->
                    if (checkedItem !in shoppingList.shoppingListItems) {
                        // The loop iterates the set read once before it starts. Each -= assigns a
                        // new set, so removing during the loop does not disturb the iteration.
                        checkedItemIdSet.value -= checkedItem
                    }
                }
            }.launchIn(viewModelScope)
        if (appSettingsStorage.getUnsafe().features.legacyEcommerce.enabled) {
            cartUnavailable.value =
                !appSettingsStorage.getUnsafe().features.legacyEcommerce.cartAvailable
        }
        analyticsTracker.trackEvent("view_wishlist")
        getShoppingListData()
    }

    fun onEmptyClick() {
        openCatalog.value = Unit
    }

    fun onRemoveClick(shoppingListItem: ShoppingListItem) {
        // The list on screen changes through the init observer, not here. The snackbar and the
        // undo target are set only if the delete succeeds.
        launch(tryBlock = {
            shoppingListUseCase.deleteShoppingListItem(shoppingListItem.id)
            lastDeletedItem = shoppingListItem
            showDeleteSnack.value = Unit
        }, catchBlock = {
            errorStateVisible.value = true
        }, showLoading = true)
    }

    fun onAddToCartClick() {
        // Adds each checked SKU with quantity one, then reads the local cart to build the
        // analytics event for the added items.
        launch(tryBlock = {
            checkedItemIdSet.value.forEach { cartUseCase.addItemToCart(it.skuId, 1) }
            val cart = cartUseCase.getLocalCart()
            // Report each added item with a quantity of one
            val items = checkedItemIdSet.value.mapNotNull { shoppingListItem ->
                cart?.cartItemList?.find { it.skuId == shoppingListItem.skuId }?.let {
                    // Forces quantity to 1, so the event reports one unit per item even when the
                    // cart line holds more. For example, a line with 3 units is still logged as 1.
                    // The price fields are passed on unchanged.
                    it.copy(
                        quantity = 1,
                        itemPriceWithTax = it.itemPriceWithTax,
                        itemPriceWithoutTax = it.itemPriceWithoutTax,
                        itemOriginalPriceWithTax = it.itemOriginalPriceWithTax,
                        itemOriginalPriceWithoutTax = it.itemOriginalPriceWithoutTax,
                    )
                }
            }
            if (cart == null) {
                // With no local cart, the items have already been added but no event is logged.
                return@launch
            }
            val list = ecommerceProductModelProvider.getProductList(items.map { it.skuId })
            EventLogger.logEvent(LegacyEcommerceEvent.AddToCart(cart, items, list))
        }, catchBlock = {
            mainErrorDialogType.value = MainEcommerceErrorType(it)
        }, showLoading = true)
    }

    fun onSendToDealerClick() {
        analyticsTracker.trackEvent("order_from_dealer_wishlist")
        // When the service asks for the warning, order creation waits for one of the dialog
        // buttons.
        if (orderService.shouldShowWarningDialog()) {
            orderWarningDialogVisible.value = true
        } else {
            openOrderCreate()
        }
    }

    fun onOnboardingCtaClick() {
        onboardingVisible.value = false
        god.hideWishListOnboarding()
    }

    fun onOrderCreateDialogPositiveClick() {
        orderWarningDialogVisible.value = false
        openOrderCreate()
    }

    fun onOrderCreateDialogNegativeClick() {
        // The negative button also proceeds to order creation. It differs from the positive one
        // only by suppressing future warnings first.
        orderService.suppressWarningDialog()
        orderWarningDialogVisible.value = false
        openOrderCreate()
    }

    private fun openOrderCreate() {
        // Sends shopping-list item ids, not SKUs. An empty selection sends an empty list.
        openCreateOrder.value = checkedItemIdSet.value.map { it.id }
    }

    fun onUndoClick() {
        // Does nothing if no delete has succeeded in this view model.
        lastDeletedItem?.let {
            launch(tryBlock = {
                shoppingListUseCase.addItemToShoppingList(it.skuId)
            }, catchBlock = {
                errorStateVisible.value = true
            }, showLoading = true)
        }
    }

    fun onItemCheckChange(shoppingListItem: ShoppingListItem) {
        // Toggles membership, replacing the set so the derived states recompute.
        checkedItemIdSet.value =
            if (shoppingListItem in checkedItemIdSet.value) {
                checkedItemIdSet.value - shoppingListItem
            } else {
                checkedItemIdSet.value + shoppingListItem
            }
    }

    fun onTryAgainClick() {
        getShoppingListData()
    }

    fun onSelectClick() {
        val list = shoppingList.value?.shoppingListItems
        // For example, with 4 items listed and 4 checked it clears the selection. With 2 checked
        // it selects all 4. With no list loaded it keeps the current selection.
        checkedItemIdSet.value =
            if (list != null && checkedItemIdSet.value.size == list.size) {
                emptySet()
            } else list?.toSet() ?: checkedItemIdSet.value
    }

    private fun getShoppingListData() {
        // The list arrives through the observer started in init, not from this call.
        // onTryAgainClick repeats the same steps after an error.
        launch(tryBlock = {
            ecommerceUseCase.initialize(false)
            shoppingListUseCase.getRemoteShoppingListIfAbsent()
        }, catchBlock = {
            errorStateVisible.value = true
        }, showLoading = true)
    }

    fun onItemClick(shoppingListItem: ShoppingListItem) {
        // Looks the product up by SKU in the catalog locale and uses the URL of the first result
        // that maps to a non-null model. A missing URL opens the error dialog instead of the
        // product page.
        launch(tryBlock = {
            val product = pimService.searchBySalesProductNumbers(
                setOf(shoppingListItem.skuId),
                appSettingsStorage.getUnsafe().catalogLocale
            ).await().values.firstNotNullOfOrNull { it?.toProductModel() }
            val productCollectionItem = product?.url
            if (productCollectionItem != null) {
                openProductDetail.value = productCollectionItem
            } else {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(Throwable("Product url not found"))
            }
        }, catchBlock = {
            mainErrorDialogType.value = MainEcommerceErrorType(it)
        }, showLoading = true)
    }

    fun onMainErrorDialogDismiss() {
        // Hides the dialog set by onAddToCartClick or onItemClick.
        mainErrorDialogType.value = MainErrorType.None
    }
}
