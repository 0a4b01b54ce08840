/*
 * Drives the checkout review screen by mirroring the cart from the cart use case into observable
 * subjects and turning user actions into cart updates or one-shot effects. At start it loads
 * shipping options, warranty eligibility, a default shipping address and a default payment method.
 * A collector started in init rewrites the price, promo and validation subjects each time the cart
 * flow emits, so most handlers only call the use case and rely on that flow to refresh the screen.
 * A pay click checks terms, address, phone, shipping option and item quantities, then either shows
 * the payment sheet or flags each blocker. onFinishPayment confirms the order and emits
 * confirmation data.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.ecommerce.EcommerceEvent
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.interceptor.NotConnected
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.PaymentException
import com.vellavik.multiplatform.service.ecommerce.SharedNewsLetterUseCase
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountStatus
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode.EcommerceMaintenanceModeUseCase
import com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode.SharedEcommerceMaintenanceModeUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.Nullable
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The no-argument constructor and Factory both pass the same shared instances in the same
 * parameter order; the primary constructor is the only place other collaborators can be supplied.
 */
class ReviewOrderViewModel(
    private val appSettingsStorage: AppSettingsStorage,
    internal val cartUseCase: CartUseCase,
    private val newsletterUseCase: NewsletterUseCase,
    private val getWebViewUseCase: SharedGetWebViewUseCase,
    private val shippingAddressesUseCase: ShippingAddressUseCase,
    private val ecommerceMaintenanceModeUseCase: EcommerceMaintenanceModeUseCase,
) : SharedViewModel(), HandlesLoading {
    constructor() : this(
        SharedAppSettingsStorage,
        SharedCartUseCase,
        SharedNewsLetterUseCase(),
        SharedGetWebViewUseCase(),
        SharedShippingAddressUseCase,
        SharedEcommerceMaintenanceModeUseCase,
    )

    /**
     * Tracks the init sequence and order finishing; promo, warranty, shipping and payment requests
     * report through their own loading subjects instead.
     */
    override val loading = Subject(false)
    val promoCodeLoading = Subject(false)

    /**
     * Read once at construction and never refreshed here; onLinkClick passes it when resolving web
     * view URLs.
     */
    val catalogLocale = Subject(appSettingsStorage.getUnsafe().catalogLocale)
    /**
     * Seeded synchronously from the local cart so pay checks have data before the cart flow first
     * emits; each emission replaces it.
     */
    val cart = Subject(Nullable(cartUseCase.getLocalCart()))
    val vat = Subject<Nullable<PriceFormat>>(Nullable.empty)
    val paymentInfo = Subject<Nullable<PaymentInfo>>(Nullable.empty)
    val paymentOptionList = Subject<List<PaymentInfo>>(emptyList())
    val promoCode = Subject("")
    val promoCodeStatus = Subject<Nullable<PromoCodeStatus>>(Nullable.empty)
    val promoCodeInputFieldTextState = Effect<InputFieldTextState>()
    val subTotal = Subject<Nullable<PriceFormat>>(Nullable.empty)
    val shippingOptionList = Subject<List<ShippingOption>>(emptyList())
    val warrantyChecked = Subject(false)
    val warrantyRequestLoading = Subject(false)
    val eligibleForWarranty = Subject(false)
    val phoneNumberMandatory = Subject(false)

    val termsCheckboxState = Subject<CheckboxValue>(CheckboxValue.Default)
    val newsletterCheckboxState = Subject<CheckboxValue>(CheckboxValue.Default)
    val missingPaymentInfo = Subject(false)
    val missingShippingAddress = Subject(false)
    val missingShippingOption = Subject(false)
    val missingAddressDialogVisible = Subject(false)
    val missingInformationDialogVisible = Subject(false)
    val shippingOptionBottomSheetVisible = Subject(false)
    val paymentOptionBottomSheetVisible = Subject(false)
    val paymentOptionLoading = Subject(false)
    val shippingOptionLoading = Subject(false)
    val actionBarVisible = Subject(true)

    val closeScreen = Effect<Unit>()
    val onFabClick = Effect<Unit>()
    val openSelectDeliveryAddress = Effect<Unit>()
    val openSelectBillingAddress = Effect<Unit>()
    val scrollDown = Effect<Unit>()
    val showWebLink = Effect<String>()
    val showConfirmationScreen = Effect<OrderConfirmationData>()
    val showCartOverview = Effect<Unit>()
    val showPaymentSheet = Effect<Unit>()
    val showWarrantyScreen = Effect<Unit>()

    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)
    val orderConfirmationError = Subject<MainErrorType>(MainErrorType.None)

    /**
     * Recomputed on every cart emission and read only by isPaymentEnabled and
     * handleCheckoutBlockers.
     */
    private var quantityExceeded = false

    /**
     * initializeCart runs first so the cart collector exists before the async steps change the
     * cart. The four steps inside launch run in sequence, so an exception in one skips the rest
     * and surfaces through the main error dialog.
     */
    init {
        initializeCart()
        observeMaintenanceMode()
        launch(
            {
                initializeShippingOptions()
                initializeWarranty()
                initializeShippingAddress()
                initializePaymentMethod()
            },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(
                        it,
                        "Failed to initialize data for the ReviewOrderScreen",
                    )
            },
            onLoadingChange = loading,
        )
    }

    private fun initializeCart() {
        cartUseCase
            .observeCart()
            .onEach { value ->
                cart.value = Nullable(value)
                // Follows the server value on every emission, overriding whatever the checkbox
                // showed before.
                warrantyChecked.value = value.automaticWarrantyRequested
                // A phone number becomes required only while the selected shipping option is of
                // type BulkyGoods; no shipping option means not required.
                phoneNumberMandatory.value = value.shippingOption?.type == ShippingOptionType.BulkyGoods

                promoCodeStatus.value =
                    Nullable(PromoCodeStatus.from(value.cartDiscountCode?.status))

                // Styling is reset only for a matching code or no code; other discount statuses
                // leave any error styling set by onPromoCodeSaveClick in place.
                if (value.cartDiscountCode?.status == DiscountStatus.MatchesCart || value.cartDiscountCode == null) {
                    promoCodeInputFieldTextState.value = InputFieldTextState.Default
                }

                // Uses the original price with tax, not totalPriceWithTax;
                // initializeShippingOptions compares against this value.
                subTotal.value = Nullable(value.totalOriginalPriceWithTax)

                // VAT is the with-tax total minus the without-tax total, in the with-tax currency;
                // for example 121.0 and 100.0 give 21.0.
                vat.value =
                    Nullable(
                        PriceFormat(
                            amount = value.totalPriceWithTax.amount - value.totalPriceWithoutTax.amount,
                            currency = value.totalPriceWithTax.currency,
                        )
                    )

                // Strictly greater only: quantity 3 against availability 2 blocks checkout, while
                // 2 against 2 does not.
                quantityExceeded =
                    value.cartItemList.any {
                        it.quantity > it.availability.quantity
                    }

                // These flags are only cleared here, never set; handleCheckoutBlockers and
                // onMissingAddressDialogDismiss set them to true.
                if (value.shippingAddress != null) {
                    missingShippingAddress.value = false
                }

                if (value.shippingOption != null) {
                    missingShippingOption.value = false
                }
            }.launchIn(viewModelScope)
    }

    private fun observeMaintenanceMode() {
        // Any true emission closes the screen; false emissions are ignored, so leaving maintenance
        // mode does not reopen anything.
        ecommerceMaintenanceModeUseCase.observeEcommerceMaintenanceMode().onEach { isOn ->
            if (isOn) closeScreen.value = Unit
        }.launchIn(viewModelScope)
    }

    private suspend fun initializeShippingOptions() {
        // An option becomes free when the subtotal is strictly above freeAbove: with freeAbove
        // 50.0, a subtotal of 50.0 keeps the price and 50.01 zeroes both prices, keeping their
        // currencies. An empty subtotal counts as 0.0, and options without freeAbove are
        // unchanged.
        shippingOptionList.value = cartUseCase.getShippingOptionList()
            .map { shippingOption ->
                if (shippingOption.freeAbove?.let { free -> (subTotal.value.value?.amount ?: 0.0) > free.amount } == true) {
                    shippingOption.copy(
                        priceWithTax = PriceFormat(0.0, shippingOption.priceWithTax.currency),
                        priceWithoutTax = PriceFormat(0.0, shippingOption.priceWithoutTax.currency),
                    )
                } else shippingOption
            }
    }

    private suspend fun initializeWarranty() {
        // When not eligible, the automatic warranty setting is left as the cart already has it.
        eligibleForWarranty.value = cartUseCase.getWarrantyEligibility()

        if (!eligibleForWarranty.value) {
            return
        }

        // Eligible carts have automatic warranty switched on each time the screen initializes; the
        // cart collector then reflects it in warrantyChecked.
        cartUseCase.setAutomaticWarranty(true)
    }

    /**
     * Only fills a missing address, using the first stored address together with the stored
     * contact. With no stored addresses the cart stays without one, and a later pay click raises
     * the missing-address dialog.
     */
    private suspend fun initializeShippingAddress() {
        // If cart.shippingAddress != NULL return
        if (cart.value.value?.shippingAddress != null) return

        val storedShippingAddress = shippingAddressesUseCase.getShippingAddress()

        if (storedShippingAddress.shippingAddressList.isNotEmpty()) {
            val selectedAddress = storedShippingAddress.shippingAddressList.first()

            val address =
                Address(
                    shippingAddress = selectedAddress,
                    contact = storedShippingAddress.shippingContact,
                )

            cartUseCase.setShippingAddress(address)
        }
    }

    private suspend fun initializePaymentMethod() {
        // The collector runs in viewModelScope, so it keeps updating paymentInfo after the init
        // launch ends; each emission also clears the missing-payment flag.
        cartUseCase
            .observePaymentInfo()
            .onEach { value ->
                paymentInfo.value = Nullable(value)
                missingPaymentInfo.value = false
            }.launchIn(viewModelScope)

        paymentOptionList.value = cartUseCase.getWorkPaymentMethodList()

        // The default is the first PaymentMethodType in enum declaration order that appears in the
        // list, not the first list entry. An empty or non-matching list throws
        // IllegalStateException, which ends up in init's onCatch.
        val paymentMethod =
            PaymentMethodType.entries.find { method ->
                paymentOptionList.value.any { it.type == method }
            } ?: error("No payment options available for ReviewOrderScreen")
        cartUseCase.setPaymentMethod(paymentMethod.key)
    }

    /**
     * confirmPayment must return before the purchase event is logged and the confirmation effect
     * is emitted; if it throws, neither happens and onFinishPayment handles the error. A missing
     * order number or email becomes an empty string.
     */
    private suspend fun finishOrder() {
        subscribeToNewsletter()
        cartUseCase.confirmPayment()
        cart.value.value?.let { value ->
            EventLogger.logEvent(EcommerceEvent.Purchase(cart = value, paymentMethod = paymentInfo.value.value?.type))
        }
        showConfirmationScreen.value =
            OrderConfirmationData(
                orderNumber = cart.value.value?.orderNumber ?: "",
                email = cart.value.value?.shippingAddress?.email ?: "",
                guest = appSettingsStorage.getUnsafe().profile is Profile.Guest,
            )
    }

    /**
     * Subscribes only when the checkbox is exactly Selected and the email is non-blank. It runs in
     * its own launch, so finishOrder does not wait for it and its failures are only logged.
     */
    private fun subscribeToNewsletter() {
        val userEmail = cart.value.value?.shippingAddress?.email
        if (newsletterCheckboxState.value == CheckboxValue.Selected && !userEmail.isNullOrBlank()) {
            launch(
                block = { newsletterUseCase.subscribeToNewsLetter(userEmail) },
                onCatch = SharedLogger::e,
            )
        }
    }

    /**
     * warrantyChecked is not set here; the cart collector updates it on success, and on failure it
     * is restored from the cart's current automaticWarrantyRequested value.
     */
    fun onWarrantyCheckChange(isChecked: Boolean) {
        launch(
            block = { cartUseCase.setAutomaticWarranty(isChecked) },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(it, "Failed to toggle WAI in ReviewOrderScreen")
                warrantyChecked.value = cart.value.value?.automaticWarrantyRequested == true
            },
            onLoadingChange = warrantyRequestLoading,
        )
    }

    fun onWarrantyInfoClick() {
        showWarrantyScreen.value = Unit
    }

    fun onTermsCheckChange(checkboxValue: CheckboxValue) {
        termsCheckboxState.value = checkboxValue
    }

    fun onNewsletterCheckChange(checkboxValue: CheckboxValue) {
        newsletterCheckboxState.value = checkboxValue
    }

    /**
     * The URL is resolved with the locale captured at construction; a failure shows the main error
     * dialog instead of emitting a link.
     */
    fun onLinkClick(webView: WebViewName) {
        launch(
            block = {
                showWebLink.value = getWebViewUseCase.getWebViewUrl(webView, catalogLocale.value)
            },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(it, "Failed to open ReviewOrder webview links.")
            },
        )
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    fun onFabClick() {
        onFabClick.value = Unit
    }

    fun onScrollDownClick() {
        scrollDown.value = Unit
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    /**
     * An empty code only sets error styling and sends no request. Otherwise status and styling are
     * cleared first. A NotConnected status code opens the main error dialog, while any other
     * failure marks the code NotAccepted with error styling. Success leaves the status to the cart
     * collector.
     */
    fun onPromoCodeSaveClick() {
        val currentPromoCode = promoCode.value
        if (currentPromoCode.isEmpty()) {
            promoCodeInputFieldTextState.value = InputFieldTextState.Error
        } else {
            launch(
                block = {
                    promoCodeStatus.value = Nullable.empty
                    promoCodeInputFieldTextState.value = InputFieldTextState.Default
                    cartUseCase.setDiscountCode(promoCode.value)
                },
                onCatch = {
                    if (it is VellavikApiException && it.statusCode == HttpStatusCode.NotConnected.value) {
                        mainErrorDialogType.value =
                            MainEcommerceErrorType(it)
                    } else {
                        SharedLogger.e(it)
                        promoCodeStatus.value = Nullable(PromoCodeStatus.NotAccepted)
                        promoCodeInputFieldTextState.value = InputFieldTextState.Error
                    }
                },
                onLoadingChange = promoCodeLoading,
            )
        }
    }

    fun onPromoCodeRemoveClick() {
        launch(
            block = {
                cart.value.value?.cartDiscountCode?.id?.let {
                    // Removal is skipped when the cart has no discount code id, but the field is
                    // still cleared; a failed removal throws first, so the field keeps its text.
                    cartUseCase.removeDiscountCode(it)
                }
                promoCode.value = ""
                promoCodeInputFieldTextState.value = InputFieldTextState.Default
            },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(it, "Failed to remove promo code in ReviewOrderScreen")
            },
            onLoadingChange = promoCodeLoading,
        )
    }

    /**
     * Editing the code drops the previous verdict and error styling, so a rejected code is not
     * shown against new text.
     */
    fun onPromoCodeTextChange(code: String) {
        promoCode.value = code
        promoCodeStatus.value = Nullable.empty
        promoCodeInputFieldTextState.value = InputFieldTextState.Default
    }

    fun onEditShippingAddressClick() {
        openSelectDeliveryAddress.value = Unit
    }

    fun onEditBillingAddressClick() {
        openSelectBillingAddress.value = Unit
    }

    fun onCartOverviewClick() {
        showCartOverview.value = Unit
    }

    /**
     * Missing payment info is checked first and returns early, so other blockers are not flagged
     * on that click.
     */
    fun onPayClick() {
        if (paymentInfo.value.value == null) {
            missingInformationDialogVisible.value = true
            missingPaymentInfo.value = true
            return
        }
        if (isPaymentEnabled()) showPaymentSheet.value = Unit else handleCheckoutBlockers()
    }

    /**
     * Requires, in order: terms Selected, a non-empty phone when one is mandatory, shipping and
     * billing addresses, a shipping option, and no item over its available quantity.
     */
    private fun isPaymentEnabled(): Boolean {
        if (termsCheckboxState.value != CheckboxValue.Selected) {
            return false
        }

        if (phoneNumberMandatory.value) {
            // This local cart shadows the cart subject; a null cart disables payment.
            val cart = cart.value.value ?: return false
            if (cart.shippingAddress?.phone.isNullOrEmpty()) {
                return false
            }
        }

        return cart.value.value?.shippingAddress != null && cart.value.value?.billingAddress != null &&
            cart.value.value?.shippingOption != null && !quantityExceeded
    }

    /**
     * Each failing check is flagged independently, so one call can mark terms, address, shipping
     * option and quantity together. A billing address alone being absent flags nothing here.
     */
    private fun handleCheckoutBlockers() {
        if (termsCheckboxState.value != CheckboxValue.Selected) {
            termsCheckboxState.value = CheckboxValue.Error
        }

        // The same test as isNullOrEmpty in isPaymentEnabled: a null or empty phone counts as
        // missing.
        val hasNoPhoneNumber =
            phoneNumberMandatory.value && cart.value.value?.shippingAddress?.phone.orEmpty().isEmpty()

        // A missing mandatory phone is reported through the address dialog, since the phone
        // belongs to the shipping address.
        if (cart.value.value?.shippingAddress == null ||
            hasNoPhoneNumber
        ) {
            missingShippingAddress.value = true
            missingAddressDialogVisible.value = true
        }

        if (cart.value.value?.shippingOption == null) {
            missingInformationDialogVisible.value = true
            missingShippingOption.value = true
        }

        // Over-quantity carts get the generic e-commerce error dialog and a log entry; no field is
        // highlighted.
        if (quantityExceeded) {
            mainErrorDialogType.value = MainErrorType.EcommerceUnknown
            SharedLogger.wtf("User added too many items to the cart and tried to checkout!")
        }
    }

    /**
     * The action bar is hidden while the order finishes and shown again only on failure. Failures
     * go to orderConfirmationError rather than the main error dialog, because payment has already
     * succeeded.
     */
    fun onFinishPayment() {
        launch(
            block = {
                actionBarVisible.value = false
                finishOrder()
            },
            onCatch = {
                actionBarVisible.value = true
                orderConfirmationError.value = MainEcommerceErrorType(
                    it,
                    "Failed to finish the order after successful payment.",
                )
            },
            onLoadingChange = loading,
        )
    }

    /**
     * The cause is wrapped in PaymentException.Stripe before building the dialog type.
     */
    fun onStripeError(cause: Throwable) {
        mainErrorDialogType.value =
            MainEcommerceErrorType(
                PaymentException.Stripe(cause),
                "Stripe payment error.",
            )
    }

    /**
     * Clears the dialog, then refreshes the remote cart; refresh failures are only logged, and
     * closeScreen is emitted from onComplete once the refresh attempt ends.
     */
    fun onOrderConfirmationErrorDialogDismiss() {
        orderConfirmationError.value = MainErrorType.None
        launch(
            block = {
                cartUseCase.getRemoteCart()
            },
            onCatch = {
                SharedLogger.e(it)
            },
            onComplete = {
                closeScreen.value = Unit
            },
        )
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * The flag stays true after the dialog closes so the address section remains highlighted until
     * a cart emission with an address clears it.
     */
    fun onMissingAddressDialogDismiss() {
        missingAddressDialogVisible.value = false
        missingShippingAddress.value = true
    }

    fun onMissingInformationDialogDismiss() {
        missingInformationDialogVisible.value = false
    }

    fun onEditShippingOptionClick() {
        shippingOptionBottomSheetVisible.value = true
    }

    fun onEditPaymentOptionClick() {
        paymentOptionBottomSheetVisible.value = true
    }

    /**
     * Delegates to selectShippingOption with this view model; failures show the main error dialog,
     * and shippingOptionLoading tracks the request.
     */
    fun onShippingOptionSelected(shippingOption: ShippingOption) {
        launch(
            block = {
                selectShippingOption(shippingOption, this@ReviewOrderViewModel)
            },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(it, "Failed to set shipping option in ReviewOrderScreen")
            },
            onLoadingChange = shippingOptionLoading,
        )
    }

    /**
     * Delegates to selectPaymentOption with this view model; paymentOptionLoading tracks the
     * request and failures show the main error dialog.
     */
    fun onPaymentOptionSelected(selectedPaymentInfo: PaymentInfo) {
        launch(
            block = {
                selectPaymentOption(selectedPaymentInfo, this@ReviewOrderViewModel)
            },
            onCatch = {
                mainErrorDialogType.value =
                    MainEcommerceErrorType(it, "Failed to set payment method in ReviewOrderScreen")
            },
            onLoadingChange = paymentOptionLoading,
        )
    }

    fun onCloseShippingOptionBottomSheet() {
        shippingOptionBottomSheetVisible.value = false
    }

    fun onClosePaymentOptionBottomSheet() {
        paymentOptionBottomSheetVisible.value = false
    }

    class Factory :
        SharedViewModel.Factory<ReviewOrderViewModel>() {
        /**
         * stateSaver is not used; the view model is built from the same shared instances as the
         * no-argument constructor.
         */
        override fun create(stateSaver: StateSaver): ReviewOrderViewModel =
            ReviewOrderViewModel(
                SharedAppSettingsStorage,
                SharedCartUseCase,
                SharedNewsLetterUseCase(),
                SharedGetWebViewUseCase(),
                SharedShippingAddressUseCase,
                SharedEcommerceMaintenanceModeUseCase,
            )
    }
}
