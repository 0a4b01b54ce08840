/*
 * Exposes the starting and maximum quantity as Subjects and reports the outcome through the
 * closeScreen effect as a Result. A close click yields a failure carrying CancellationException,
 * and a newly chosen quantity yields success with the item id.
 */
package com.vellavik.multiplatform.feature.ecommerce.quantity_selector

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import java.util.concurrent.CancellationException

class QuantitySelectorViewModel(private val quantitySelectorData: QuantitySelectorData) : SharedViewModel() {
  val initialValue = Subject(quantitySelectorData.initialValue)
  val maxValue = Subject(quantitySelectorData.maxValue)
  val closeScreen = Effect<Result<QuantitySelectionResult>>()

  fun onCloseClick() {
    closeScreen.value =
      Result.failure(CancellationException("Quantity selection canceled"))
  }

  fun onQuantitySelected(quantity: Int) {
    // Picking the starting amount again is reported as a cancel, not a success; for example,
    // choosing 2 when initialValue holds 2 gives a failure.
    if (quantity == initialValue.value) {
      onCloseClick()
    } else {
      closeScreen.value = Result.success(
        QuantitySelectionResult(
          itemId = quantitySelectorData.itemId,
          quantity = quantity,
        )
      )
    }
  }
}
