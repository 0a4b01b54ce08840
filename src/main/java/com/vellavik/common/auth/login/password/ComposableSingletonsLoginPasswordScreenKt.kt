package com.vellavik.common.auth.login.password

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.vellavik.multiplatform.feature.login.LoginViewModel

/**
 * Holds the password screen content as a single shared lambda instance passed to the navigation
 * graph.
 */
internal object ComposableSingletonsLoginPasswordScreenKt {
    /**
     * The cast to AppCompatActivity fails if the screen is hosted elsewhere.
     */
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            // The view model is scoped to the hosting activity so it is shared between the login screens.
            val context = LocalContext.current as AppCompatActivity
            val viewModel: LoginViewModel = viewModel(context)
            LoginPasswordScreen(viewModel)
        }
}
