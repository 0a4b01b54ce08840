/*
 * Shares one DefaultCartUseCase as a singleton through CartUseCase delegation.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

object SharedCartUseCase : CartUseCase by DefaultCartUseCase()
