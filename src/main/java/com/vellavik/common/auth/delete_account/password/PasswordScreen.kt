/*
 * Adds the delete-account password step to a Compose navigation graph, with or without a biometric
 * handler. Both public buildNavGraph overloads delegate to one private builder. That builder
 * registers a composable at this route with slide transitions, fetches the DeleteAccountViewModel
 * from the hosting activity and renders DeleteAccountPasswordScreen with it. The single-argument
 * overload leaves the biometric handler null.
 */
package com.vellavik.common.auth.delete_account.password

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.BiometricRouteNavigation
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromRight
import com.vellavik.common.app.animations.slideOutToRight
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountNavigation
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel

object PasswordScreen : RouteNavigation, BiometricRouteNavigation {

    override val route = DeleteAccountNavigation.Password.route

    override fun buildNavGraph(builder: NavGraphBuilder) = buildNavGraphInternal(builder)

    override fun buildNavGraph(builder: NavGraphBuilder, biometricHandler: BiometricHandler) {
        buildNavGraphInternal(builder, biometricHandler)
    }

    /**
     * The null default lets the single-argument overload call this without a handler.
     */
    private fun buildNavGraphInternal(
        builder: NavGraphBuilder,
        biometricHandler: BiometricHandler? = null,
    ) {
        builder.composable(
            route = route,
            enterTransition = {
                when {
                    // Moving between two entries of the same route plays no enter animation; any
                    // other origin slides in from the right.
                    initialState.destination.route == targetState.destination.route -> null
                    else -> slideInFromRight()
                }
            },
            exitTransition = {
                when {
                    // Same rule for leaving: same route means no exit animation, otherwise slide
                    // out to the right.
                    initialState.destination.route == targetState.destination.route -> null
                    else -> slideOutToRight()
                }
            },
        ) {
            // The view model is scoped to the hosting activity so it is shared across the flow
            val activity = LocalContext.current as AppCompatActivity
            // The context must be an AppCompatActivity, or the cast above throws.
            val viewModel = viewModel<DeleteAccountViewModel>(activity)

            // The handler is passed on unchanged, so the screen receives null when built without
            // biometrics.
            DeleteAccountPasswordScreen(
                deleteAccountViewModel = viewModel,
                biometricHandler = biometricHandler,
            )
        }
    }
}
