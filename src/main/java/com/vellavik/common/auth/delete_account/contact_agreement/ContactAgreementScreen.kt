/*
 * Registers the contact-agreement step of the delete-account navigation graph, with slide
 * transitions, and renders DeleteAccountContactAgreementScreen. Its DeleteAccountViewModel is
 * scoped to the hosting activity rather than the back-stack entry. Every destination that obtains
 * it the same way therefore shares one instance and its state.
 */
package com.vellavik.common.auth.delete_account.contact_agreement

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromLeft
import com.vellavik.common.app.animations.slideOutToLeft
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountNavigation
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel

object ContactAgreementScreen: RouteNavigation {
    override val route = DeleteAccountNavigation.ContactAgreement.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = {
                if (targetState.destination.route != initialState.destination.route) {
                    slideInFromLeft()
                } else {
                    null
                }
            },
            exitTransition = {
                if (targetState.destination.route != initialState.destination.route) {
                    slideOutToLeft()
                } else {
                    null
                }
            },
        ) {
            val context = LocalContext.current
            // Unchecked cast that throws ClassCastException if the host context is not an
            // AppCompatActivity.
            val parentActivity = context as AppCompatActivity
            val viewModel: DeleteAccountViewModel = viewModel(
                viewModelStoreOwner = parentActivity
            )
            DeleteAccountContactAgreementScreen(
                deleteAccountViewModel = viewModel,
            )
        }
    }
}
