package com.vellavik.apps.consumables.order

import com.vellavik.apps.consumables.dealers.viewmodels.DealersItem
import com.vellavik.apps.consumables.order.models.Order
import com.vellavik.apps.consumables.order.models.OrderAddress
import com.vellavik.apps.consumables.order.models.OrderItem
import com.vellavik.apps.consumables.order.models.OrderRecipient
import com.vellavik.apps.consumables.order.models.OrderSender
import com.vellavik.apps.consumables.order.models.UserData
import com.vellavik.apps.consumables.preferences.OrderPreferences
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem
import com.vellavik.apps.consumables.utils.DateHelper
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Builds orders from shopping list items, has the backend render them as PDF and keeps the
 * recently used dealer, the sender's data and the warning flags.
 */
class OrderService(
    private val orderPreferences: OrderPreferences,
    private val authStateService: AuthStateService,
    private val god: God,
    private val orderService: VellavikOrderService,
) {

    /**
     * The order with its items, the comment, the recipient (null unless sent by email), the
     * sender and the type ("order" or "offer").
     */
    fun createOrder(
        items: List<ShoppingListViewItem>,
        comment: String?,
        recipient: DealersItem?,
        userData: UserData?,
        orderType: String,
    ): Single<Order> = Single.fromCallable {
        Order(
            items.map { OrderItem(it.productName, it.productNumber, it.quantity, it.subtitle) },
            comment,
            recipient?.let {
                OrderRecipient(
                    null, it.name, null,
                    OrderAddress(it.streetAndHouseNumber, null, null, it.postalCode, it.city, it.region, it.country),
                    it.mail, it.phone,
                )
            },
            userData?.let {
                OrderSender(
                    it.title, null, listOfNotNull(it.givenname, it.surname).joinToString(" ").trim(),
                    OrderAddress(it.street, it.houseNumber, it.houseNumberSupplement, it.zip, it.city, it.region, it.country),
                    it.email, it.phone, it.customerNumber, it.commissionNumber,
                )
            },
            orderType,
            god.userCulture,
            DateHelper.getCurrentTimeAsOffsetTimeStamp(),
        )
    }

    fun generatePDFForOrder(order: Order): Single<ResponseBody> =
        authStateService.withFreshTokens(orderService.generatePdf(order))

    fun getRecentlyUsedDealerId(): String? = orderPreferences.dealerId

    fun saveRecentlyUsedDealerId(dealerId: String?) = orderPreferences.saveDealerId(dealerId)

    fun getRecentlyUsedSenderValues(): UserData? = orderPreferences.userData

    fun saveRecentlyUsedSenderValues(userData: UserData) = orderPreferences.saveUserData(userData)

    fun shouldShowWarningDialog(): Boolean = orderPreferences.showOrderWarningDialog

    fun suppressWarningDialog() = orderPreferences.saveShowOrderWarningDialog(false)

    fun shouldShowWarningScreen(): Boolean = orderPreferences.showOrderWarningScreen

    fun suppressWarningScreen() = orderPreferences.saveShowOrderWarningScreen(false)

    /**
     * Forgets the signed-in user's sender data and dealer.
     */
    fun performLogout() {
        orderPreferences.removeUserData()
        orderPreferences.saveDealerId(null)
    }
}
