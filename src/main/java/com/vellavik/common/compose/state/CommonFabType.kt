/*
 * Describes each floating action button variant by a drawable resource, a FabDrawableState target
 * and a content description string. Add, Scan and SecondaryAdd are data objects, so there is one
 * shared instance of each. Next, ScrollDown and Confirm are plain classes, so each construction is
 * a distinct, reference-compared value. all() returns five variants and leaves out SecondaryAdd.
 */
package com.vellavik.common.compose.state

import com.vellavik.common.R
import com.vellavik.common.compose.FabDrawableState

sealed interface CommonFabType {

    val drawableRes: Int
    val targetState: FabDrawableState
    val contentDescription: String

    data object Add: CommonFabType {
        override val drawableRes = R.drawable.ic_add
        override val targetState = FabDrawableState.Default
        override val contentDescription = "Add"
    }

    data object Scan : CommonFabType {
        override val drawableRes = R.drawable.ic_scan
        override val targetState = FabDrawableState.Default
        override val contentDescription = "Scan"
    }

    /**
     * Without an equals override, Next() != Next(), so code comparing FAB types by equality treats
     * every instance as a new value.
     */
    class Next : CommonFabType {
        override val drawableRes: Int = R.drawable.ic_arrow_next
        override val targetState: FabDrawableState = FabDrawableState.Next
        override val contentDescription: String = "Next"
    }

    class ScrollDown : CommonFabType {
        /**
         * Uses the same arrow drawable as Next and differs only in its targetState.
         */
        override val drawableRes: Int = R.drawable.ic_arrow_next
        override val targetState: FabDrawableState = FabDrawableState.ScrollDown
        override val contentDescription: String = "ScrollDown"
    }

    class Confirm : CommonFabType {
        override val drawableRes: Int = R.drawable.ic_confirm
        override val targetState: FabDrawableState = FabDrawableState.Default
        override val contentDescription: String = "Confirm"
    }

    /**
     * Shares Add's drawable, state and description, so only its type tells the two apart.
     */
    data object SecondaryAdd : CommonFabType {
        override val drawableRes = R.drawable.ic_add
        override val targetState = FabDrawableState.Default
        override val contentDescription = "Add"
    }

    companion object {
        /**
         * Builds fresh instances of the class-based variants on every call.
         */
        fun all(): List<CommonFabType> = listOf(Add, Next(), ScrollDown(), Confirm(), Scan)
    }
}
