/*
 * Backs a shopping cart screen: it holds Subjects and Effects that the UI observes and turns user
 * actions into calls on the cart use case. Two flows started in init keep state in sync.
 * Maintenance mode drives cartError, and every emitted cart recomputes the cart, promo code
 * status, subtotal, VAT and availability warning, then clears loading. Each action runs in a
 * launch block whose onException maps the failure to cartError, a dialog type or a field error
 * state. A quantity change expects onQuantityClick to raise loading first, and loading is lowered
 * by the next cart emission, a cancel or a failure.
 */
package com.vellavik.multiplatform.feature.ecommerce.cart

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.ecommerce.EcommerceEvent
import com.vellavik.multiplatform.feature.ecommerce.quantity_selector.QuantitySelectionResult
import com.vellavik.multiplatform.feature.ecommerce.quantity_selector.QuantitySelectorData
import com.vellavik.multiplatform.feature.ecommerce.updatePrices
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.interceptor.NotConnected
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountStatus
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode.EcommerceMaintenanceModeUseCase
import com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode.SharedEcommerceMaintenanceModeUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.Nullable
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collaborators come in as parameters; the no-argument constructor below fills them with the
 * shared instances.
 */
class CartViewModel(
    private val appSettingsStorage: AppSettingsStorage,
    private val cartUseCase: CartUseCase,
    private val ecommerceMaintenanceModeUseCase: EcommerceMaintenanceModeUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
) : SharedViewModel(), HandlesLoading {

    /**
     * Shared by full-screen work: initializeCart and onOpenWebsiteClick pass it to launch, while
     * the quantity and delete paths set it by hand and rely on the cart flow to clear it.
     */
    override val loading = Subject(false)

    /**
     * Starts from the locally held cart so the screen has content before the remote fetch. It is
     * wrapped because getLocalCart can return null, as its safe-call uses below show.
     */
    val cart = Subject(Nullable(cartUseCase.getLocalCart()))
    val vat = Subject<Nullable<PriceFormat>>(Nullable.empty)
    val subTotal = Subject<Nullable<PriceFormat>>(Nullable.empty)
    /**
     * Read once at construction and never refreshed here, so a later locale change is not seen by
     * onOpenWebsiteClick.
     */
    val catalogLocale = Subject(appSettingsStorage.getUnsafe().catalogLocale)

    val promoCodeLoading = Subject(false)
    val promoCode = Subject("")
    /**
     * Nullable.empty is set while the user types or a save is in flight. Cart emissions wrap
     * whatever PromoCodeStatus.from returns for the cart's discount status.
     */
    val promoCodeStatus = Subject<Nullable<PromoCodeStatus?>>(Nullable.empty)
    val promoCodeInputFieldTextState = Effect<InputFieldTextState>()
    val itemAvailabilityWarningVisible = Subject(false)
    val quantitySelectionErrorDialogVisible = Subject(false)
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)
    /**
     * Holds the item awaiting delete confirmation; an empty value means the dialog is hidden.
     */
    val deleteItemWarningDialog = Subject<Nullable<CartItem?>>(Nullable.empty)
    /**
     * Seeds from the current maintenance flag so the screen shows maintenance state before the
     * observing flow emits.
     */
    val cartError =
        Subject(if (ecommerceMaintenanceModeUseCase.ecommerceMaintenanceMode) CartErrorType.MaintenanceMode else CartErrorType.None)

    val showQuantitySelector = Effect<QuantitySelectorData>()
    val showGuestLoginBottomSheet = Effect<Unit>()
    val showReviewOrderScreen = Effect<Unit>()
    val showWebUrl = Effect<String>()

    init {
        // Each true emission logs a MaintenanceMode event, so repeated true values log repeatedly.
        ecommerceMaintenanceModeUseCase.observeEcommerceMaintenanceMode().onEach { maintenanceMode ->
            if (maintenanceMode) {
                cartError.value = CartErrorType.MaintenanceMode
                EventLogger.logEvent(EcommerceEvent.MaintenanceMode)
            } else {
                cartError.value = CartErrorType.None
            }
        }.launchIn(viewModelScope)

        // Subtotal, VAT and the availability warning are written only here, from emitted carts;
        // the action handlers below never set them on success.
        cartUseCase.observeCart().onEach { cart ->
            this.cart.value = Nullable(cart)
            promoCodeStatus.value = Nullable(PromoCodeStatus.from(cart.cartDiscountCode?.status))
            // The field goes back to Default when there is no code or the code matches the cart.
            // Any other status leaves the field as the save handler left it, for example Error.
            when (val discountCode = cart.cartDiscountCode) {
                null -> promoCodeInputFieldTextState.value = InputFieldTextState.Default
                else -> when (discountCode.status) {
                    DiscountStatus.MatchesCart -> promoCodeInputFieldTextState.value =
                        InputFieldTextState.Default

                    else -> Unit
                }
            }
            subTotal.value = Nullable(cart.totalOriginalPriceWithTax)
            // VAT is the with-tax total minus the without-tax total, in the with-tax currency. For
            // example, 12.50 with tax and 10.00 without gives 2.50.
            vat.value = Nullable(
                PriceFormat(
                    amount = cart.totalPriceWithTax.amount - cart.totalPriceWithoutTax.amount,
                    currency = cart.totalPriceWithTax.currency
                )
            )

            // An item counts as reduced stock if more is in the cart than available (quantity 3,
            // availability 2) or if it is out of stock at all.
            val hasReducedStockItems = cart.cartItemList.any { item ->
                (item.quantity > item.availability.quantity) || !item.availability.isInStock
            }
            itemAvailabilityWarningVisible.value = hasReducedStockItems
            // Ends the spinner that onQuantityClick or onDeleteItemConfirmClick raised, once an
            // updated cart arrives.
            loading.value = false
        }.launchIn(viewModelScope)
    }

    constructor() : this(
        SharedAppSettingsStorage,
        SharedCartUseCase,
        SharedEcommerceMaintenanceModeUseCase,
        SharedGetWebViewUseCase(),
    )

    fun onScreenLoad() {
        initializeCart()
    }

    /**
     * In maintenance mode the remote fetch is skipped and the current cart is kept. On success
     * cartError is reset to None. On failure the cart is cleared and the error is classed: the
     * NotConnected status code gives Network, and anything else gives General.
     */
    private fun initializeCart() {
        launch(
            action = {
                if (ecommerceMaintenanceModeUseCase.ecommerceMaintenanceMode) {
                    cartError.value = CartErrorType.MaintenanceMode
                    return@launch
                }

                val cart = cartUseCase.getRemoteCart()
                this@CartViewModel.cart.value = Nullable(cart)
                cartError.value = CartErrorType.None
            },
            onException = { e ->
                cart.value = Nullable.empty
                if (e is VellavikApiException && e.statusCode == HttpStatusCode.NotConnected.value) {
                    cartError.value = CartErrorType.Network
                } else {
                    cartError.value = CartErrorType.General
                }
            },
            loading = loading
        )
    }

    /**
     * An empty code marks the field as an error without a request. Otherwise the old status and
     * field error are cleared before the request, so no stale result shows while promoCodeLoading
     * is set. When offline, the main dialog is shown and the field stays Default; other failures
     * mark the code NotAccepted.
     */
    fun onPromoCodeSaveClick() {
        if (promoCode.value.isEmpty()) {
            promoCodeInputFieldTextState.value = InputFieldTextState.Error
        } else {
            launch(
                action = {
                    promoCodeStatus.value = Nullable.empty
                    promoCodeInputFieldTextState.value = InputFieldTextState.Default
                    cartUseCase.setDiscountCode(promoCode.value)
                },
                onException = { e ->
                    if (e is VellavikApiException && e.statusCode == HttpStatusCode.NotConnected.value) {
                        mainErrorDialogType.value = MainEcommerceErrorType(e)
                    } else {
                        SharedLogger.e("An error occurred", e)
                        promoCodeStatus.value = Nullable(PromoCodeStatus.NotAccepted)
                        promoCodeInputFieldTextState.value = InputFieldTextState.Error
                    }
                },
                loading = promoCodeLoading
            )
        }
    }

    /**
     * With no discount id on the cart, no request is made but the text and field are still
     * cleared. If the removal throws, the text is kept, because the lines after the call do not
     * run.
     */
    fun onPromoCodeRemoveClick() {
        launch(
            action = {
                val id = cart.value.value?.cartDiscountCode?.id
                id?.let { cartUseCase.removeDiscountCode(it) }
                promoCode.value = ""
                promoCodeInputFieldTextState.value = InputFieldTextState.Default
            },
            onException = { e ->
                mainErrorDialogType.value = MainEcommerceErrorType(e)
            },
            loading = promoCodeLoading
        )
    }

    /**
     * Any edit discards the previous verdict and error styling.
     */
    fun onPromoCodeTextChange(code: String) {
        promoCode.value = code
        promoCodeStatus.value = Nullable.empty
        promoCodeInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onQuantitySelectionErrorDialogDismiss() {
        quantitySelectionErrorDialogVisible.value = false
    }

    /**
     * Logged-in profiles go to order review, logging BeginCheckout only when a local cart exists.
     * Any other profile gets the guest login sheet. No loading Subject is passed, so no spinner
     * shows while settings are read.
     */
    fun onCheckoutClick() {
        launch(
            action = {
                val appSettings = appSettingsStorage.get()
                if (appSettings.profile is Profile.LoggedIn) {
                    cartUseCase.getLocalCart()?.let { cart ->
                        EventLogger.logEvent(
                            EcommerceEvent.BeginCheckout(
                                cart = cart
                            )
                        )
                    }
                    showReviewOrderScreen.value = Unit
                } else {
                    showGuestLoginBottomSheet.value = Unit
                }
            },
            onException = { e ->
                mainErrorDialogType.value = MainEcommerceErrorType(e)
            }
        )
    }

    /**
     * Raises loading before the selector opens. It stays raised until onQuantityChangeCancel, a
     * failure in onQuantityChange, or the next cart emission.
     */
    fun onQuantityClick(item: CartItem) {
        loading.value = true
        val data = QuantitySelectorData(
            itemId = item.id,
            initialValue = item.quantity,
            maxValue = item.availability.quantity
        )
        showQuantitySelector.value = data
    }

    fun onQuantityChangeCancel() {
        loading.value = false
    }

    /**
     * The previous quantity is captured from the local cart before the update so the change can be
     * logged. If the item is missing locally, no event is logged. Offline failures use the main
     * dialog; others show the quantity error dialog.
     */
    fun onQuantityChange(quantitySelectionResult: QuantitySelectionResult) {
        launch(
            action = {
                val previousQuantity =
                    cartUseCase.getLocalCart()?.cartItemList?.find { it.id == quantitySelectionResult.itemId }?.quantity
                cartUseCase.updateCartItem(quantitySelectionResult.itemId, quantitySelectionResult.quantity)
                previousQuantity?.let { logEcommerceEvent(quantitySelectionResult.itemId, it) }
            },
            onException = { e ->
                loading.value = false
                if (e is VellavikApiException && e.statusCode == HttpStatusCode.NotConnected.value) {
                    mainErrorDialogType.value = MainEcommerceErrorType(e)
                } else {
                    quantitySelectionErrorDialogVisible.value = true
                }
            }
        )
    }

    /**
     * Compares the item's quantity in the current local cart with the previous one. For example,
     * previous 2 and now 5 logs AddToCart priced for 3. Previous 4 and now 1 logs RemoveFromCart
     * priced for 3. Equal quantities, or a missing cart or item, log nothing.
     */
    private fun logEcommerceEvent(itemId: String, previousQuantity: Int) {
        val cart = cartUseCase.getLocalCart() ?: return
        val item = cart.cartItemList.find { it.id == itemId } ?: return

        if (item.quantity > previousQuantity) {
            EventLogger.logEvent(
                EcommerceEvent.AddToCart(
                    cart = cart,
                    cartItemList = listOf(item.updatePrices(item.quantity - previousQuantity))
                )
            )
        } else if (item.quantity < previousQuantity) {
            EventLogger.logEvent(
                EcommerceEvent.RemoveFromCart(
                    cart = cart,
                    cartItem = item.updatePrices(previousQuantity - item.quantity)
                )
            )
        }
    }

    fun onDeleteClick(item: CartItem) {
        deleteItemWarningDialog.value = Nullable(item)
    }

    fun onDeleteItemWarningDialogDismiss() {
        deleteItemWarningDialog.value = Nullable.empty
    }

    /**
     * Loading is raised and the warning dialog closed before the request. The event logs the
     * passed item at its full quantity against the cart read after deletion. A failure lowers
     * loading and shows the main dialog.
     */
    fun onDeleteItemConfirmClick(item: CartItem) {
        launch(
            action = {
                loading.value = true
                deleteItemWarningDialog.value = Nullable.empty
                cartUseCase.deleteCartItem(item.id)
                cartUseCase.getLocalCart()?.let { cart ->
                    EventLogger.logEvent(
                        EcommerceEvent.RemoveFromCart(
                            cart = cart,
                            cartItem = item
                        )
                    )
                }
            },
            onException = { e ->
                loading.value = false
                mainErrorDialogType.value = MainEcommerceErrorType(e)
            }
        )
    }

    /**
     * Retries through the same path as the first screen load.
     */
    fun onTryAgainClick() {
        initializeCart()
    }

    /**
     * The event is logged before the URL request, whatever its outcome. Failures map through
     * MainErrorType rather than the ecommerce variant.
     */
    fun onOpenWebsiteClick() {
        EventLogger.logEvent(EcommerceEvent.MaintenanceModeOpenWeb)

        launch(
            action = {
                showWebUrl.value = getWebViewUseCase.getWebViewUrl(WebViewName.Maintenance, catalogLocale.value)
            },
            onException = { e ->
                mainErrorDialogType.value = MainErrorType(e)
            },
            loading = loading
        )
    }

    /**
     * Shows the dialog for a web link that could not be opened.
     */
    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }
}
