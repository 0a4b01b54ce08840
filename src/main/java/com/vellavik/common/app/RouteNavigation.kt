/*
 * A routed destination that adds itself to a navigation graph builder.
 */
package com.vellavik.common.app

import androidx.navigation.NavGraphBuilder

interface RouteNavigation : BaseRouteNavigation {
    fun buildNavGraph(builder: NavGraphBuilder)
}
