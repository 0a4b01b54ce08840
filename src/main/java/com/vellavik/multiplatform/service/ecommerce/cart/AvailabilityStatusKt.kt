/*
 * Turns the serialized AvailabilityStatusResponse into the cart's own AvailabilityStatus, and the
 * JvmName annotation sets the class name that Java callers use for this top-level function.
 */
@file:JvmName("AvailabilityStatusKt")

package com.vellavik.multiplatform.service.ecommerce.cart

import kotlin.jvm.JvmName

/**
 * This exhaustive when has no else branch, so adding a constant to AvailabilityStatusResponse
 * stops compilation here until that constant is mapped. For example, SoonAvailable maps to
 * SoonAvailable.
 */
fun AvailabilityStatus(availabilityStatus: AvailabilityStatusResponse) = when (availabilityStatus) {
    AvailabilityStatusResponse.InStock -> AvailabilityStatus.InStock
    AvailabilityStatusResponse.OutOfStock -> AvailabilityStatus.OutOfStock
    AvailabilityStatusResponse.Unknown -> AvailabilityStatus.Unknown
    AvailabilityStatusResponse.PartiallyAvailable -> AvailabilityStatus.PartiallyAvailable
    AvailabilityStatusResponse.NotSellable -> AvailabilityStatus.NotSellable
    AvailabilityStatusResponse.SoonAvailable -> AvailabilityStatus.SoonAvailable
}
