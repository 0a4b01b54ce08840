/*
 * Lists the analytics events of the notification settings screen, tracked under the name
 * "notifications". Each notification type has a separate enable object and disable object instead
 * of one toggle with a parameter, so the on or off state exists only as the suffix of the event
 * name.
 */
package com.vellavik.multiplatform.feature.profile.tool_notifications

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object NotificationSettingsScreenEvent : EventScreen {
    override val trackingName: String = "notifications"

    // System

    object EnableBatteryTemperatureNotifications : Event(eventName = "temperature_hint_on")

    /**
     * This pair uses a "temperature_hint" prefix rather than the "notification_" prefix of the
     * other pairs, so a prefix filter would miss it.
     */
    object DisableBatteryTemperatureNotifications : Event(eventName = "temperature_hint_off")

    object EnableBatteryEmptyNotifications : Event(eventName = "notification_location_empty_battery_on")

    object DisableBatteryEmptyNotifications : Event(eventName = "notification_location_empty_battery_off")

    object EnableCtCompactErrorNotifications : Event(eventName = "notification_error_ctcompact_on")

    object DisableCtCompactErrorNotifications : Event(eventName = "notification_error_ctcompact_off")

    object EnablePlanexErrorNotifications : Event(eventName = "notification_error_planex_on")

    object DisablePlanexErrorNotifications : Event(eventName = "notification_error_planex_off")

    object EnablePlanexForgotNotifications : Event(eventName = "notification_forgot_planex_on")

    object DisablePlanexForgotNotifications : Event(eventName = "notification_forgot_planex_off")

    object EnableBatteryForgotNotifications : Event(eventName = "notification_forgot_battery_on")

    object DisableBatteryForgotNotifications : Event(eventName = "notification_forgot_battery_off")

    /**
     * This is the one event in this screen without an on and off pair; it is reported when the
     * storage location is defined.
     */
    object SetToolHome : Event(eventName = "define_storage_location")
}
