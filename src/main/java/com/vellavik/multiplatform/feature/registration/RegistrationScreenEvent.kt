/*
 * Gives the registration screen its analytics tracking name and its events, each an Event with a
 * fixed name.
 */
package com.vellavik.multiplatform.feature.registration

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

object RegistrationScreenEvent : EventScreen {

	override val trackingName: String = "registration"

	object OpenEmailAppClick : Event("registration_open_email_click")
	object CompleteRegistrationConfirmClick : Event("registration_confirm_click")
	object RegistrationSuccess : Event("myfestool_registration_success")
	/**
	 * A data class rather than an object, because each toggle sends its own boolean "enabled"
	 * parameter with the event.
	 */
	data class MarketingConsentToggle(val enabled: Boolean) : Event(
		"registration_marketing_consent_toggle",
		EventType.Boolean("enabled", enabled)
	)

}
