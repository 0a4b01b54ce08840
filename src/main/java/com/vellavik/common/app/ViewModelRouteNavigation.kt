/*
 * A routed destination whose navigation graph is built with an AndroidX ViewModel.
 */
package com.vellavik.common.app

import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder

interface ViewModelRouteNavigation : BaseRouteNavigation {
    fun buildNavGraph(builder: NavGraphBuilder, viewModel: ViewModel)
}
