/*
 * Shows a finished order's confirmation data and, as soon as it is created, asks the cart use case
 * to fetch the remote cart again; closing only emits an effect.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase

class OrderConfirmationViewModel(
	orderConfirmationData: OrderConfirmationData,
	private val cartUseCase: CartUseCase = SharedCartUseCase
) : SharedViewModel() {

	val orderConfirmationData = Subject(orderConfirmationData)

	val closeScreen = Effect<Unit>()

	init {
		refreshCart()
	}

	fun onCloseClick() {
		closeScreen.value = Unit
	}

	private fun refreshCart() {
		launch({
			// The fetched cart is not used here, and a failure is only logged, so the confirmation
			// screen is unaffected either way.
			cartUseCase.getRemoteCart()
		}, { throwable ->
			SharedLogger.e("Failed to get new remote cart after successful order.", throwable)
		})
	}
}
