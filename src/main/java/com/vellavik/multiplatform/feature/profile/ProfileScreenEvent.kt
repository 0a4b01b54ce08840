/*
 * Defines the analytics events that the profile screen can report, grouped under one EventScreen
 * whose tracking name is "profile". Actions without data are singleton objects with a fixed event
 * name. Toggles are data classes that attach their new state as a Boolean parameter under the key
 * "enabled". Opening an information page sends a shared "select_content" event whose item id comes
 * from the Information enum.
 */
package com.vellavik.multiplatform.feature.profile

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent

object ProfileScreenEvent : EventScreen {
    override val trackingName: String = "profile"

    // System

    data class PushNotificationsToggle(
        val enabled: Boolean,
    ) : Event(
        eventName = "profile_vellavik_notifications_toggle",
        EventType.Boolean(key = "enabled", value = enabled),
    )

    /**
     * Unlike the toggles below, this carries no Boolean parameter, so the event name alone tells
     * analytics that sharing was switched on.
     */
    object ShareAppDataToggleEnabled : Event(eventName = "profile_app_usage_data_enabled")

    data class ShareExoBodyTypesToggle(
        val enabled: Boolean,
    ) : Event(
        eventName = "profile_exo_body_types_toggle",
        EventType.Boolean(key = "enabled", value = enabled),
    )

    data class SharePowerToolDataToggle(
        val enabled: Boolean,
    ) : Event(
        eventName = "profile_power_tool_usage_data_toggle",
        EventType.Boolean(key = "enabled", value = enabled),
    )

    /**
     * Reported under the app diagnostic data event name, so analytics queries must filter on that
     * string, not on the class name.
     */
    data class SendBugReportsToggle(
        val enabled: Boolean,
    ) : Event(
        eventName = "profile_app_diagnostic_data_toggle",
        EventType.Boolean(key = "enabled", value = enabled),
    )

    data class ExternalTrackingToggle(
        val enabled: Boolean,
    ) : Event(
        eventName = "profile_external_tracking_toggle",
        EventType.Boolean(key = "enabled", value = enabled),
    )

    // App

    enum class Information(val trackingId: String) {
        /**
         * Each trackingId string becomes the item id of OpenInformationScreen, so changing a
         * string changes the reported data, while renaming a Kotlin constant does not.
         */
        Contact("contact"),
        DataProtection("data_protection"),
        Imprint("imprint"),
        TermsOfUse("terms_of_use"),
        TermsOfWorkApp("terms_of_work_app"),
        TermsOfService("terms_of_service"),
        OpenSourceLicenses("open_source_licenses"),
        ToolOpenSourceLicenses("tool_open_source_licenses"),
        LicenseEula("license_eula"),
        BusinessTerms("business_terms"),
        Withdrawal("withdrawal"),
    }

    /**
     * For example, OpenInformationScreen(Information.Imprint) reports "select_content" with item
     * id "imprint" and content_type "information"; every information page shares this one event
     * name.
     */
    data class OpenInformationScreen(val information: Information) : ItemIdEvent(
        eventName = "select_content",
        itemId = information.trackingId,
        EventType.String(key = "content_type", value = "information")
    )

    object AppUpdateClick : Event(eventName = "profile_optional_update_click")

    // User

    object OpenUserProfile : Event(eventName = "open_profile")

    object OpenLogout : Event(eventName = "logout")

    object StartLogin : Event(eventName = "start_login_from_profile")
}
