/*
 * Registers the title step of registration in the navigation graph, with the same structure as the
 * password step but with page number 5. Its slide transitions only check whether the neighbouring
 * destination is the first-name route. getPagination derives the action-bar pages from the
 * country-selection flag.
 */
package com.vellavik.common.auth.registration.title

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.first_name.FirstNameScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object TitleScreen : RegistrationRouteNavigation {
  override val route = "title"
  override val pageNumber = 5

  override fun buildNavGraph(builder: NavGraphBuilder) {
    // Unlike the password step, the title route is not compared here, so slideIn and slideOut get
    // false for any neighbour except first-name.
    builder.actionBarComposable(
      route = route,
      enterTransition = { slideIn { initialState.destination.route == FirstNameScreen.route } },
      exitTransition = { slideOut { targetState.destination.route == FirstNameScreen.route } }
    ) {
      // Scoped to the activity so every registration step shares one view model
      val viewModel = viewModel<CommonRegistrationViewModel>(LocalContext.current as AppCompatActivity)
      // The same AppCompatActivity cast applies, so a different host context throws before this
      // renders.
      RegistrationTitleScreen(viewModel)
    }
  }

  /**
   * Both page values come from the same flag and helpers as the other steps, and differ only
   * through pageNumber.
   */
  override fun getPagination(countrySelectionEnabled: Boolean) =
    ActionBarPagination.Default(
      currentPage = getCurrentPage(
        countrySelectionEnabled
      ),
      maxPage = getMaxPage(
        countrySelectionEnabled
      )
    )
}
