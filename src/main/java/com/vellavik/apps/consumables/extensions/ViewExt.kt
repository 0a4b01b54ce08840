package com.vellavik.apps.consumables.extensions

import android.view.View

/* View - True: visible | False: gone */
var View.show
    get() = visibility == View.VISIBLE
    set(value) {
        // False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/* The call form the views use for the property above */
@JvmName("setShowVisible")
fun View.setShow(value: Boolean) {
    show = value
}
