/*
 * Lists the empty-field styles, each with the localized label that EcommerceEmpty shows for it.
 */
package com.vellavik.common.ecommerce.compose

import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

enum class EcommerceEmptyStyle(val text: StringResource) {
    Payment(MR.strings.ecommerce_no_payment_option),
    MissingPhoneNumber(MR.strings.ecommerce_add_missing_information),
    SameAsShipping(MR.strings.ecommerce_same_as_shipping)
}
