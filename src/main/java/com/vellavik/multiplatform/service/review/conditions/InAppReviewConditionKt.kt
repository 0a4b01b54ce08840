/*
 * Builds a storage key from a condition's name; "tool_added" gives "key.condition-tool_added", so
 * equal names share a key.
 */
@file:JvmName("InAppReviewConditionKt")

package com.vellavik.multiplatform.service.review.conditions

val InAppReviewCondition.key: String
    get() = "key.condition-$name"
