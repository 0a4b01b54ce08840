/*
 * Describes pagination in an action bar: either a page position with an optional counter, or none.
 */
package com.vellavik.multiplatform.utils.view_state

sealed interface ActionBarPagination {
    data class Default(
        val currentPage: Int,
        val maxPage: Int,
        val showPageCounter: Boolean = true
    ) : ActionBarPagination
    data object None : ActionBarPagination
}
