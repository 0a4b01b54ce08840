package com.vellavik.common.ecommerce.compose

/**
 * Aggregated style for price cell text.
 */
enum class PriceCellStyle { FullBold, HalfBold, Small, Normal }
