/*
 * Registers the login password destination, rendered through a content lambda that reuses the
 * activity-scoped LoginViewModel. It always slides in from the right.
 */
package com.vellavik.common.auth.login.password

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromRight
import com.vellavik.common.app.animations.slideOutToRight
import com.vellavik.common.auth.login.email.EmailScreen
import com.vellavik.multiplatform.feature.login.LoginNavigation

/**
 * Builds navigation-graph for the login-password-screen.
 */
object PasswordScreen : RouteNavigation {

    override val route: String = LoginNavigation.Password.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = {
                slideInFromRight()
            },
            exitTransition = {
                val targetRoute = targetState.destination.route
                when (targetRoute) {
                    // Leaving for the email route slides right, mirroring the entry slide.
                    EmailScreen.route -> {
                        slideOutToRight()
                    }
                    else -> {
                        // For any other target route, null lets the host's default exit transition
                        // apply.
                        null
                    }
                }
            },
            content = ComposableSingletonsLoginPasswordScreenKt.lambda1
        )
    }
}
