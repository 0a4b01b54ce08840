/*
 * Defines the two ordered steps of the account deletion flow. Each step has a navigation route and
 * the pagination settings for the action bar, and the third pagination argument is false for both.
 */
package com.vellavik.multiplatform.feature.delete_account

import com.vellavik.multiplatform.utils.Navigable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

enum class DeleteAccountNavigation(
    override val route: String,
    val pagination: ActionBarPagination,
) : Navigable {
    ContactAgreement("contact_agreement", ActionBarPagination.Default(1, 2, false)),
    Password("password", ActionBarPagination.Default(2, 2, false)),
}
