/*
 * Extension giving the largest elevation among a ViewGroup's direct children, or 0 when it has
 * none.
 */
package com.vellavik.apps.consumables.views

import android.view.ViewGroup

internal fun ViewGroup.findHighestElevation(): Float {
  return (childCount - 1 downTo 0).asSequence()
    .map { i -> getChildAt(i) }
    .maxByOrNull { view -> view.elevation }
    ?.elevation ?: 0f
}
