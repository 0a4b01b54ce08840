/*
 * Builds analytics events for e-commerce actions, each data class handing a fixed event name and
 * its data to a supertype when it is constructed. Cart-based events extend LegacyCartItemEvent and
 * pass named options such as payment method, shipping option, custom item lists or flags.
 * Single-product events extend Event directly, with an items bundle built by SingleItemEventType.
 * ViewItemList builds its bundle inline from a list.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

object LegacyEcommerceEvent {

	/**
	 * Picks the bundle by which inputs are present. With both a cart and a cart item, the item's
	 * position comes from indexOf in the cart's item list (-1 if absent), and the index argument
	 * is ignored. Otherwise a product model alone yields one item at the given index. With
	 * neither, the bundle has an empty list. All callers in this object pass a null cart, so only
	 * the last two branches run from here.
	 */
	private fun SingleItemEventType(
			cart: Cart?,
			cartItem: CartItem?,
			productModel: EcommerceProductModel?,
			index: Int?
	): EventType {
		return if (cart != null && cartItem != null) EventType.Bundle(
				key = "items",
				valueList = listOf(
						ItemEventTypeList(
								EcommerceItem(
										cart = cart,
										cartItem = cartItem,
										index = cart.cartItemList.indexOf(cartItem),
										productModelList = productModel?.let { listOf(it) }
								)
						)
				)
		)
		else productModel?.let {
			EventType.Bundle(
					key = "items",
					valueList = listOf(
							ItemEventTypeList(
									EcommerceItem(
											productModel = it,
											index = index
									)
							)
					)
			)
		} ?: EventType.Bundle(
				key = "items",
				valueList = emptyList()
		)
	}

	/**
	 * Passes the payment method but no shipping option or shipping flag.
	 */
	data class AddPaymentInfo(
			val paymentMethod: PaymentMethodType,
			override val cart: Cart,
			override val productModelList: List<EcommerceProductModel>?
	) : LegacyCartItemEvent(
			eventName = "add_payment_info",
			cart = cart,
			productModelList = productModelList,
			paymentMethodType = paymentMethod
	)

	/**
	 * Passes the chosen shipping type together with setShipping = true.
	 */
	data class AddShippingInfo(
			val shippingType: ShippingOptionType,
			override val cart: Cart,
			override val productModelList: List<EcommerceProductModel>?
	) : LegacyCartItemEvent(
			eventName = "add_shipping_info",
			cart = cart,
			productModelList = productModelList,
			shippingOptionType = shippingType,
			setShipping = true
	)

	/**
	 * The added items go in as customCartItemList, separate from the cart itself.
	 */
	data class AddToCart(
			override val cart: Cart,
			val cartItemList: List<CartItem>,
			override val productModelList: List<EcommerceProductModel>?
	) : LegacyCartItemEvent(
			eventName = "add_to_cart",
			cart = cart,
			productModelList = productModelList,
			customCartItemList = cartItemList
	)

	/**
	 * Uses a fixed index of 0. A null product gives an empty items bundle.
	 */
	data class AddToWishlist(
			val productModel: EcommerceProductModel?
	) : Event(
			"add_to_wishlist",
			SingleItemEventType(
					cart = null,
					cartItem = null,
					productModel = productModel,
					index = 0
			)
	)

	/**
	 * Passes only the event name, cart and products, positionally.
	 */
	data class BeginCheckout(
			override val cart: Cart,
			override val productModelList: List<EcommerceProductModel>?
	) : LegacyCartItemEvent("begin_checkout", cart, productModelList)

	/**
	 * Shipping type is read from the cart itself, so a cart without a shipping option sends none;
	 * this and AddShippingInfo are the only events here that set setShipping.
	 */
	data class Purchase(
			override val cart: Cart,
			override val productModelList: List<EcommerceProductModel>?,
			val paymentMethod: PaymentMethodType?
	) : LegacyCartItemEvent(
			eventName = "purchase",
			cart = cart,
			productModelList = productModelList,
			paymentMethodType = paymentMethod,
			shippingOptionType = cart.shippingOption?.type,
			setShipping = true,
			setTransactionId = true
	)

	/**
	 * Wraps the single removed item in a one-element list. A null product model yields a null
	 * productModelList, not an empty list.
	 */
	data class RemoveFromCart(
			override val cart: Cart,
			val cartItem: CartItem,
			val productModel: EcommerceProductModel?
	) : LegacyCartItemEvent(
			eventName = "remove_from_cart",
			cart = cart,
			customCartItemList = listOf(cartItem),
			productModelList = productModel?.let { listOf(it) }
	)

	/**
	 * Passes the caller's index through. If productModel is null, the index is dropped and the
	 * bundle is empty.
	 */
	data class SelectItem(
			val productModel: EcommerceProductModel?,
			val index: Int
	) : Event("select_item",
			SingleItemEventType(
					cart = null,
					cartItem = null,
					productModel = productModel,
					index = index
			))

	data class ViewCart(
			override val cart: Cart,
			override val productModelList: List<EcommerceProductModel>?
	) : LegacyCartItemEvent(
			eventName = "view_cart",
			cart = cart,
			productModelList = productModelList
	)

	/**
	 * Passes no index. A null product gives an empty items bundle.
	 */
	data class ViewItem(
			val productModel: EcommerceProductModel?
	) : Event(
			"view_item",
			SingleItemEventType(
					cart = null,
					cartItem = null,
					productModel = productModel,
					index = null
			)
	)

	/**
	 * mapIndexed numbers items by list position, so three products get indexes 0, 1 and 2. An
	 * empty list gives an empty bundle.
	 */
	data class ViewItemList(
			val productModelList: List<EcommerceProductModel>
	) : Event(
			"view_item_list",
			EventType.Bundle(
					key = "items",
					valueList = productModelList.mapIndexed { index, productModel ->
						ItemEventTypeList(
								EcommerceItem(
										productModel = productModel,
										index = index
								)
						)
					}
			)
	)
}
