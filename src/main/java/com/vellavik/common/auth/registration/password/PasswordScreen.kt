/*
 * Registers the password step of registration in the navigation graph and reports its place in the
 * action-bar page count. buildNavGraph adds an action-bar composable under the "password" route,
 * gives slideIn and slideOut a check of whether the neighbouring destination is the title or
 * first-name route, and renders the password screen with the shared registration view model.
 * getPagination builds a default pagination from inherited page helpers.
 */
package com.vellavik.common.auth.registration.password

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.first_name.FirstNameScreen
import com.vellavik.common.auth.registration.title.TitleScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object PasswordScreen : RegistrationRouteNavigation {
  override val route = "password"
  override val pageNumber = 4

  override fun buildNavGraph(builder: NavGraphBuilder) {
    builder.actionBarComposable(
      route = route,
      enterTransition = { slideIn { initialState.destination.route == TitleScreen.route || initialState.destination.route == FirstNameScreen.route } },
      exitTransition = { slideOut { targetState.destination.route == TitleScreen.route || targetState.destination.route == FirstNameScreen.route } }
    ) {
      // Scoped to the activity so every registration step shares one view model
      val viewModel = viewModel<CommonRegistrationViewModel>(LocalContext.current as AppCompatActivity)
      // The view model comes from casting LocalContext to AppCompatActivity, so this route must be
      // hosted in one or the cast throws ClassCastException.
      RegistrationPasswordScreen(viewModel)
    }
  }

  /**
   * Current and maximum page are both computed by inherited helpers from the same
   * countrySelectionEnabled flag.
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
