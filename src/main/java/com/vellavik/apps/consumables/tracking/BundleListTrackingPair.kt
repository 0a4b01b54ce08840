/*
 * Wraps a bundle list, which applyTo writes into a target bundle as a parcelable array list.
 */
package com.vellavik.apps.consumables.tracking

import android.os.Bundle

data class BundleListTrackingPair(override val key: String, override val value: ArrayList<Bundle>) : TrackingPair<ArrayList<Bundle>>() {
    override fun applyTo(bundle: Bundle) {
        bundle.putParcelableArrayList(key, value)
    }

}
