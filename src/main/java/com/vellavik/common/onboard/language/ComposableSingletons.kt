package com.vellavik.common.onboard.language

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The destination lambda lives once in an object property, so every use shares one instance
 * instead of creating a new one.
 */
object `ComposableSingletons$LanguageScreenKt` {
    // Destination content that shows the language screen with its default arguments
    internal val lambda_1: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        LanguageScreen()
    }
}
