/*
 * Closed set of shared events, each passing its fixed name to Event, with nested objects giving
 * screen tracking names.
 */
package com.vellavik.multiplatform.service.analytics

sealed class SharedEvent(eventName: String, vararg eventTypeList: EventType) : Event(eventName, *eventTypeList) {
    data object ToolAddedSuccessfully : SharedEvent("add_tool_successful")

    object CountryLanguageSelection : EventScreen {
        override val trackingName = "culture_selection"
    }
}
