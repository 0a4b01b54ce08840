/*
 * Abstract base view model for a checkout screen that keeps cart, shipping, payment and
 * address-edit state in Compose state holders and signals one-shot UI events through effects. On
 * construction it collects the cart and payment-info flows, copying each emission into state and
 * deriving the billing-equals-shipping flag, the phone requirement and the subtotal. Subclasses
 * implement loading, retry and payment completion; they call downloadBaseScreenData to fetch
 * option lists and finishOrder once payment succeeds. Address edits go through the bottom sheet:
 * onBottomSheetShow seeds addressValidationState, and onAddressSet validates it and writes it to
 * the cart. Failures from launched cart calls become a MainEcommerceErrorType in
 * mainErrorDialogType, which the dialog handlers reset.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.common.region.Region
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel
import com.vellavik.multiplatform.feature.ecommerce.LegacyEcommerceEvent
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.PaymentException
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.service.review.InAppReviewUseCase
import com.vellavik.multiplatform.service.review.conditions.InAppReviewCondition
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow

abstract class BaseCommonCheckoutViewModel(
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    connectivityStatusProvider: RxConnectivityStatusProvider,
    protected val cartUseCase: CartUseCase,
    private val newsletterUseCase: NewsletterUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val inAppReviewUseCase: InAppReviewUseCase,
    private val ecommerceProductModelProvider: EcommerceProductModelProvider,
) : AddressValidationViewModel(
    emailValidationUseCase = emailValidationUseCase,
    phoneNumberValidationUseCase = phoneNumberValidationUseCase,
) {
    /**
     * Plain var, not Compose state, so changing it does not trigger recomposition; it is false
     * only while a bottom sheet is open.
     */
    var backPressEnabled = true

    val bottomSheetType = mutableStateOf(CheckoutBottomSheetType.Shipping)
    val shippingOptionList = mutableStateOf(listOf<ShippingOption>())
    val paymentMethodList = mutableStateOf(listOf<PaymentInfo>())
    /**
     * Starts from the locally stored cart, which may be null, and is then replaced by each
     * observeCart emission.
     */
    val cart = mutableStateOf(cartUseCase.getLocalCart())
    val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)
    /**
     * Null until the first cart emission; downloadBaseScreenData reads it to decide whether
     * shipping is free.
     */
    var subTotal = mutableStateOf<PriceFormat?>(null)
    /**
     * Derived once from the stored catalog locale at construction and not updated afterwards.
     */
    val region = mutableStateOf(Region(appSettingsStorage.getUnsafe().catalogLocale))
    /**
     * True when billing and shipping addresses are equal; recomputed on every cart emission and
     * passed to setBillingAddress.
     */
    val shippingChecked = mutableStateOf(true)
    val eligibleForWarranty = mutableStateOf(false)
    val paymentInfo = mutableStateOf<PaymentInfo?>(null)
    val newsletterCheckboxState = mutableStateOf(CheckboxValue.Default)

    val closeScreen = mutableEffectOf<Unit?>()
    val onFabClick = mutableEffectOf<Unit>()
    val scrollDown = mutableEffectOf<Unit>()
    val showBottomSheet = mutableEffectOf<Boolean>()
    val showKeyboard = mutableEffectOf<Boolean>()
    val openConfirmation = mutableEffectOf<OrderConfirmationData>()

    abstract fun loadScreenData()

    abstract fun onEditShippingAddressClick()

    abstract fun onFinishPayment()

    abstract fun onRetry()

    init {
        cartUseCase.observeCart().onEach { newCart ->
            cart.value = newCart
            // Compared with ==, so two null addresses also count as matching.
            shippingChecked.value = newCart.billingAddress == newCart.shippingAddress
            // A phone number is required only for bulky-goods shipping; a null shipping option
            // gives false.
            phoneNumberMandatory.value =
                newCart.shippingOption?.type == ShippingOptionType.BulkyGoods
            subTotal.value = newCart.totalOriginalPriceWithTax
        }.launchIn(viewModelScope)

        cartUseCase.observePaymentInfo().onEach {
            paymentInfo.value = it
        }.launchIn(viewModelScope)

        connectivityStatusProvider.observeConnectivityStatus().asFlow()
            .launchIn(viewModelScope)
    }

    /**
     * Steps run in order: if confirmPayment throws, the review trigger and the confirmation are
     * skipped and the exception reaches the caller, while a newsletter subscription already
     * launched is not undone.
     */
    protected suspend fun finishOrder() {
        subscribeToNewsletter()
        cartUseCase.confirmPayment()
        inAppReviewUseCase.push(InAppReviewCondition.OrderApp.purchaseMade)
        // The order number is read from the confirmed cart that confirmPayment stored, as the cart
        // observer may not have delivered it to cart yet.
        openConfirmation(cartUseCase.getLocalCart()?.orderNumber)
    }

    /**
     * Runs only for the Selected checkbox state; failures are ignored, and a cart without a
     * shipping email sends an empty string.
     */
    private fun subscribeToNewsletter() {
        if (newsletterCheckboxState.value == CheckboxValue.Selected) {
            launch(
                block = {
                    newsletterUseCase.subscribeToNewsLetter(cart.value?.shippingAddress?.email.orEmpty())
                },
                onError = {}
            )
        }
    }

    protected suspend fun downloadBaseScreenData() {
        // The three requests run concurrently, and awaitAll rethrows the first failure, so this
        // call fails if any one of them fails.
        coroutineScope {
            awaitAll(
                async(SupervisorJob()) {
                    // Shipping becomes free once the subtotal exceeds the option's threshold
                    shippingOptionList.value = cartUseCase.getShippingOptionList().map {
                        // Example: subtotal 60.0 with freeAbove 50.0 gives 60.0 > 50.0, so both
                        // prices become 0.0 in their own currency; a subtotal of exactly 50.0
                        // keeps the normal price, and a null freeAbove never makes shipping free.
                        it.copy(
                            priceWithTax = if (it.freeAbove?.let { free -> (subTotal.value?.amount ?: 0.0) > free.amount } == true)
                                PriceFormat(0.0, it.priceWithTax.currency) else it.priceWithTax,
                            priceWithoutTax = if (it.freeAbove?.let { free -> (subTotal.value?.amount ?: 0.0) > free.amount } == true)
                                PriceFormat(0.0, it.priceWithoutTax.currency) else it.priceWithoutTax
                        )
                    }
                },
                async(SupervisorJob()) {
                    paymentMethodList.value = cartUseCase.getPaymentMethodList()
                },
                async(SupervisorJob()) {
                    eligibleForWarranty.value = cartUseCase.getWarrantyEligibility()
                    // Warranty is switched on automatically when eligible; nothing here switches
                    // it off.
                    if (eligibleForWarranty.value) cartUseCase.setAutomaticWarranty(true)
                }
            )
        }
    }

    /**
     * Clears the dialog before retrying, so a retry that fails again can show a new error.
     */
    fun onMainErrorDialogPrimaryActionClick() {
        mainErrorDialogType.value = MainErrorType.None
        onRetry()
    }

    /**
     * Dismissing the error dialog closes the whole screen rather than returning to checkout.
     */
    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
        closeScreen.value = Unit
    }

    fun onFabClick() {
        onFabClick.value = Unit
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    fun onScrollDownClick() {
        scrollDown.value = Unit
    }

    /**
     * Address sheets start from the cart's current address; other sheet types leave
     * addressValidationState untouched.
     */
    fun onBottomSheetShow(bottomSheetType: CheckoutBottomSheetType) {
        this.bottomSheetType.value = bottomSheetType
        this.showBottomSheet.value = true
        this.backPressEnabled = false
        when (bottomSheetType) {
            CheckoutBottomSheetType.ShippingAddress ->
                addressValidationState.value =
                    AddressValidationState.initialize(cart.value?.shippingAddress)
            CheckoutBottomSheetType.BillingAddress ->
                addressValidationState.value =
                    AddressValidationState.initialize(cart.value?.billingAddress)
            else -> {}
        }
    }

    fun onBottomSheetDismiss() {
        showBottomSheet.value = false
        backPressEnabled = true
        showKeyboard.value = false
    }

    /**
     * Billing addresses never need a phone number; for the shipping sheet the value set by the
     * cart observer is kept, and the next cart emission recomputes it.
     */
    fun onAddressSet() {
        this.phoneNumberMandatory.value =
            if (bottomSheetType.value == CheckoutBottomSheetType.ShippingAddress) phoneNumberMandatory.value else false
        val result = isAddressValid(ValidationTarget.Full)
        // Only a fully valid address closes the sheet; any other result is handed to
        // handleIncorrectValidation and the sheet stays open.
        if (result == AddressValidation.Valid) {
            // The sheet is dismissed before saving, and bottomSheetType is read inside the block,
            // when it runs.
            onBottomSheetDismiss()
            launch(
                block = {
                    when (bottomSheetType.value) {
                        CheckoutBottomSheetType.ShippingAddress -> {
                            cartUseCase.setShippingAddress(
                                Address(addressValidationState.value)
                            )
                        }
                        CheckoutBottomSheetType.BillingAddress -> {
                            // The current checkbox value is passed along with the billing address.
                            cartUseCase.setBillingAddress(
                                Address(addressValidationState.value),
                                shippingChecked.value
                            )
                        }
                        else -> {}
                    }
                },
                onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
                loading = loadingSubject
            )
        } else {
            handleIncorrectValidation(result)
        }
    }

    /**
     * Analytics are logged only after setShippingOption returns and a local cart exists; without
     * one the block returns without logging.
     */
    fun onShippingOptionSelect(shippingOption: ShippingOption) {
        onBottomSheetDismiss()
        launch(
            block = {
                cartUseCase.setShippingOption(shippingOption.type)
                val cart = cartUseCase.getLocalCart() ?: return@launch
                EventLogger.logEvent(
                    LegacyEcommerceEvent.AddShippingInfo(
                        shippingType = shippingOption.type,
                        cart = cart,
                        productModelList = cart.getEcommerceProductModelList()
                    )
                )
            },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
            loading = loadingSubject
        )
    }

    /**
     * Same flow as onShippingOptionSelect, sending the method's key to the cart and logging
     * payment info.
     */
    fun onPaymentInfoSelect(paymentInfo: PaymentInfo) {
        onBottomSheetDismiss()
        launch(
            block = {
                cartUseCase.setPaymentMethod(paymentInfo.type.key)
                val cart = cartUseCase.getLocalCart() ?: return@launch
                EventLogger.logEvent(
                    LegacyEcommerceEvent.AddPaymentInfo(
                        paymentMethod = paymentInfo.type,
                        cart = cart,
                        productModelList = cart.getEcommerceProductModelList()
                    )
                )
            },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
            loading = loadingSubject
        )
    }

    fun onShippingCheckChange(isChecked: Boolean) {
        shippingChecked.value = isChecked
    }

    /**
     * Wraps the Stripe failure in a PaymentException so it is shown through the same error dialog.
     */
    fun onStripeError(cause: Throwable) {
        mainErrorDialogType.value = MainEcommerceErrorType(PaymentException.Stripe(cause))
    }

    fun onNewsletterCheckChange(checkboxValue: CheckboxValue) {
        newsletterCheckboxState.value = checkboxValue
    }

    /**
     * The guest flag is read from settings when the confirmation opens; a missing order number or
     * email becomes an empty string.
     */
    private fun showOrderConfirmation(orderNumber: String?) {
        openConfirmation.value = OrderConfirmationData(
            orderNumber = orderNumber.orEmpty(),
            email = cart.value?.shippingAddress?.email.orEmpty(),
            guest = appSettingsStorage.getUnsafe().profile is Profile.Guest
        )
    }

    /**
     * The confirmation opens on every path: with no observed cart, after logging the purchase, or
     * when logging fails, so an analytics error never blocks it.
     */
    private fun openConfirmation(orderNumber: String?) {
        launch(
            block = {
                val currentCart = cart.value
                if (currentCart == null) {
                    showOrderConfirmation(orderNumber)
                } else {
                    // The purchase event uses the observed cart and payment info, while the order
                    // number comes from the stored cart read in finishOrder.
                    EventLogger.logEvent(
                        LegacyEcommerceEvent.Purchase(
                            cart = currentCart,
                            productModelList = currentCart.getEcommerceProductModelList(),
                            paymentMethod = paymentInfo.value?.type
                        )
                    )
                    showOrderConfirmation(orderNumber)
                }
            },
            onError = {
                showOrderConfirmation(orderNumber)
            }
        )
    }

    /**
     * Looks up product models by the SKU ids of the cart items, in cart item order.
     */
    private suspend fun Cart.getEcommerceProductModelList(): List<EcommerceProductModel> {
        val cartItemIds = cartItemList.map { it.skuId }
        return ecommerceProductModelProvider.getProductList(cartItemIds)
    }
}
