/*
 * Analytics definitions for the login method selection screen, giving its tracking name and one
 * nested Event per tracked user action.
 */
package com.vellavik.multiplatform.feature.welcome

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

object WelcomeScreenEvent : EventScreen {
    override val trackingName: String = "login_method_selection"

    object OpenLogin : Event("myfestool_login_start")
    /**
     * Anonymous login is sent under the shared "login" event name, with a method parameter set to
     * "anonymous".
     */
    object LoginAnonymous : Event("login", EventType.String("method", "anonymous"))
    object OpenCreateAccount : Event("myfestool_registration_start")
}
