/*
 * Holds the state for a cart review screen. Compose states are seeded from the locally stored cart
 * and the app settings, then kept in step with the cart stream collected in init. User actions
 * (terms checkbox, warranty toggle, promo code entry and removal, legal links) call the cart or
 * web-view use cases through the base class's launch. Failures from the promo code save go into
 * promoCodeStatus, and failures from the other actions go into mainErrorDialogType. One-off
 * outputs, such as a URL to open or an input-field error, go through effect holders rather than
 * plain state.
 */
package com.vellavik.common.ecommerce.review_cart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import io.github.aakira.napier.Napier
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReviewCartViewModel @Inject constructor(
    appSettingsStorage: AppSettingsStorage,
    private val cartUseCase: CartUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
) : BaseViewModel() {

    /**
     * Starts from the local cart so the screen has content before the first emission, and is then
     * replaced by each observed cart.
     */
    val cart: MutableState<Cart?> = mutableStateOf(cartUseCase.getLocalCart())
    val vat: MutableState<PriceFormat?> = mutableStateOf(null)
    val region = mutableStateOf(Region(appSettingsStorage.getUnsafe().catalogLocale))
    val termsCheckboxState = mutableStateOf(CheckboxValue.Default)
    /**
     * Recomputes whenever termsCheckboxState changes and is true only for Selected, so Default or
     * any other value keeps the button disabled.
     */
    val buttonEnabled = derivedStateOf { termsCheckboxState.value == CheckboxValue.Selected }
    val warrantyCheck = mutableStateOf(false)
    val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)

    val ecommerceV2Enabled =
        mutableStateOf(appSettingsStorage.getUnsafe().features.legacyEcommerce.supportV2)

    val promoCode = mutableStateOf("")
    val promoCodeStatus = mutableStateOf<PromoCodeStatus?>(null)
    val showWebLink = mutableEffectOf<String?>()
    val promoCodeInputFieldTextState = mutableEffectOf<InputFieldTextState?>()

    init {
        cartUseCase.observeCart().onEach { cart ->
            warrantyCheck.value = cart.automaticWarrantyRequested
            this.cart.value = cart
            // VAT is the difference of the two totals, using the currency of the with-tax total
            // only. For example, 120.00 with tax minus 100.00 without tax gives 20.00.
            vat.value = PriceFormat(
                (cart.totalPriceWithTax.amount - cart.totalPriceWithoutTax.amount),
                cart.totalPriceWithTax.currency
            )
            // Recomputed on every emission, so it replaces any NotAccepted or null value set
            // locally by the promo handlers.
            promoCodeStatus.value = PromoCodeStatus.from(cart.cartDiscountCode?.status)
        }.launchIn(viewModelScope)
    }

    fun onTermsCheckChange(checkboxValue: CheckboxValue) {
        termsCheckboxState.value = checkboxValue
    }

    fun onLinkClick(webView: WebViewName) {
        // The URL depends on the region's catalog locale, which is read at the time of the click.
        launch(block = {
            showWebLink.value = getWebViewUseCase.getWebViewUrl(webView, region.value.catalogLocale)
        }, onError = { e ->
            mainErrorDialogType.value = MainEcommerceErrorType(e)
        })
    }

    fun onWarrantyCheckChange(isChecked: Boolean) {
        // warrantyCheck changes only after setAutomaticWarranty returns without throwing, so a
        // failed call leaves the toggle unchanged and shows the error dialog instead.
        launch(block = {
            cartUseCase.setAutomaticWarranty(isChecked)
            warrantyCheck.value = isChecked
        }, onError = { e ->
            mainErrorDialogType.value = MainEcommerceErrorType(e)
        }, loading = loadingSubject)
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onPromoSaveClick() {
        // An empty code never reaches the service and only flags the field. A code made only of
        // spaces is not empty, so it is sent.
        if (promoCode.value.isEmpty()) {
            promoCodeInputFieldTextState.value = InputFieldTextState.Error
        } else {
            launch(block = {
                cartUseCase.setDiscountCode(promoCode.value)
            }, onError = { e ->
                // Falls back to an explicit tag if logging without one fails
                try {
                    Napier.e("An error occurred", e)
                } catch (loggingError: Throwable) {
                    Napier.e("An error occurred", e, tag = "SharedLogger")
                }
                promoCodeStatus.value = PromoCodeStatus.NotAccepted
            }, loading = loadingSubject)
        }
    }

    fun onPromoRemoveClick() {
        // When the cart has no discount code id, the block does nothing and no removal call is
        // made.
        launch(block = {
            cart.value?.cartDiscountCode?.id?.let { id ->
                cartUseCase.removeDiscountCode(id)
            }
        }, onError = { e ->
            mainErrorDialogType.value = MainEcommerceErrorType(e)
        }, loading = loadingSubject)
    }

    fun onPromoCodeTextChange(code: String) {
        // Typing clears both the previous status and the field error, so stale feedback disappears
        // until the next save.
        promoCode.value = code
        promoCodeStatus.value = null
        promoCodeInputFieldTextState.value = InputFieldTextState.Default
    }
}
