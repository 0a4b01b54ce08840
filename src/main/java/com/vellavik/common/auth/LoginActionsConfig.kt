/*
 * Holds login-action settings: guest-login flag, subtitle, and click callbacks; guest callback
 * defaults to doing nothing.
 */
package com.vellavik.common.auth

import com.vellavik.multiplatform.utils.resources.StringResFormat

data class LoginActionsConfig(
    val hasGuestLogin: Boolean,
    val subtitle: StringResFormat,
    val onLoginClick: () -> Unit,
    val onCreateAccountClick: () -> Unit,
    val onGuestLoginClick: () -> Unit = {},
)
