package com.vellavik.common.ecommerce.service

/**
 * Implementations keep the key and apply it when initialize is called.
 */
interface StripeService {
    /**
     * Initialise stripe with the right key.
     */
    fun initialize()
}
