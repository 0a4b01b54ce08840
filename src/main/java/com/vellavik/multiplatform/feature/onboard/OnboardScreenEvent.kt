/*
 * Names the onboarding screen for analytics and defines the event sent when the usage-data consent
 * toggle is enabled.
 */
package com.vellavik.multiplatform.feature.onboard

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object OnboardScreenEvent : EventScreen {
    override val trackingName: String = "onboard"

    public object ShareDataToggleEnabled : Event("onboarding_usage_data_consent_enabled")
}
