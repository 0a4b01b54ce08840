/*
 * Names the two steps of manual identification, each with a route string and an
 * ActionBarPagination; the view model moves from MaterialNumber to SerialNumber and back.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually

import com.vellavik.multiplatform.utils.Navigable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

enum class IdentifyManuallyNavigation(
    override val route: String,
    val pagination: ActionBarPagination
) : Navigable {
    MaterialNumber("material_number", ActionBarPagination.Default(1, 2)),
    SerialNumber("serial_number", ActionBarPagination.Default(2, 2))
}
