/*
 * Drives a cart screen: it loads the cart, shopping list and ecommerce setup, mirrors the cart and
 * shopping-list flows into Compose state, and handles edits, wishlist toggles, product lookup and
 * the path into checkout. Each user action runs through BaseViewModel's launch, with a
 * requestBlock for the work and an errorBlock that mostly shows an error dialog. The cart state is
 * written both by the combined flow and directly by the availability check, and the stock flags
 * are derived from it. Checkout can also start in init, when god reports a saved
 * proceed-to-checkout flag.
 */
package com.vellavik.apps.consumables.home.cart

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.apps.consumables.extensions.toProductModel
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel
import com.vellavik.multiplatform.feature.ecommerce.LegacyEcommerceEvent
import com.vellavik.multiplatform.feature.registration.RegistrationScreenConfig
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx2.await

class CartViewModel @Inject constructor(
  private val appSettingsStorage: AppSettingsStorage,
  private val cartUseCase: CartUseCase,
  private val shoppingListUseCase: ShoppingListUseCase,
  private val ecommerceUseCase: EcommerceUseCase,
  private val pimService: PimService,
  private val addressesUseCase: ShippingAddressUseCase,
  private val ecommerceProductModelProvider: EcommerceProductModelProvider,
  private val god: God
) : BaseViewModel() {
  val errorStateVisible = mutableStateOf(false)
  /**
   * Null before the feature check and after a failed retry, true when the settings turn the cart
   * off, false when loading goes ahead.
   */
  val cartUnavailable = mutableStateOf<Boolean?>(null)
  val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)
  /**
   * Holds the item waiting for delete confirmation; null hides the dialog.
   */
  val deleteConfirmationDialogVisible = mutableStateOf<CartItem?>(null)
  val cart = mutableStateOf<Cart?>(null)
  val shoppingListItems = mutableStateOf(emptyList<ShoppingListItem>())
  /**
   * Read once at construction, so later catalog locale changes are not picked up here.
   */
  val region = mutableStateOf(Region(appSettingsStorage.getUnsafe().catalogLocale))
  /**
   * Recomputed whenever cart.value changes; with no cart or no item list it reports false.
   */
  val itemsNotInStock = derivedStateOf {
    val cartItemList = cart.value?.cartItemList ?: return@derivedStateOf false
    cartItemList.any { item -> !item.availability.isInStock }
  }
  val quantitiesNotAvailable = derivedStateOf {
    val cartItemList = cart.value?.cartItemList ?: return@derivedStateOf false
    // An item with quantity 3 whose availability quantity is 2 makes this true.
    cartItemList.any { it.quantity > it.availability.quantity }
  }
  /**
   * One-shot events the UI consumes to navigate or show sheets and screens.
   */
  val openCatalog = mutableEffectOf<Unit>()
  val openProductDetail = mutableEffectOf<String>()
  val openCheckout = mutableEffectOf<Unit>()
  val openExpressCheckout = mutableEffectOf<Unit>()
  val showBottomSheet = mutableEffectOf<Boolean>()
  val showLoginScreen = mutableEffectOf<Unit>()
  val showRegistrationScreen = mutableEffectOf<RegistrationScreenConfig>()

  /**
   * Loading and observing start first; the saved flag is removed before the check runs, so it
   * triggers at most once.
   */
  init {
    getCartData()
    observeEcommerce()
    if (god.shouldProceedToCheckout) {
      god.removeProceedToCheckoutFlag()
      checkForFinalAvailability()
    }
    // Logs a cart view only when a local cart already exists; failures are ignored.
    launch(
      requestBlock = {
        val cart = cartUseCase.getLocalCart() ?: return@launch
        EventLogger.logEvent(LegacyEcommerceEvent.ViewCart(cart, getEcommerceProductModelList(cart)))
      },
      errorBlock = { },
    )
  }

  private fun getCartData() {
    cartUnavailable.value = !appSettingsStorage.getUnsafe().features.legacyEcommerce.cartAvailable
    // Covers true and null: loading is switched off and no request is made.
    if (cartUnavailable.value != false) {
      loadingSubject.value = false
    } else {
      errorStateVisible.value = false
      // The three requests run in parallel, each under its own SupervisorJob, and awaitAll
      // rethrows the first failure.
      launch(
        requestBlock = {
          listOf<Deferred<Any?>>(
            async(SupervisorJob()) { ecommerceUseCase.initialize(false) },
            async(SupervisorJob()) { cartUseCase.getRemoteCartIfAbsent() },
            async(SupervisorJob()) { shoppingListUseCase.getRemoteShoppingListIfAbsent() },
          ).awaitAll()
        },
        errorBlock = {
          errorStateVisible.value = true
        },
        loading = true,
      )
    }
  }

  private fun observeEcommerce() {
    // combine emits only after both flows have emitted, then writes both states together; after an
    // error the catch ends the observation.
    combine(cartUseCase.observeCart(), shoppingListUseCase.observeShoppingList()) { cart, shoppingList ->
      this.cart.value = cart
      shoppingListItems.value = shoppingList.shoppingListItems
    }
      .catch { errorStateVisible.value = true }
      .launchIn(viewModelScope)
  }

  fun onDeleteConfirmationShow(completeCartItem: CartItem) {
    deleteConfirmationDialogVisible.value = completeCartItem
  }

  /**
   * getCartData starts its own launch, so this errorBlock covers only what fails before that inner
   * launch.
   */
  fun onTryAgainClick() {
    launch(
      requestBlock = {
        loadingSubject.value = true
        getCartData()
      },
      errorBlock = {
        cartUnavailable.value = null
        loadingSubject.value = false
        errorStateVisible.value = true
      },
    )
  }

  /**
   * The dialog is closed first, even when the item is null and nothing is deleted.
   */
  fun onDeleteClick(cartItem: CartItem?) {
    onDeleteConfirmationDialogDismiss()
    cartItem?.also { item ->
      launch(
        requestBlock = {
          cartUseCase.deleteCartItem(item.id)

          val product = ecommerceProductModelProvider.getProduct(item.skuId)
          val cart = cartUseCase.getLocalCart()
          if (cart != null) {
            // The event is logged only when a local cart is still present after the delete; the
            // product may be null.
            EventLogger.logEvent(LegacyEcommerceEvent.RemoveFromCart(cart, item, product))
          }
        },
        errorBlock = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
        loading = true,
      )
    }
  }

  fun onWishListSelect(isInWishList: Boolean, skuId: String) {
    launch(
      requestBlock = {
        if (isInWishList) {
          // Shopping-list entries are matched by skuId; a missing entry or id shows the
          // unknown-error dialog.
          val shoppingItem = shoppingListItems.value.firstOrNull { it.skuId == skuId }
          shoppingItem?.id?.also { id -> shoppingListUseCase.deleteShoppingListItem(id) }
            ?: run { mainErrorDialogType.value = MainErrorType.EcommerceUnknown }
        } else shoppingListUseCase.addItemToShoppingList(skuId)
      },
      errorBlock = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
      loading = true,
    )
  }

  /**
   * Looks up the single skuId in the catalog locale and opens the first result that maps to a
   * product with a url; otherwise shows the unknown-error dialog.
   */
  fun onItemClick(cartItem: CartItem) {
    launch(
      requestBlock = {
        val url = pimService
          .searchBySalesProductNumbers(
            setOf(cartItem.skuId),
            appSettingsStorage.getUnsafe().catalogLocale,
          )
          .await()
          .values
          .firstNotNullOfOrNull { it?.toProductModel() }
          ?.url
        url?.also { openProductDetail.value = it } ?: run { mainErrorDialogType.value = MainErrorType.EcommerceUnknown }
      },
      errorBlock = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
      loading = true,
    )
  }

  /**
   * The old quantity is read before the update so the event can be based on the difference; if the
   * item is not in the local cart, nothing is logged.
   */
  fun onQuantitySelect(itemId: String, quantity: Int) {
    launch(
      requestBlock = {
        val localCart = cartUseCase.getLocalCart()
        val oldQuantity = localCart?.cartItemList?.find { it.id == itemId }?.quantity
        cartUseCase.updateCartItem(itemId, quantity)
        if (oldQuantity == null) return@launch

        logLegacyEcommerceEvent(itemId, oldQuantity)
      },
      errorBlock = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
      loading = true,
    )
  }

  /**
   * Compares the updated local cart with the earlier quantity: going from 2 to 5 logs an add of 3,
   * from 5 to 2 logs a remove of 3, and no change logs nothing.
   */
  private suspend fun logLegacyEcommerceEvent(itemId: String, previousQuantity: Int) {
    val cart = cartUseCase.getLocalCart() ?: return
    val cartItemList = cart.cartItemList ?: return
    val newCartItem = cartItemList.find { it.id == itemId } ?: return

    if (newCartItem.quantity > previousQuantity) {
      val itemWithUpdatedPrices = newCartItem.updatePrices(newCartItem.quantity - previousQuantity)
      val itemsList = listOf(itemWithUpdatedPrices)
      val ecommerceProduct = ecommerceProductModelProvider.getProduct(itemWithUpdatedPrices.skuId)
      EventLogger.logEvent(LegacyEcommerceEvent.AddToCart(cart, itemsList, ecommerceProduct?.let { listOf(it) }))
    } else if (newCartItem.quantity < previousQuantity) {
      val itemWithUpdatedPrices = newCartItem.updatePrices(previousQuantity - newCartItem.quantity)
      val ecommerceProduct = ecommerceProductModelProvider.getProduct(itemWithUpdatedPrices.skuId)
      EventLogger.logEvent(LegacyEcommerceEvent.RemoveFromCart(cart, itemWithUpdatedPrices, ecommerceProduct))
    }
  }

  /**
   * Builds a copy of the item for the changed units, multiplying each price amount: an amount of
   * 4.50 with changedQuantity 3 becomes 13.50, and null optional prices stay null.
   */
  private fun CartItem.updatePrices(changedQuantity: Int) =
    copy(
      quantity = changedQuantity,
      itemPriceWithTax = itemPriceWithTax.copy(itemPriceWithTax.amount * changedQuantity),
      itemPriceWithoutTax = itemPriceWithoutTax?.let { it.copy(it.amount * changedQuantity) },
      itemOriginalPriceWithTax = itemOriginalPriceWithTax?.let { it.copy(it.amount * changedQuantity) },
      itemOriginalPriceWithoutTax = itemOriginalPriceWithoutTax?.let {
        it.copy(it.amount * changedQuantity)
      },
    )

  fun onEmptyClick() {
    openCatalog.value = Unit
  }

  fun onMainErrorDialogDismiss() {
    mainErrorDialogType.value = MainErrorType.None
  }

  fun onDeleteConfirmationDialogDismiss() {
    deleteConfirmationDialogVisible.value = null
  }

  fun onButtonClick() {
    checkForFinalAvailability()
  }

  /**
   * Clears the local cart, then fetches it again before the stock checks. itemsNotInStock and
   * quantitiesNotAvailable are derived from cart.value, so the refetched cart is written there
   * before they are read. If either is true, nothing is opened and the user stays on the cart.
   */
  private fun checkForFinalAvailability() {
    launch(
      requestBlock = {
        // Clearing local cart to ensure that we end up with current data when we refresh
        cartUseCase.clearLocalCartAndPaymentInfo()
        cartUseCase.getRemoteCartIfAbsent()
        cart.value = cartUseCase.getLocalCart()
        if (itemsNotInStock.value == true || quantitiesNotAvailable.value == true) {
        } else {
          // A begin-checkout event is logged before routing.
          cart.value?.also { EventLogger.logEvent(LegacyEcommerceEvent.BeginCheckout(it, getEcommerceProductModelList(it))) }
          when {
            // Without supportV2, every profile goes to the standard checkout.
            !appSettingsStorage.get().features.legacyEcommerce.supportV2 -> openCheckout.value = Unit
            // With supportV2, a guest goes to the bottom sheet, while any other profile that is
            // not logged in, or a logged-in user with no shipping address, goes to the standard
            // checkout.
            appSettingsStorage.get().profile !is Profile.LoggedIn ||
              addressesUseCase.getShippingAddress().shippingAddressList.isEmpty() -> {
              when (appSettingsStorage.get().profile) {
                is Profile.Guest -> showBottomSheet.value = true
                else -> openCheckout.value = Unit
              }
            }
            else -> openExpressCheckout.value = Unit
          }
        }
      },
      errorBlock = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
      loading = true,
    )
  }

  /**
   * SKUs keep cart order, including duplicates.
   */
  private suspend fun getEcommerceProductModelList(cart: Cart): List<EcommerceProductModel> {
    val skuIdList = cart.cartItemList.map { it.skuId }
    return ecommerceProductModelProvider.getProductList(skuIdList)
  }

  /**
   * Used from the bottom sheet: opens the standard checkout and hides the sheet.
   */
  fun onCheckoutOpen() {
    openCheckout.value = Unit
    onBottomSheetDismiss()
  }

  /**
   * Saves the proceed-to-checkout flag with the region's catalog locale, which init checks on a
   * later creation.
   */
  fun onLoginClick() {
    god.saveProceedToCheckoutFlag(region.value.catalogLocale)
    showLoginScreen.value = Unit
    onBottomSheetDismiss()
  }

  fun onRegistrationClick() {
    god.saveProceedToCheckoutFlag(region.value.catalogLocale)
    // The registration config takes the current catalog locale from settings, while the flag uses
    // the region captured at construction.
    showRegistrationScreen.value = RegistrationScreenConfig(appSettingsStorage.getUnsafe().catalogLocale)
    onBottomSheetDismiss()
  }

  fun onBottomSheetDismiss() {
    showBottomSheet.value = false
  }

  /**
   * Removes the saved flag, so a later init does not start the availability check.
   */
  fun onAuthenticationDismiss() {
    god.removeProceedToCheckoutFlag()
  }
}
