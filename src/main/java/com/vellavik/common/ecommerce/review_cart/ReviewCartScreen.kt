/*
 * Registers the review-cart destination and renders the checkout review page from two view models:
 * a checkout model shared through the hosting activity and a per-destination model from Hilt. The
 * stateful ReviewCartScreen reads state from both models, starts the side effects, works out
 * whether the pay button is enabled and passes plain values and callbacks to ReviewCartContent.
 * ReviewCartContent lays out the cart summary, addresses, shipping, payment, prices, promo code,
 * optional warranty, legal checkboxes and pay section in a fixed top-to-bottom order inside a
 * loading layout. No content is drawn while the cart is still null. A preview renders the content
 * with mock data.
 */
package com.vellavik.common.ecommerce.review_cart

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromRight
import com.vellavik.common.app.animations.slideOutToRight
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.payment.PaymentSelectionScreen
import com.vellavik.multiplatform.MR
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonAnchor
import com.vellavik.common.compose.CommonDivider
import com.vellavik.common.compose.DividerStyle
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.ResetAnchorEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.CommonCheckboxState
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.LocalCommonAnchorState
import com.vellavik.common.compose.state.LocalCommonScrollDownState
import com.vellavik.common.compose.state.rememberCommonAnchorState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberUpdatedCheckboxState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.BaseCommonCheckoutViewModel
import com.vellavik.common.ecommerce.CheckoutBottomSheetType
import com.vellavik.common.ecommerce.compose.EcommerceDiscountItem
import com.vellavik.common.ecommerce.compose.EcommerceDiscountItemStyle
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartAddressSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartLegalSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartPaySection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartPaymentSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartPriceSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartShippingSection
import com.vellavik.common.ecommerce.review_cart.section.ReviewCartWarrantySection
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.region.Region
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockCart
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockPriceFormat
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import dev.icerock.moko.resources.StringResource

/**
 * Navigation entry for the review step; buildNavGraph registers this object's route with its enter
 * and exit animations.
 */
object ReviewCartScreen : RouteNavigation {
    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = { slideInFromRight() },
            exitTransition = {
                if (targetState.destination.route == PaymentSelectionScreen.route) {
                    slideOutToRight()
                } else {
                    null
                }
            }
        ) {
            // Scoped to the hosting activity rather than to the back stack entry
            ReviewCartScreen(
                commonCheckoutViewModel = viewModel<CommonCheckoutViewModel>(
                    viewModelStoreOwner = LocalContext.current as AppCompatActivity
                ),
                screenTitle = MR.strings.ecommerce_review_cart_title
            )
        }
    }

    /**
     * Read by buildNavGraph as the destination key, so it must match the route other screens
     * navigate to.
     */
    override val route = CheckoutNavigation.ReviewCart.route
}

/**
 * Stateful entry point that maps every UI event to a call on one of the two models. The checkout
 * model is a parameter so the caller can pass the activity-scoped instance, while model defaults
 * to the Hilt instance for this destination.
 */
@Composable
fun ReviewCartScreen(
    commonCheckoutViewModel: BaseCommonCheckoutViewModel,
    screenTitle: StringResource,
    model: ReviewCartViewModel = hiltViewModel()
) {
    // Forwards the shared FAB trigger to the checkout model's scroll-down handler, so the FAB
    // scrolls this screen.
    StateTriggeredEffect(commonCheckoutViewModel.onFabClick) {
        commonCheckoutViewModel.onScrollDownClick()
    }

    // A web link requested through onLinkClick is opened in a browser, and a failed launch is
    // reported back to the model.
    LaunchInBrowserEffect(model.showWebLink, model::onWebLinkLaunchFail)

    // The dialog type comes from the model, and dismissing the dialog calls back into that same
    // model.
    CommonMainErrorDialog(model.mainErrorDialogType.value, model::onMainErrorDialogDismiss)

    // One scroll state is shared by the scroll-down effect and the content column, so a
    // scroll-down request moves the column the user sees.
    val scrollState = rememberScrollState()

    // The scroll-down state comes from a composition local provided above this screen, not from
    // either view model.
    val commonScrollDownState = LocalCommonScrollDownState.current
    ScrollDownEffect(commonScrollDownState, scrollState)

    // The same anchor state is placed just before the pay section by CommonAnchor in the content.
    val commonAnchorState = LocalCommonAnchorState.current
    ResetAnchorEffect(commonAnchorState)


    // The button needs the model's own flag and, when a phone number is mandatory, a non-empty
    // phone on the shipping address. A null cart, address or phone counts as missing. Example:
    // flag true, mandatory true, phone "" gives false; with mandatory false the result is true
    // whatever the phone is.
    val buttonEnabled = model.buttonEnabled.value &&
        (
            !commonCheckoutViewModel.phoneNumberMandatory.value ||
                model.cart.value?.shippingAddress?.phone?.isNotEmpty() == true
            )

    // The elvis return leaves the composable while the cart is null, so the content never receives
    // a missing cart. The effects above still run because they are composed before this call.
    ReviewCartContent(
        scrollState = scrollState,
        anchorState = commonAnchorState,
        title = screenTitle,
        cart = model.cart.value ?: return,
        paymentInfo = commonCheckoutViewModel.paymentInfo.value,
        vat = model.vat.value,
        subTotal = commonCheckoutViewModel.subTotal.value,
        region = model.region.value,
        loadingVisible = model.loadingSubject.asState().value,
        warrantyChecked = model.warrantyCheck.value,
        eligibleForWarranty = commonCheckoutViewModel.eligibleForWarranty.value,
        ecommerceV2Enabled = model.ecommerceV2Enabled.value,
        phoneNumberMandatory = commonCheckoutViewModel.phoneNumberMandatory.value,
        promoCodeStatus = model.promoCodeStatus.value,
        onEditShippingOptionClick = { commonCheckoutViewModel.onBottomSheetShow(CheckoutBottomSheetType.Shipping) },
        onEditPaymentMethodClick = { commonCheckoutViewModel.onBottomSheetShow(CheckoutBottomSheetType.Payment) },
        onEditShippingAddressClick = commonCheckoutViewModel::onEditShippingAddressClick,
        onEditBillingAddressClick = { commonCheckoutViewModel.onBottomSheetShow(CheckoutBottomSheetType.BillingAddress) },
        onCartClick = { commonCheckoutViewModel.onBottomSheetShow(CheckoutBottomSheetType.CartOverview) },
        onPromoSaveClick = model::onPromoSaveClick,
        onPromoRemoveClick = model::onPromoRemoveClick,
        onPolicyPageClick = { model.onLinkClick(WebViewName.PrivacyPolicy) },
        onBusinessTermsClick = { model.onLinkClick(WebViewName.BusinessTerms) },
        onWithdrawalTermsClick = { model.onLinkClick(WebViewName.Withdrawal) },
        onTermsCheckChange = model::onTermsCheckChange,
        onNewsletterCheckChange = commonCheckoutViewModel::onNewsletterCheckChange,
        onWarrantyCheckChange = model::onWarrantyCheckChange,
        onWarrantyInfoClick = { commonCheckoutViewModel.onBottomSheetShow(CheckoutBottomSheetType.Warranty) },
        onPromoCodeTextChange = model::onPromoCodeTextChange,
        buttonEnabled = buttonEnabled,
        termsCheckboxState = rememberUpdatedCheckboxState(model.termsCheckboxState.value),
        newsletterCheckboxState = rememberUpdatedCheckboxState(commonCheckoutViewModel.newsletterCheckboxState.value),
        promoCodeInputFieldState = rememberUpdatedCommonInputFieldState(model.promoCode.value, model.promoCodeInputFieldTextState)
    )
}

/**
 * Stateless layout that takes every value and callback as a parameter, so it can be previewed with
 * mock data and keeps no state apart from the state objects passed in.
 */
@Composable
private fun ReviewCartContent(
    scrollState: ScrollState,
    anchorState: CommonAnchorState,
    title: StringResource,
    cart: Cart,
    paymentInfo: PaymentInfo?,
    vat: PriceFormat?,
    subTotal: PriceFormat?,
    region: Region.Selected,
    termsCheckboxState: CommonCheckboxState,
    newsletterCheckboxState: CommonCheckboxState,
    promoCodeInputFieldState: CommonInputFieldState,
    loadingVisible: Boolean,
    warrantyChecked: Boolean,
    eligibleForWarranty: Boolean,
    ecommerceV2Enabled: Boolean,
    phoneNumberMandatory: Boolean,
    buttonEnabled: Boolean,
    promoCodeStatus: PromoCodeStatus?,
    onEditShippingOptionClick: () -> Unit,
    onEditPaymentMethodClick: () -> Unit,
    onEditShippingAddressClick: () -> Unit,
    onEditBillingAddressClick: () -> Unit,
    onCartClick: () -> Unit,
    onPromoSaveClick: () -> Unit,
    onPromoRemoveClick: () -> Unit,
    onPolicyPageClick: () -> Unit,
    onBusinessTermsClick: () -> Unit,
    onWithdrawalTermsClick: () -> Unit,
    onTermsCheckChange: (CheckboxValue) -> Unit,
    onNewsletterCheckChange: (CheckboxValue) -> Unit,
    onWarrantyCheckChange: (Boolean) -> Unit,
    onWarrantyInfoClick: () -> Unit,
    onPromoCodeTextChange: (String) -> Unit,
) {
    // Every section sits inside the loading layout, which is driven only by loadingVisible.
    EcommerceLoadingLayout(loadingVisible) {
        // The content section scrolls with the shared scroll state. The cart row shows
        // totalPriceWithTax minus the shipping option's price with tax, or minus 0.0 when no
        // option is set; for example, a total of 105.0 with 5.0 shipping shows 100.0. The delivery
        // block shows its placeholder only when the shipping address is null.
        CheckoutContentSection(
            title = title.localizedStringResource(),
            scrollState = scrollState,
        ) {
            // Cart
            ReviewCartSection(
                itemNumber = cart.totalItemsInCart,
                totalPrice = cart.totalPriceWithTax.copy(
                    amount = cart.totalPriceWithTax.amount - (cart.shippingOption?.priceWithTax?.amount ?: 0.0)
                ),
                region = region,
                onClick = onCartClick
            )

            // Addresses
            ReviewCartAddressSection(
                title = MR.strings.ecommerce_delivery_address.localizedStringResource(),
                emptyVisible = cart.shippingAddress == null,
                phoneNumberMandatory = phoneNumberMandatory,
                address = cart.shippingAddress,
                onEditAddressClick = onEditShippingAddressClick,
            )
            // The same shipping option price appears again in the price block as shippingPrice.
            ReviewCartShippingSection(
                shippingOption = cart.shippingOption,
                region = region,
                onEditShippingOptionClick = onEditShippingOptionClick
            )
            // Payment info comes from the shared checkout model, not from the cart.
            ReviewCartPaymentSection(
                info = paymentInfo,
                onEditPaymentMethodClick = onEditPaymentMethodClick
            )
            // The billing block shows its placeholder whenever billingAddress equals
            // shippingAddress, and that includes both being null. A phone number is never required
            // for billing.
            ReviewCartAddressSection(
                title = MR.strings.ecommerce_billing_address.localizedStringResource(),
                emptyVisible = cart.billingAddress == cart.shippingAddress,
                phoneNumberMandatory = false,
                address = cart.billingAddress,
                onEditAddressClick = onEditBillingAddressClick,
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
            // The price block below combines the cart's totals and promotion value with the
            // checkout model's subTotal and the screen model's VAT; both of those values are
            // nullable.
            CommonDivider(DividerStyle.ThinCenter)

            // Prices
            ReviewCartPriceSection(
                shippingPrice = cart.shippingOption?.priceWithTax,
                subTotal = subTotal,
                totalPriceWithTax = cart.totalPriceWithTax,
                totalPriceWithoutTax = cart.totalPriceWithoutTax,
                vatValue = vat,
                promotionValue = cart.promotionValueWithTax,
                region = region
            )
            CommonDivider(DividerStyle.BigFull)

            // Promo
            EcommerceDiscountItem(
                style = when (cart.cartDiscountCode) {
                    // With no discount code on the cart, the editable promo field is shown. Once
                    // the cart carries a code, the Applied style shows that code with a remove
                    // action. promoCodeStatus is passed to both styles.
                    null -> EcommerceDiscountItemStyle.NotApplied(
                        promoCodeInputFieldState = promoCodeInputFieldState,
                        promoCodeStatus = promoCodeStatus,
                        onPromoSaveClick = onPromoSaveClick,
                        onPromoCodeTextChange = onPromoCodeTextChange
                    )
                    else -> EcommerceDiscountItemStyle.Applied(
                        discountCode = cart.cartDiscountCode,
                        promoCodeStatus = promoCodeStatus,
                        region = region,
                        onPromoRemoveClick = onPromoRemoveClick
                    )
                }
            )
            CommonDivider(DividerStyle.BigFull)

            // The warranty block and its spacer appear only when the V2 flag and warranty
            // eligibility are both true. Otherwise the legal section follows the divider directly,
            // and it receives this content scope as contentScope.
            if (ecommerceV2Enabled && eligibleForWarranty) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
                // Warranty
                ReviewCartWarrantySection(
                    checked = warrantyChecked,
                    onCheckChanged = onWarrantyCheckChange,
                    onInfoClick = onWarrantyInfoClick
                )
            }

            // Legal
            ReviewCartLegalSection(
                contentScope = this,
                region = region,
                termsCheckboxState = termsCheckboxState,
                newsletterCheckboxState = newsletterCheckboxState,
                ecommerceV2Enabled = ecommerceV2Enabled,
                onPolicyPageClick = onPolicyPageClick,
                onBusinessTermsClick = onBusinessTermsClick,
                onWithdrawalTermsClick = onWithdrawalTermsClick,
                onTermsCheckChange = onTermsCheckChange,
                onNewsletterCheckChange = onNewsletterCheckChange
            )

            // Placing the anchor here marks the position just above the pay section;
            // ResetAnchorEffect in the stateful screen works on the same state.
            CommonAnchor(anchorState)
            // The pay section shows cart.totalPriceWithTax, which includes shipping, unlike the
            // cart row. It is enabled only by the buttonEnabled value computed in
            // ReviewCartScreen.
            ReviewCartPaySection(
                paymentInfo = paymentInfo,
                priceFormat = cart.totalPriceWithTax,
                buttonEnabled = buttonEnabled,
                selectedRegion = region
            )
        }
    }
}

/**
 * Renders the content with the mock cart and prices, a Klarna payment, V2 and warranty eligibility
 * switched on so the warranty block shows, and no-op callbacks.
 */
@Preview
@Composable
private fun ReviewCartContentPreview() {
    ReviewCartContent(
        scrollState = rememberScrollState(),
        anchorState = rememberCommonAnchorState(),
        title = MR.strings.ecommerce_review_cart_title,
        cart = MockCart.DEFAULT,
        paymentInfo = PaymentInfo.Klarna(""),
        vat = MockPriceFormat.DEFAULT,
        subTotal = MockPriceFormat.DEFAULT,
        region = Region.none(),
        termsCheckboxState = rememberUpdatedCheckboxState(),
        newsletterCheckboxState = rememberUpdatedCheckboxState(),
        promoCodeInputFieldState = rememberCommonInputFieldState(""),
        loadingVisible = false,
        warrantyChecked = true,
        eligibleForWarranty = true,
        ecommerceV2Enabled = true,
        phoneNumberMandatory = false,
        buttonEnabled = true,
        promoCodeStatus = PromoCodeStatus.MatchesCart,
        onEditShippingOptionClick = {},
        onEditPaymentMethodClick = {},
        onEditShippingAddressClick = {},
        onEditBillingAddressClick = {},
        onCartClick = {},
        onPolicyPageClick = {},
        onBusinessTermsClick = {},
        onWithdrawalTermsClick = {},
        onTermsCheckChange = {},
        onNewsletterCheckChange = {},
        onWarrantyCheckChange = {},
        onWarrantyInfoClick = {},
        onPromoCodeTextChange = {},
        onPromoSaveClick = {},
        onPromoRemoveClick = {}
    )
}
