/*
 * Narrows Navigable to a destination identified by a string route.
 */
package com.vellavik.common.app

import com.vellavik.multiplatform.utils.Navigable

interface BaseRouteNavigation : Navigable {
    override val route: String
}
