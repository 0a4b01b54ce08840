/*
 * Gives the reset-password screen its analytics tracking name and its single success event.
 */
package com.vellavik.multiplatform.feature.reset_password

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object ResetPasswordScreenEvent : EventScreen {

	override val trackingName: String = "reset_password"

	object Success : Event("reset_password_success")

}
