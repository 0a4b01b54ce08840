/*
 * Holds the shipping step's state. The highlighted option only mirrors the observed cart, so a
 * pick appears once the cart reports it. Picks run through BaseViewModel's launch with
 * loadingSubject as the loading flag, which onFabClick also checks. Failures become the error
 * dialog's state.
 */
package com.vellavik.common.ecommerce.shipping

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.feature.ecommerce.LegacyEcommerceEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The shipping step of checkout: the cart's shipping option, changed on the server when the user
 * picks another one; the step goes on only once an option is set.
 */
class ShippingOptionViewModel @Inject constructor(
    appSettingsStorage: AppSettingsStorage,
    private val cartUseCase: CartUseCase,
    private val ecommerceProductModelProvider: EcommerceProductModelProvider,
) : BaseViewModel() {

    /**
     * Read once from app settings when the view model is created; later settings changes do not
     * update it.
     */
    val region = mutableStateOf(Region(appSettingsStorage.getUnsafe().catalogLocale))
    val shippingOption = mutableStateOf<ShippingOption?>(null)
    val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)
    val goToNextStep = mutableEffectOf<Unit>()

    init {
        // Collected in viewModelScope, so it stops when the view model is cleared.
        cartUseCase.observeCart().onEach {
            shippingOption.value = it.shippingOption
        }.launchIn(viewModelScope)
    }

    fun onShippingOptionSelect(option: ShippingOption) {
        // After the option is set, the local cart is read back for the analytics event; with no
        // local cart the event is skipped, and an exception from either step opens the error
        // dialog.
        launch(
            block = {
                cartUseCase.setShippingOption(option.type)
                val cart = cartUseCase.getLocalCart() ?: return@launch
                EventLogger.logEvent(
                    LegacyEcommerceEvent.AddShippingInfo(
                        shippingType = option.type,
                        cart = cart,
                        productModelList = ecommerceProductModelProvider.getProductList(cart.cartItemList.map { it.skuId })
                    )
                )
            },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
            loading = loadingSubject
        )
    }

    /**
     * Ignored while the option is being set and while no option is chosen.
     */
    fun onFabClick() {
        if (loadingSubject.value || shippingOption.value == null) return
        // ShippingOptionScreen watches this effect and asks the checkout view model for the next
        // step.
        goToNextStep.value = Unit
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }
}
