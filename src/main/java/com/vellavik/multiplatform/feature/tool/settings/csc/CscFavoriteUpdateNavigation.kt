/*
 * Orders the pages of the CSC favorite update flow: angle first, then height, each with its route
 * and its page position out of two.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import com.vellavik.multiplatform.utils.Navigable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

enum class CscFavoriteUpdateNavigation(
    override val route: String,
    val pagination: ActionBarPagination
) : Navigable {
    /**
     * Page 1 of 2.
     */
    Angle(
        route = "angle",
        pagination = ActionBarPagination.Default(
            currentPage = 1,
            maxPage = 2
        )
    ),
    /**
     * Page 2 of 2, the last step of the flow.
     */
    Height(
        route = "height",
        pagination = ActionBarPagination.Default(
            currentPage = 2,
            maxPage = 2
        )
    )
}
