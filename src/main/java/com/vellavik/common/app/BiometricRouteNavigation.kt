/*
 * A routed destination that builds its navigation graph with a BiometricHandler passed in.
 */
package com.vellavik.common.app

import androidx.navigation.NavGraphBuilder
import com.vellavik.common.auth.biometrics.BiometricHandler

interface BiometricRouteNavigation : BaseRouteNavigation {
    fun buildNavGraph(builder: NavGraphBuilder, biometricHandler: BiometricHandler)
}
