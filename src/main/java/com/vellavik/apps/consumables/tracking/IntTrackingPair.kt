/*
 * Wraps an int value, which applyTo writes into a bundle under its key.
 */
package com.vellavik.apps.consumables.tracking

import android.os.Bundle

data class IntTrackingPair(override val key: String, override val value: Int) : TrackingPair<Int>() {
    override fun applyTo(bundle: Bundle) {
        bundle.putInt(key, value)
    }

}
