package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.navOptions

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.utils.Navigable

/**
 * Observes navigation state changes for tab-based navigation and automatically navigates or pops
 * to the corresponding route in the screen's [NavController].
 *
 * ### Behavior & Logic:
 * * **Destination Match:** If an entry of [NavController.currentBackStack] matches the [routeNavigation] route
 * and it is not the route shown on top, the [NavController] pops back to that specific entry.
 * This preserves the existing state and lifecycle of the screen.
 *
 * * **Inter-Route Jump:** If the [routeNavigation] route is not currently present in
 * [NavController.currentBackStack] (e.g., Home -> Settings), the [NavController] navigates
 * to a new instance of the route.
 *
 * ### State Handling:
 * * The same [saveAndRestoreState] flag is used as `restoreState` when navigating and as
 * `saveState` when popping.
 * * **UI Hierarchies:** Recommended to set [saveAndRestoreState] to `true` only for
 * true user-switchable hierarchies like different Tabs.
 * ### Parameters:
 * @param routeNavigation The [Navigable] target representing the destination or action to reach.
 * @param navController The [NavController] used to perform the navigation or [NavController.popBackStack] operation.
 * @param saveAndRestoreState Whether to restore the state of the [routeNavigation] on navigation and save it on pop.
 */
@Composable
fun TabRouteNavigationEffect(
    routeNavigation: Navigable?,
    navController: NavController,
    saveAndRestoreState: Boolean = false
) {
    // The effect restarts whenever routeNavigation changes, so a new target cancels any navigation
    // still running for the previous one.
    LaunchedEffect(routeNavigation) {
        // A null currentDestination means no graph has been set on the controller yet, so nothing
        // is attempted.
        if (routeNavigation != null && navController.currentDestination != null) {
            try {
                // The loop repeats while navigateInternal returns true, which happens when
                // navigation left a different route on top or a pop succeeded. It ends once the
                // target is on top or a pop finds nothing to remove.
                while (navigateInternal(navController, routeNavigation, saveAndRestoreState)) {
                    //Try running navigate again if it did not succeed after the first time
                }
            } catch (e: NullPointerException) {
                SharedLogger.wtf(
                    e,
                    "Nav controller navigation failed with NPE, requested: ${routeNavigation.route}"
                )
            }
        }
    }
}

private fun navigateInternal(
    navController: NavController,
    routeNavigation: Navigable,
    saveAndRestoreState: Boolean
): Boolean {
    // firstOrNull picks the lowest matching entry, so with duplicate routes the pop targets the
    // entry closest to the root.
    val navBackStackEntry =
        navController.currentBackStack.value.firstOrNull { it.destination.route == routeNavigation.route }

    return if (navBackStackEntry == null) {
        navController.navigate(routeNavigation.route, navOptions { restoreState = saveAndRestoreState })
        // After navigate, returning true requests another pass whenever the new top entry is not
        // the requested route.
        if (routeNavigation.route != navController.currentBackStackEntry?.destination?.route) return true
        else false
    } else { // found the backstack entry, should pop if it is not the top one
        if (navController.currentBackStackEntry?.destination?.route == routeNavigation.route) {
            return false
        }
        // The pop result is returned, so a successful pop triggers one more pass that confirms the
        // target is now on top.
        navController.popBackStack(routeNavigation.route, false, saveAndRestoreState)
    }
}
