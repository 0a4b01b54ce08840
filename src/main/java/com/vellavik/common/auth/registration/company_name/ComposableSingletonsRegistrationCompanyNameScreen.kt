/*
 * Holds a composable navigation-destination lambda that gets the activity-scoped registration view
 * model and shows the company-name screen with it, the same content CompanyNameScreen builds.
 */
package com.vellavik.common.auth.registration.company_name

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.vellavik.common.auth.registration.CommonRegistrationViewModel

/**
 * LocalContext.current must be an AppCompatActivity here, or the cast throws.
 */
private val lambda1: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) =
    @Composable { navBackStackEntry ->
        val model = viewModel<CommonRegistrationViewModel>(
            viewModelStoreOwner = LocalContext.current as AppCompatActivity,
        )
        RegistrationCompanyNameScreen(
            commonRegistrationViewModel = model,
        )
    }
