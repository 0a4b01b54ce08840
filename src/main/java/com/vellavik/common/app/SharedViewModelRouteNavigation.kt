/*
 * A routed destination whose navigation graph is built with a shared view model passed in.
 */
package com.vellavik.common.app

import androidx.navigation.NavGraphBuilder
import com.vellavik.multiplatform.mvvm.SharedViewModel

interface SharedViewModelRouteNavigation : BaseRouteNavigation {
    fun buildNavGraph(builder: NavGraphBuilder, viewModel: SharedViewModel)
}
