/*
 * Turns a registration step's page number into action-bar pagination, moving every page back by
 * two when country selection is off.
 */
package com.vellavik.common.auth.registration

import com.vellavik.common.app.RouteNavigation
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

interface RegistrationRouteNavigation : RouteNavigation {

    val pageNumber: Int

    /**
     * Example: a pageNumber of 9 gives page 9 with country selection and page 7 without it, which
     * matches the maximum shrinking from 10 to 8.
     */
    fun getCurrentPage(countrySelectionEnabled: Boolean): Int {
        return if (countrySelectionEnabled) {
            pageNumber
        } else {
            pageNumber - 2
        }
    }

    fun getMaxPage(countrySelectionEnabled: Boolean): Int {
        // When country selection is disabled, maxPage is 2 less
        return if (countrySelectionEnabled) {
            DEFAULT_MAX_PAGE
        } else {
            DEFAULT_MAX_PAGE - 2
        }
    }

    fun getPagination(countrySelectionEnabled: Boolean): ActionBarPagination

    companion object {
        const val DEFAULT_MAX_PAGE = 10
    }
}
