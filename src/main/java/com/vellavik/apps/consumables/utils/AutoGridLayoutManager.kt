/*
 * Derives the grid's span count from the free width (vertical) or height (horizontal) divided by a
 * minimum item size, never going below minSpan. The count is recomputed on the next layout pass
 * only after setItemDimension changes the size, then cached for later passes.
 */
package com.vellavik.apps.consumables.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class AutoGridLayoutManager @JvmOverloads constructor(context: Context, minItemDimension: Float,
                            private val minSpan: Int = 1,
                            orientation: Int = RecyclerView.VERTICAL,
                            reverseLayout: Boolean = false) :
    GridLayoutManager(context, 1, orientation, reverseLayout) {
  /**
   * Starts at 1, so the constructor's setItemDimension call with any other size stores it and
   * marks the span count as stale; the flag below starts true anyway.
   */
  private var itemDimension = 1f
  private var itemDimensionChanged = true

  init {
    if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
      throw IllegalArgumentException(
          "orientation has to be either RecyclerView.VERTICAL or RecyclerView.HORIZONTAL!")
    }
    if (minSpan <= 0) {
      throw IllegalArgumentException("minColumns has to be greater than 0!")
    }
    setItemDimension(minItemDimension)
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
    if (itemDimensionChanged && itemDimension > 0) {
      val displayAreaDimension: Int
      val startPadding: Int
      if (orientation == RecyclerView.VERTICAL) {
        displayAreaDimension = width - paddingRight
        startPadding = paddingLeft
      } else {
        displayAreaDimension = height - paddingTop
        startPadding = paddingBottom
      }
      val displayAreaInnerDimension: Int = displayAreaDimension - startPadding
      // Example: width 1080 with 24 padding on each side leaves 1032; an item size of 300 gives
      // 3.44, truncated to 3 spans, and a minSpan of 4 would raise it to 4.
      spanCount = max(minSpan.toFloat(),
          displayAreaInnerDimension / itemDimension).toInt()
      // Cleared so later passes reuse the count; a change in width or height alone does not
      // trigger a recount.
      itemDimensionChanged = false
    }

    super.onLayoutChildren(recycler, state)
  }

  fun setItemDimension(itemDimension: Float) {
    if (itemDimension <= 0) {
      throw IllegalArgumentException("You have to set a column width greater than 0!")
    }
    if (itemDimension != this.itemDimension) {
      this.itemDimension = itemDimension
      this.itemDimensionChanged = true
    }
  }
}
