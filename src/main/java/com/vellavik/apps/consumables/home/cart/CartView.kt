/*
 * Draws the cart from CartViewModel state and sends every tap back to the model. The model's
 * one-shot states open checkout, express checkout, login, registration, the catalog or a product
 * link. The cart, loading and error states decide what fills the loading layout. The bottom sheet,
 * the delete confirmation and the error dialog sit outside that layout, so they can appear over
 * any of its states. CartLine draws one entry and turns its stepper taps into quantity changes or
 * a removal request.
 */
package com.vellavik.apps.consumables.home.cart

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.cart.section.CartBottomSection
import com.vellavik.apps.consumables.home.cart.section.CartInviteBottomSheet
import com.vellavik.apps.consumables.home.compose.EcommerceAvailability
import com.vellavik.apps.consumables.home.compose.EcommerceEmptySection
import com.vellavik.apps.consumables.home.compose.EcommerceErrorSection
import com.vellavik.apps.consumables.pim.CatalogActivity
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.login.CommonLoginActivity
import com.vellavik.common.auth.registration.CommonRegistrationActivity
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.ecommerce.CommonCheckoutActivity
import com.vellavik.common.ecommerce.CommonExpressCheckoutActivity
import com.vellavik.common.ecommerce.compose.EcommerceCartItem
import com.vellavik.common.ecommerce.compose.EcommerceMultiErrorActionDialog
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

/**
 * The cart screen of [CartFragment]: the cart's lines (quantity, wish list, removal), its price
 * summary with the buy button, the empty and error states, and the screens its effects open.
 */
@Composable
fun CartView(model: CartViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Each effect below watches one model state and starts a screen from this context; the blocks
    // that use it receive that state's value, such as the registration argument or the product
    // link.
    StateTriggeredEffect(model.openCheckout) { context.startActivity(CommonCheckoutActivity.createIntent(context)) }
    StateTriggeredEffect(model.openExpressCheckout) {
        context.startActivity(CommonExpressCheckoutActivity.createIntent(context))
    }
    StateTriggeredEffect(model.showLoginScreen) { context.startActivity(CommonLoginActivity.createIntent(context)) }
    StateTriggeredEffect(model.showRegistrationScreen) {
        context.startActivity(CommonRegistrationActivity.createIntent(context, it))
    }
    StateTriggeredEffect(model.openCatalog) {
        context.startActivity(CatalogActivity.newInstance(context, R.string.pim_catalog_title))
    }
    // The product detail value is parsed as a URI and handed to whichever app handles ACTION_VIEW
    // for it, not to a screen of this app.
    StateTriggeredEffect(model.openProductDetail) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }

    // Read once per composition; null means no cart has arrived yet.
    val cart = model.cart.value
    CommonLoadingLayout(loading = model.loadingSubject.asState().value) {
        when {
            // The error branch is checked first, so an error or an unavailable cart hides even a
            // loaded cart. cartUnavailable is compared with true because it is nullable, and null
            // counts as available.
            model.errorStateVisible.value || model.cartUnavailable.value == true -> EcommerceErrorSection(
                iconRes = R.drawable.img_cart_empty,
                title = MR.strings.ecommerce_general_error_dialog_title,
                subtitle = MR.strings.ecommerce_general_error_dialog_subtitle,
                buttonText = MR.strings.action_try_again,
                onButtonClick = model::onTryAgainClick,
            )
            // With no cart and no error, the loading layout stays empty until the cart arrives.
            cart == null -> Unit
            cart.cartItemList.isEmpty() -> EcommerceEmptySection(
                iconRes = R.drawable.img_cart_empty,
                title = MR.strings.ecommerce_empty_cart_title,
                description = MR.strings.ecommerce_empty_cart_subtitle,
                onEmptyClick = model::onEmptyClick,
            )
            else -> Column(Modifier.fillMaxSize()) {
                // weight(1f) gives the list all the height the bottom section leaves free, so the
                // section stays at the bottom and the list scrolls above it.
                LazyColumn(Modifier.weight(1f).padding(horizontal = CommonTheme.spacings.space200)) {
                    // Rows are keyed by line id so each row keeps its state when lines are removed
                    // or reordered; ids must be unique within the cart, since LazyColumn rejects
                    // duplicate keys.
                    items(cart.cartItemList, key = { it.id }) { item -> CartLine(item, model) }
                }
                // The stock shortage lists go to the bottom section along with the cart, and its
                // button tap goes back to the model.
                CartBottomSection(
                    cart = cart,
                    region = model.region.value,
                    itemsNotInStock = model.itemsNotInStock.value,
                    quantitiesNotAvailable = model.quantitiesNotAvailable.value,
                    onButtonClick = model::onButtonClick,
                )
            }
        }
    }

    // Compared with true because the state is nullable; null or false shows no sheet.
    if (model.showBottomSheet.value == true) {
        CommonDialogWindow(show = true, onDismiss = model::onBottomSheetDismiss) {
            CartInviteBottomSheet(
                onLoginClick = model::onLoginClick,
                onRegisterClick = model::onRegistrationClick,
                onOrderClick = model::onCheckoutOpen,
                onCloseClick = model::onBottomSheetDismiss,
            )
        }
    }
    // This state holds the line to delete rather than a flag: null hides the dialog, and a line
    // shows the dialog for that line.
    val toDelete = model.deleteConfirmationDialogVisible.value
    CommonDialogWindow(show = toDelete != null, onDismiss = model::onDeleteConfirmationDialogDismiss) {
        // The title falls back from productName to name, then to an empty string.
        CommonDialog(
            title = toDelete?.productName ?: toDelete?.name.orEmpty(),
            subtitle = localizedStringResource(R.string.cart_delete_item_subtitle),
            primaryNegativeButton = DialogButton(localizedStringResource(MR.strings.action_delete)) {
                // Deletes the line held when the dialog was composed, which is the one named in
                // its title.
                model.onDeleteClick(toDelete)
            },
            secondaryButton = DialogButton(
                localizedStringResource(MR.strings.action_cancel),
                model::onDeleteConfirmationDialogDismiss,
            ),
        )
    }
    // This dialog is always composed, and the error type decides what it shows. Try again closes
    // the dialog first, then retries the same way as the error section's button.
    EcommerceMultiErrorActionDialog(
        errorType = model.mainErrorDialogType.value,
        onTryAgainClick = {
            model.onMainErrorDialogDismiss()
            model.onTryAgainClick()
        },
        onDismissClick = model::onMainErrorDialogDismiss,
    )
}

/**
 * One cart line: the line as the checkout shows it, its availability, the wish list toggle and the
 * quantity stepper; going below one asks to remove the line.
 */
@Composable
private fun CartLine(item: CartItem, model: CartViewModel) {
    // A line counts as wished for when its skuId appears in the shopping list; that list is
    // scanned once per line on each recomposition.
    val inWishList = model.shoppingListItems.value.any { it.skuId == item.skuId }
    Column(Modifier.fillMaxWidth().clickable { model.onItemClick(item) }) {
        EcommerceCartItem(item = item, region = model.region.value)
        EcommerceAvailability(availability = item.availability, ecommerceEnabled = true)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes the current membership so the model can tell adding from removing.
            TextButton(onClick = { model.onWishListSelect(inWishList, item.skuId) }) {
                Text(localizedStringResource(if (inWishList) R.string.cart_wishlist_remove else R.string.cart_wishlist_add))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // At quantity 1 the minus button asks to confirm removal instead of setting 0; at
                // 3 it sets 2.
                TextButton(onClick = {
                    if (item.quantity > 1) model.onQuantitySelect(item.id, item.quantity - 1)
                    else model.onDeleteConfirmationShow(item)
                }) { Text("−") }
                Text(item.quantity.toString(), style = CommonTheme.typography.bold100Copy)
                // Plus sends quantity + 1, and no upper limit is checked here.
                TextButton(onClick = { model.onQuantitySelect(item.id, item.quantity + 1) }) { Text("+") }
            }
        }
    }
}
