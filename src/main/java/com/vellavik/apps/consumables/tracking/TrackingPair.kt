/*
 * Sealed base for typed key-value parameters. Each subclass writes itself into a bundle, and the
 * overloaded of factories pick the subclass from the value's static type.
 */
package com.vellavik.apps.consumables.tracking

import android.os.Bundle

sealed class TrackingPair<T> {

    abstract fun applyTo(bundle: Bundle)
    abstract val key: String
    abstract val value: T

    companion object {
        /**
         * JvmStatic lets Java callers write TrackingPair.of without naming Companion.
         */
        @JvmStatic
        fun of(key: String, value: String?): TrackingPair<String?> = StringTrackingPair(key, value)

        @JvmStatic
        fun of(key: String, value: Int): TrackingPair<Int> = IntTrackingPair(key, value)

        @JvmStatic
        fun of(key: String, value: Double): TrackingPair<Double> = DoubleTrackingPair(key, value)

        @JvmStatic
        fun of(key: String, value: ArrayList<Bundle>): TrackingPair<ArrayList<Bundle>> = BundleListTrackingPair(key, value)
    }
}
