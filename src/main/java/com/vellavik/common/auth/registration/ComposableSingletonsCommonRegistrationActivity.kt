/*
 * Holds a composable lambda that shows the registration screen with no arguments.
 */
package com.vellavik.common.auth.registration

import androidx.compose.runtime.Composable

private val lambda1: @Composable () -> Unit = {
    RegistrationScreen()
}
