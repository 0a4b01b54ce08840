/*
 * Wraps a double value, which applyTo writes into a bundle under its key.
 */
package com.vellavik.apps.consumables.tracking

import android.os.Bundle

data class DoubleTrackingPair(override val key: String, override val value: Double) : TrackingPair<Double>() {
    override fun applyTo(bundle: Bundle) {
        bundle.putDouble(key, value)
    }

}
