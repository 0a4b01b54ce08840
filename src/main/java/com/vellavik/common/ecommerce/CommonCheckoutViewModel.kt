/*
 * Runs a four-step checkout (delivery details, shipping option, payment selection, review cart)
 * whose current step lives in navigationState, and onGoToNextStep and onBackClick move it one step
 * at a time. Screen data starts loading as soon as the view model is created, and load or payment
 * errors are shown through mainErrorDialogType. Each step change hides the keyboard and, after a
 * delay, switches the FAB between Next and ScrollDown. Finishing payment saves the shipping
 * address and completes the order at the same time.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.review.InAppReviewUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonCheckoutViewModel @Inject constructor(
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    connectivityStatusProvider: RxConnectivityStatusProvider,
    cartUseCase: CartUseCase,
    newsletterUseCase: NewsletterUseCase,
    inAppReviewUseCase: InAppReviewUseCase,
    ecommerceProductModelProvider: EcommerceProductModelProvider,
    private val appSettingsStorage: AppSettingsStorage,
    private val shippingAddressesUseCase: ShippingAddressUseCase
) : BaseCommonCheckoutViewModel(
    emailValidationUseCase, phoneNumberValidationUseCase, connectivityStatusProvider, cartUseCase,
    newsletterUseCase, appSettingsStorage, inAppReviewUseCase, ecommerceProductModelProvider
) {

    val navigationState: MutableState<CheckoutNavigation> = mutableStateOf(CheckoutNavigation.DeliveryDetails)
    val initialLoadingVisible = mutableStateOf(true)
    /**
     * Starts as Next and is changed only by toggleFabEffect.
     */
    val changeFabType: MutableState<CommonFabType> = mutableEffectOf(CommonFabType.Next())

    init {
        // Loading starts during construction, which is why initialLoadingVisible starts as true.
        loadScreenData()
    }

    /**
     * The onFinally handler waits 300 ms before it hides the initial loading indicator.
     */
    override fun loadScreenData()
        = launch(
            block = { downloadBaseScreenData() },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
            onFinally = {
                delay(300)
                initialLoadingVisible.value = false
            }
        )

    fun onBackClick() {
        // When backPressEnabled is false, back dismisses the bottom sheet instead of changing the
        // step.
        if (backPressEnabled) {
            when (navigationState.value) {
                // On the first step there is no earlier step, so back closes the checkout.
                CheckoutNavigation.DeliveryDetails -> { onCloseClick() }
                CheckoutNavigation.ShippingOption -> { navigationState.value = CheckoutNavigation.DeliveryDetails }
                CheckoutNavigation.PaymentSelection -> { navigationState.value = CheckoutNavigation.ShippingOption }
                CheckoutNavigation.ReviewCart -> { navigationState.value = CheckoutNavigation.PaymentSelection }
                else -> {}
            }
            // Runs after every back step, including the close on the first step.
            showKeyboard.value = false
            toggleFabEffect()
        } else {
            onBottomSheetDismiss()
        }
    }

    fun onGoToNextStep() {
        when (navigationState.value) {
            CheckoutNavigation.DeliveryDetails -> { navigationState.value = CheckoutNavigation.ShippingOption }
            CheckoutNavigation.ShippingOption -> { navigationState.value = CheckoutNavigation.PaymentSelection }
            // ReviewCart has no next step, so the else branch keeps it, but the FAB is still
            // re-evaluated.
            CheckoutNavigation.PaymentSelection -> { navigationState.value = CheckoutNavigation.ReviewCart }
            else -> {}
        }
        toggleFabEffect()
        showKeyboard.value = false
    }

    override fun onFinishPayment()
        = launch(
            loading = loadingSubject,
            block = {
                val saveAddress = async(SupervisorJob()) { saveNewAddress() }
                val checkout = async(SupervisorJob()) { finishOrder() }
                awaitAll(saveAddress, checkout)
            },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) }
        )

    private fun saveNewAddress() {
        // Nothing is saved when the cart or its shipping address is null.
        cart.value?.shippingAddress?.let { shippingAddress ->
            val settings = appSettingsStorage.getUnsafe()
            // Only logged-in profiles save the address, and errors from the save are not shown to
            // the user.
            if (settings.profile is Profile.LoggedIn) {
                launch(
                    block = { shippingAddressesUseCase.saveShippingAddress(ShippingAddressRequest(shippingAddress)) },
                    onError = {}
                )
            }
        }
    }

    override fun onRetry() {
        loadScreenData()
    }

    override fun onEditShippingAddressClick() {
        onBottomSheetShow(CheckoutBottomSheetType.ShippingAddress)
    }

    private fun toggleFabEffect() {
        viewModelScope.launch {
            // The step is read after the 375 ms wait, so after quick taps the FAB matches the last
            // step. For example, moving from PaymentSelection to ReviewCart gives ScrollDown, and
            // going back from ReviewCart gives Next.
            delay(375)
            changeFabType.value = (if (navigationState.value == CheckoutNavigation.ReviewCart) CommonFabType.ScrollDown() else CommonFabType.Next())
        }
    }

}
