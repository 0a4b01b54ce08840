/*
 * Ties the shipping step into checkout. The route builder registers the destination and hands the
 * shared checkout view model to the screen, which pairs it with its own step view model. The
 * shared FAB click flows down to the step, which decides whether to advance, and the step's
 * go-ahead flows back up to the checkout view model. The option list comes from checkout, while
 * the selection, loading flag and errors come from the step.
 */
package com.vellavik.common.ecommerce.shipping

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.payment.PaymentSelectionScreen
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.ecommerce.section.ShippingOptionListSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * The shipping step of the checkout graph, between the delivery details and the payment.
 */
object ShippingOptionScreen : RouteNavigation {

    override val route: String = CheckoutNavigation.ShippingOption.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // The lambdas tell slideIn and slideOut whether the other end of the transition is the
        // payment screen.
        builder.composable(
            route = route,
            enterTransition = { slideIn { initialState.destination.route == PaymentSelectionScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == PaymentSelectionScreen.route } },
        ) {
            // The checkout view model is the hosting activity's, shared by every step.
            val viewModel = viewModel<CommonCheckoutViewModel>(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
            // The step view model defaults to hiltViewModel, which scopes it to this destination's
            // back stack entry rather than to the activity.
            ShippingOptionScreen(viewModel)
        }
    }
}

/**
 * Lists the shipping options the checkout loaded; the FAB moves on once the cart has one.
 */
@Composable
fun ShippingOptionScreen(
    commonCheckoutViewModel: CommonCheckoutViewModel,
    viewModel: ShippingOptionViewModel = hiltViewModel()
) {
    // The FAB belongs to checkout; its clicks are forwarded here so the step view model decides
    // whether the flow may advance.
    StateTriggeredEffect(commonCheckoutViewModel.onFabClick) {
        viewModel.onFabClick()
    }
    StateTriggeredEffect(viewModel.goToNextStep) {
        commonCheckoutViewModel.onGoToNextStep()
    }
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onDismiss = viewModel::onMainErrorDialogDismiss
    )
    EcommerceLoadingLayout(viewModel.loadingSubject.asState().value) {
        CheckoutContentSection(
            title = localizedStringResource(MR.strings.ecommerce_shipping),
        ) {
            // Options are checkout's list, the highlighted one is the step's copy of the cart's
            // option, and a pick goes to the step view model.
            ShippingOptionListSection(
                shippingOptionList = commonCheckoutViewModel.shippingOptionList.value,
                shippingOption = viewModel.shippingOption.value,
                region = viewModel.region.value,
                onShippingOptionSelect = viewModel::onShippingOptionSelect,
            )
        }
    }
}
