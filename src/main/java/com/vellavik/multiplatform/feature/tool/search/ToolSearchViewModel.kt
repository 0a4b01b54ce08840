package com.vellavik.multiplatform.feature.tool.search

/**
 * Delay in milliseconds applied to search input.
 */
private const val SEARCH_THROTTLE_TIME_MS = 300L
