/*
 * Defines the kinds of condition that gate a review prompt: a minimum delay since the last
 * request, a named counter with a threshold, a named flag, and a group splitting other conditions
 * into enabled and disabled lists. Two preset objects bundle ready-made sets.
 */
package com.vellavik.multiplatform.service.review.conditions

import kotlin.collections.listOf
import kotlin.time.Duration.Companion.days

sealed interface InAppReviewCondition {
    val name: String

    data class LastRequest(val delayMs: Long) : InAppReviewCondition {
        /**
         * The name is fixed, so every LastRequest shares one name and therefore one storage key.
         */
        override val name = "last_request"
    }

    data class Counter(override val name: String, val times: Long): InAppReviewCondition

    data class Enabled(override val name: String): InAppReviewCondition

    data class Conditional(
        override val name: String,
        val enabled: List<InAppReviewCondition> = emptyList(),
        val disabled: List<InAppReviewCondition> = emptyList()
    ): InAppReviewCondition

    object OrderApp {
        val purchaseMade = Enabled("purchase_made")
        val addedToWishlist = Enabled("added_to_wishlist")
        val wishlistOpened = Counter("wishlist_opened", 3)
        val ecommerceCondition = Conditional(
            "ecommerce_condition",
            enabled = listOf(purchaseMade),
            disabled = listOf(addedToWishlist, wishlistOpened)
        )
        /**
         * 122 days is 10,540,800,000 ms, beyond Int range, hence the Long field.
         */
        private val lastRequest = LastRequest(122.days.inWholeMilliseconds)

        /**
         * lastRequest is private, so all() is the only way to reach it.
         */
        fun all() = listOf(ecommerceCondition, lastRequest)
    }

    object WorkApp {
        val toolListOpened = Counter("tool_list_opened", 3)
        val anyToolAdded = Enabled("tool_added")
        private val lastRequest = LastRequest(122.days.inWholeMilliseconds)

        fun all() = listOf(toolListOpened, anyToolAdded, lastRequest)
    }
}
