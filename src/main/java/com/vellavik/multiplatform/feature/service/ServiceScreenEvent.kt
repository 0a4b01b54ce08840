/*
 * Declares the "service" screen tracking name and four nested singleton events, each passing only
 * a fixed event name to Event.
 */
package com.vellavik.multiplatform.feature.service

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object ServiceScreenEvent : EventScreen {
    override val trackingName: String = "service"

    object OpenServiceRegistration : Event(
        eventName = "service_sai_registration"
    )

    object OpenServiceContactForm : Event(
        eventName = "service_contact_form"
    )

    /**
     * The "_other" suffix keeps this event's name apart from the one in ServiceRepairOrder.
     */
    object OpenServiceRepairOrderForOtherTool : Event(
        eventName = "service_repair_order_other"
    )

    object OpenServiceContactInfo : Event(
        eventName = "service_contact_information"
    )
}
