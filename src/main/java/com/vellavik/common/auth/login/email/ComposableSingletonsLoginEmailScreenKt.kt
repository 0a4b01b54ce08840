package com.vellavik.common.auth.login.email

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.vellavik.multiplatform.feature.login.LoginViewModel

/**
 * Holds the email screen content as a single shared lambda instance passed to the navigation
 * graph.
 */
internal object ComposableSingletonsLoginEmailScreenKt {
    /**
     * JvmField exposes the lambda as a plain static field.
     */
    @JvmField
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            // The view model is scoped to the hosting activity so it is shared between the login screens.
            val context = LocalContext.current as AppCompatActivity
            val viewModel: LoginViewModel = viewModel(context)
            LoginEmailScreen(viewModel)
        }
}
