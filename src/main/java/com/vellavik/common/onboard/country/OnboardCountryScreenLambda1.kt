/*
 * Navigation destination content that only shows the onboarding country screen and ignores its
 * back stack entry.
 */
package com.vellavik.common.onboard.country

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val onboardCountryScreenLambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { OnboardCountryScreen() };
