/*
 * Holds two flags for a fragment transition: slide-in and reverse.
 */
package com.vellavik.common.extension

data class CustomFragmentTransition(
    val slideIn: Boolean,
    val isReverse: Boolean
)
