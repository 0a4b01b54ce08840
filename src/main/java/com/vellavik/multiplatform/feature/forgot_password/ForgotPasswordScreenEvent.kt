/*
 * Analytics screen identity for the forgot-password flow, with its single event for a sent email.
 */
package com.vellavik.multiplatform.feature.forgot_password

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object ForgotPasswordScreenEvent : EventScreen {
    override val trackingName = "forgot_password"
    object EmailSent : Event("forgot_password_email_sent")
}
