/*
 * Turns a DiscountStatus into a promo code outcome, each outcome carrying an optional string
 * resource for the message to show.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

/**
 * Only MatchesCart has a null label, so a null label means there is no error message to show.
 */
enum class PromoCodeStatus(val label: StringResource?) {
    MatchesCart(label = null),
    NotAccepted(label = MR.strings.ecommerce_code_not_accepted),
    Undefined(label = MR.strings.ecommerce_code_undefined_error),
    NotActive(label = MR.strings.ecommerce_code_not_active_error),
    NotValid(label = MR.strings.ecommerce_code_not_valid_error),
    DoesNotMatchCart(label = MR.strings.ecommerce_code_does_not_match_cart_error),
    MaxApplicationReached(label = MR.strings.ecommerce_code_max_application_reached_error);

    companion object {
        /**
         * Maps each DiscountStatus case to the entry of the same name; because the when is an
         * expression, it must cover every case.
         */
        fun from(status: DiscountStatus?): PromoCodeStatus {
            return when(status) {
                DiscountStatus.Undefined ->
                    Undefined
                DiscountStatus.NotActive ->
                    NotActive
                DiscountStatus.NotValid ->
                    NotValid
                DiscountStatus.MatchesCart ->
                    MatchesCart
                DiscountStatus.DoesNotMatchCart ->
                    DoesNotMatchCart
                DiscountStatus.MaxApplicationReached ->
                    MaxApplicationReached
                // A missing status is treated as MatchesCart, so null input produces no error
                // label.
                null ->
                    MatchesCart
            }
        }
    }
}
