/*
 * Registers the login email destination on a navigation graph and renders it through the shared
 * content lambda, which obtains the activity-scoped LoginViewModel. Its enter and exit animations
 * slide to the left, except when source and target routes are equal.
 */
package com.vellavik.common.auth.login.email

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromLeft
import com.vellavik.common.app.animations.slideOutToLeft
import com.vellavik.multiplatform.feature.login.LoginNavigation

/**
 * Builds navigation-graph for the login-email-screen.
 */
object EmailScreen : RouteNavigation {

    override val route: String = LoginNavigation.Email.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = {
                val isIntraNav =
                    targetState.destination.route == initialState.destination.route
                if (isIntraNav) {
                    // When both routes match, for example email to email, null lets the host's
                    // default transition apply.
                    null
                } else {
                    slideInFromLeft()
                }
            },
            exitTransition = {
                val isIntraNav =
                    targetState.destination.route == initialState.destination.route
                if (isIntraNav) {
                    null
                } else {
                    slideOutToLeft()
                }
            },
            content = ComposableSingletonsLoginEmailScreenKt.lambda1
        )
    }
}
