/*
 * Moves a NavController to a requested route whenever the route, or the route with a parameter
 * suffix, changes. Both effects call navigateInternal in a loop. Each call does one of three
 * things: it navigates to a route missing from the back stack, pops back toward a route already on
 * it, or reports that the route is already on top. A return of true means another pass is needed.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.utils.Navigable
import kotlinx.coroutines.launch

@Composable
fun PopRouteNavigationEffect(
    routeNavigation: Navigable?,
    navController: NavController,
    saveAndRestoreState: Boolean = false,
) {
    LaunchedEffect(routeNavigation) {
        if (routeNavigation != null) {
            // Nothing happens until the controller has a current destination.
            if (navController.currentDestination != null) {
                // Keep popping until the requested route is on top of the back stack
                while (navigateInternal(navController, routeNavigation, null, saveAndRestoreState)) {}
            }
        }
    }
}

@Composable
fun PopRouteNavigationEffect(
    routeNavigationWithParams: Pair<Navigable, String>?,
    navController: NavController,
    saveAndRestoreState: Boolean = false,
) {
    LaunchedEffect(routeNavigationWithParams) {
        launch {
            val (routeNavigation, params) = routeNavigationWithParams ?: return@launch
            // Keep popping until the requested route is on top of the back stack
            while (navigateInternal(navController, routeNavigation, params, saveAndRestoreState)) {}
        }
    }
}

private fun navigateInternal(
    navController: NavController,
    routeNavigation: Navigable,
    params: String?,
    saveAndRestoreState: Boolean,
): Boolean {
    // Searching the whole back stack, not only the top entry, decides between navigating forward
    // and popping back.
    val currRoute =
        navController.currentBackStack.value.find { it.destination.route == routeNavigation.route }
    return if (currRoute == null) {
        try {
            navController.navigate(
                routeNavigation.route + (params.orEmpty()),
                navOptions { restoreState = saveAndRestoreState })
        } catch (e: NullPointerException) {
            SharedLogger.wtf("Nav controller navigation failed with NPE, requested: ${routeNavigation.route}", e)
        }
        // Returning false ends the caller's loop after one navigate attempt, even when that
        // attempt threw a NullPointerException that was only logged.
        false
    } else {
        // Pops down to the existing entry without removing it, and the loop runs again for as long
        // as popBackStack reports that it popped something.
        if (navController.currentBackStackEntry?.destination?.route != routeNavigation.route) {
            navController.popBackStack(routeNavigation.route, false, saveAndRestoreState)
        } else {
            false
        }
    }
}
