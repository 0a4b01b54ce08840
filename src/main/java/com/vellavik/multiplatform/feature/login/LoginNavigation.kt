/*
 * Login wizard steps, each pairing a navigation route with the action-bar pagination shown for it.
 * The view model moves from Email to Password and back.
 */
package com.vellavik.multiplatform.feature.login

import com.vellavik.multiplatform.utils.Navigable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

enum class LoginNavigation(
    override val route: String,
    val pagination: ActionBarPagination,
) : Navigable {
    /**
     * currentPage is one-based: Email is step 1 of 2, Password step 2 of 2.
     */
    Email(route = "email", pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2)),
    Password(
        route = "password",
        pagination = ActionBarPagination.Default(currentPage = 2, maxPage = 2),
    ),
}
