/*
 * Wraps a nullable string; applyTo stores it under its key, even when null.
 */
package com.vellavik.apps.consumables.tracking

import android.os.Bundle

data class StringTrackingPair(override val key: String, override val value: String?) : TrackingPair<String?>() {
    override fun applyTo(bundle: Bundle) {
        bundle.putString(key, value)
    }

}
