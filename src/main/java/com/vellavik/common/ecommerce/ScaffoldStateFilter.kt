/*
 * A predicate over SharedBottomSheetValue that returns false for every value passed in.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

internal object ScaffoldStateFilter: (SharedBottomSheetValue) -> Boolean {
    override fun invoke(it: SharedBottomSheetValue): Boolean = false
}
