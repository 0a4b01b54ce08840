/*
 * Holds the state for a cart overview screen. When it is created, it reads the locally stored cart
 * into an observable item list and takes the catalog locale from settings. If reading the cart
 * throws IllegalStateException, the error is published for a dialog instead. Dismissing that
 * dialog resets the error and fires the close effect, and the close button fires the same effect.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType

class CartOverviewViewModel(
    appSettingsStorage: AppSettingsStorage,
    private val cartUseCase: CartUseCase
) : SharedViewModel() {

    val cartItems: Subject<List<CartItem>> = Subject(listOf())
    /**
     * The locale is captured once, when the view model is created.
     */
    val catalogLocale: Subject<String> = Subject(appSettingsStorage.getUnsafe().catalogLocale)
    val mainErrorDialogType: Subject<MainErrorType> = Subject(MainErrorType.None)
    val closeScreen: Effect<Unit> = Effect()

    /**
     * Uses the shared settings storage and cart use case
     */
    constructor(): this(SharedAppSettingsStorage, SharedCartUseCase)

    init {
        loadCartItems()
    }

    private fun loadCartItems() {
        try {
            // A missing local cart gives an empty list, so the screen shows no items rather than
            // an error.
            val cartItems: List<CartItem> = cartUseCase.getLocalCart()?.cartItemList ?: listOf()
            this.cartItems.value = cartItems
        } catch (e: IllegalStateException) {
            mainErrorDialogType.value = MainEcommerceErrorType(e)
        }
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
        closeScreen.value = Unit
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }
}
