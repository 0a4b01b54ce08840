/*
 * Defines the permission switches shown on the profile screen, one enum entry per switch. Each
 * entry pairs a title and subtitle string resource with three functions over a
 * PermissionAgreements value. switchEnabled reads the entry's current flag. applyAgreement returns
 * a copy with that one flag set to a given value. event maps the new switch value to an analytics
 * Event, or null when nothing should be logged.
 */
package com.vellavik.multiplatform.feature.profile

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * event has a nullable result so an entry can skip logging for one direction of the toggle.
 * applyAgreement changes only its own flag through copy, so every other flag keeps the value it
 * had in the passed agreements.
 */
enum class ProfilePermissions(
    val titleRes: StringResFormat,
    val subtitleRes: StringResFormat,
    val event: (Boolean) -> Event?,
    val switchEnabled: (PermissionAgreements) -> Boolean,
    val applyAgreement: (PermissionAgreements, Boolean) -> PermissionAgreements
) {
    /**
     * The new switch value is passed straight into the event, so true and false each produce their
     * own SendBugReportsToggle event.
     */
    SendBugReports(
        titleRes = StringResFormat(MR.strings.profile_permission_send_bug_reports_title),
        subtitleRes = StringResFormat(MR.strings.profile_permission_send_bug_reports_subtitle),
        event = { ProfileScreenEvent.SendBugReportsToggle(it) },
        switchEnabled = { it.sendBugReports },
        applyAgreement = { agreement, value ->
            agreement.copy(sendBugReports = value)
        }
    ),

    /**
     * Unlike the other entries, event carries no Boolean here: true gives the fixed
     * ShareAppDataToggleEnabled event and false gives null.
     */
    ShareAppData(
        titleRes = StringResFormat(MR.strings.profile_permission_share_app_data_title),
        subtitleRes = StringResFormat(MR.strings.profile_permission_share_app_data_subtitle),
        event = {
            if (it) ProfileScreenEvent.ShareAppDataToggleEnabled
            else null // disabling produces no event
        },
        switchEnabled = { it.shareAppData },
        applyAgreement = { agreement, value ->
            agreement.copy(shareAppData = value)
        }
    ),

    SharePowerToolData(
        titleRes = StringResFormat(MR.strings.profile_permission_share_power_tool_data_title),
        subtitleRes = StringResFormat(MR.strings.profile_permission_share_power_tool_data_subtitle),
        event = { ProfileScreenEvent.SharePowerToolDataToggle(it) },
        switchEnabled = { it.sharePowerToolData },
        applyAgreement = { agreement, value ->
            agreement.copy(sharePowerToolData = value)
        }
    ),

    /**
     * The flag read and written here is exoShareBodyTypes, whose name is ordered differently from
     * this entry's name.
     */
    ShareExoBodyTypes(
        titleRes = StringResFormat(MR.strings.profile_permission_share_body_types_title),
        subtitleRes = StringResFormat(MR.strings.profile_permission_share_body_types_subtitle),
        event = { ProfileScreenEvent.ShareExoBodyTypesToggle(it) },
        switchEnabled = { it.exoShareBodyTypes },
        applyAgreement = { agreement, value ->
            agreement.copy(exoShareBodyTypes = value)
        }
    ),

    PushNotifications(
        titleRes = StringResFormat(MR.strings.profile_permission_vellavik_notifications_title),
        subtitleRes = StringResFormat(MR.strings.profile_permission_vellavik_notifications_subtitle),
        event = { ProfileScreenEvent.PushNotificationsToggle(it) },
        switchEnabled = { it.pushNotifications },
        applyAgreement = { agreement, value ->
            agreement.copy(pushNotifications = value)
        }
    )
}
