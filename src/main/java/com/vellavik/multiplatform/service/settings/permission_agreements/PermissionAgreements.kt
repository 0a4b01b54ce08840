/*
 * Holds the user's seven consent flags and moves them to and from a Vault under fixed string keys.
 * The top-level factory reads each flag with false as the default. store writes all seven back,
 * and clear deletes stored keys so a later read yields false for them.
 */
package com.vellavik.multiplatform.service.settings.permission_agreements

import com.vellavik.multiplatform.utils.storage.Vault
import kotlinx.serialization.Serializable

@Serializable
data class PermissionAgreements(
    val privacyPolicy: Boolean,
    val sendBugReports: Boolean,
    val shareAppData: Boolean,
    val sharePowerToolData: Boolean,
    val exoShareBodyTypes: Boolean,
    val externalTracking: Boolean,
    val pushNotifications: Boolean
)
{
    /**
     * Computed once at construction, it leaves out privacyPolicy and pushNotifications, so all
     * five sharing flags true with pushNotifications false still gives true.
     */
    val allSharingPermissionsAgreed: Boolean
        = sendBugReports && shareAppData && sharePowerToolData &&
            externalTracking && exoShareBodyTypes

    /**
     * Returns a new instance with the five sharing flags set to agreed, while privacyPolicy and
     * pushNotifications keep their values.
     */
    fun toggleAllSharingPermissions(agreed: Boolean) = copy(
        sendBugReports = agreed,
        shareAppData = agreed,
        sharePowerToolData = agreed,
        exoShareBodyTypes = agreed,
        externalTracking = agreed
    )

    companion object
    {
        // Deletes six of the seven keys the factory reads and leaves key.privacy_policy stored;
        // the literal strings must match the private constants below.
        internal suspend fun clear(
            vault: Vault
        )
        {
            vault.delete("key.send_bug_reports")
            vault.delete("key.share_app_data")
            vault.delete("key.share_power_tool_data")
            vault.delete("key.external_tracking")
            vault.delete("key.push_notifications")
            vault.delete("key.exo_share_body_sizes")
        }
    }
}

private const val KEY_PRIVACY_POLICY = "key.privacy_policy"
private const val KEY_SEND_BUG_REPORTS = "key.send_bug_reports"
private const val KEY_SHARE_APP_DATA = "key.share_app_data"
private const val KEY_SHARE_POWER_TOOL_DATA = "key.share_power_tool_data"
private const val KEY_EXTERNAL_TRACKING = "key.external_tracking"
private const val KEY_PUSH_NOTIFICATIONS = "key.push_notifications"
private const val KEY_EXO_SHARE_BODY_SIZES = "key.exo_share_body_sizes"

/**
 * Named like the class so callers build an instance from storage with constructor syntax, and any
 * key never stored reads as false.
 */
@Suppress("FunctionName")
suspend fun PermissionAgreements(vault: Vault): PermissionAgreements {
    return PermissionAgreements(
        privacyPolicy = vault.boolean(KEY_PRIVACY_POLICY, false),
        sendBugReports = vault.boolean(KEY_SEND_BUG_REPORTS, false),
        shareAppData = vault.boolean(KEY_SHARE_APP_DATA, false),
        sharePowerToolData = vault.boolean(KEY_SHARE_POWER_TOOL_DATA, false),
        externalTracking = vault.boolean(KEY_EXTERNAL_TRACKING, false),
        pushNotifications = vault.boolean(KEY_PUSH_NOTIFICATIONS, false),
        exoShareBodyTypes = vault.boolean(KEY_EXO_SHARE_BODY_SIZES, false)
    )
}

/**
 * Overwrites every flag, so a copy from toggleAllSharingPermissions reaches the vault only through
 * this call.
 */
suspend fun PermissionAgreements.store(vault: Vault) {
    vault[KEY_PRIVACY_POLICY] = privacyPolicy
    vault[KEY_SEND_BUG_REPORTS] = sendBugReports
    vault[KEY_SHARE_APP_DATA] = shareAppData
    vault[KEY_SHARE_POWER_TOOL_DATA] = sharePowerToolData
    vault[KEY_EXTERNAL_TRACKING] = externalTracking
    vault[KEY_PUSH_NOTIFICATIONS] = pushNotifications
    vault[KEY_EXO_SHARE_BODY_SIZES] = exoShareBodyTypes
}
