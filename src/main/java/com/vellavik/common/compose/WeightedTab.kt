/*
 * Pairs a tab value with an integer weight, which defaults to 1.
 */
package com.vellavik.common.compose

data class WeightedTab<T>(val value: T, val weight: Int = 1)
