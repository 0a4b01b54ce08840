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
     * True only when all five sharing flags are true; privacyPolicy and pushNotifications are not
     * counted, so toggling push never changes this value.
     */
    val allSharingPermissionsAgreed: Boolean
        = sendBugReports && shareAppData && sharePowerToolData &&
            externalTracking && exoShareBodyTypes

    /**
     * Returns a new instance setting the same five flags that allSharingPermissionsAgreed reads,
     * leaving privacyPolicy and pushNotifications unchanged.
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
        // Removes six stored keys; no key for privacyPolicy is deleted here.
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
