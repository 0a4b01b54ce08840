/*
 * Builds and shows app-wide Bluetooth-off and firmware-update notifications through a
 * NotificationFactory, gated on the stored push-notification agreement. Each public method first
 * calls notificationAgreementProvided, which reads AppSettings from the storage once and combines
 * the permission with an optional extra check. Only after that gate passes is a notification
 * created and shown. Each method returns true only when the gate passes and show() reports
 * success.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.notification.NotificationButtonAction
import com.vellavik.multiplatform.service.notification.NotificationFactory
import com.vellavik.multiplatform.service.settings.AppSettings
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format

/**
 * Also reused as the id of the open-settings button action on the same notification.
 */
private const val NOTIFICATION_BLUETOOTH_OFF_ID = 5001

/**
 * Public, and shared by both the multiple-machine and single-machine firmware notices.
 */
const val NOTIFICATION_FIRMWARE_UPDATE_ID = 5000

/**
 * Shows general notifications. These are not tied to a [com.vellavik.multiplatform.service.machine.Machine].
 */
interface GeneralNotificationPresenter {

    suspend fun showBluetoothOffNotification(): Boolean

    suspend fun showFirmwareUpdateMultipleMachinesNotification(): Boolean

    suspend fun showFirmwareUpdateSingleMachineNotification(
        machineKey: MachineKey,
        machineName: String
    ): Boolean
}

/**
 * Shows general notifications. These are not tied to a [com.vellavik.multiplatform.service.machine.Machine].
 */
internal class DefaultGeneralNotificationPresenter(
    private val notificationFactory: NotificationFactory,
    /** Usually the [SharedAppSettingsStorage]. */
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage
) : GeneralNotificationPresenter {

    /**
     * Yields false without touching storage when permission is missing or the notice was already
     * acknowledged; takeIf turns that false into null so the chain stops. After the gate passes,
     * the flag is written before the notification is built, so it stays acknowledged even if
     * show() returns false.
     */
    override suspend fun showBluetoothOffNotification() =
        notificationAgreementProvided { state -> !state.bluetoothOffAcknowledged }
            .takeIf { it }
            ?.also {
                // Marks the Bluetooth-off notice as acknowledged so it is shown only once.
                appSettingsStorage.update { storage, _ -> storage.put(true) }
            }
            ?.let {
                notificationFactory.createHomeNotification(
                    id = NOTIFICATION_BLUETOOTH_OFF_ID,
                    title = MR.strings.bluetooth_dialog_disabled_title.desc(),
                    text = MR.strings.bluetooth_dialog_disabled_subtitle.desc(),
                    channel = NotificationFactory.Channel.Vellavik,
                    NotificationButtonAction(
                        id = NOTIFICATION_BLUETOOTH_OFF_ID,
                        title = MR.strings.action_open_settings.desc(),
                        type = NotificationButtonAction.Type.OpenBluetoothSettings
                    )
                )
            }
            ?.show()
            ?: false

    /**
     * The && short-circuits, so nothing is created when push permission is off; no flag is kept,
     * so every permitted call shows it again.
     */
    override suspend fun showFirmwareUpdateMultipleMachinesNotification() =
        notificationAgreementProvided() &&
                notificationFactory
                    .createHomeNotification(
                        id = NOTIFICATION_FIRMWARE_UPDATE_ID,
                        title = MR.strings.notification_firmware_update_multiple_title.desc(),
                        text = MR.strings.notification_firmware_update_multiple_subtitle.desc(),
                        channel = NotificationFactory.Channel.Vellavik,
                    )
                    .show()

    /**
     * Opens the given machine's tool detail screen, puts the machine name into the text, and uses
     * the same id as the multiple-machines notice.
     */
    override suspend fun showFirmwareUpdateSingleMachineNotification(
        machineKey: MachineKey,
        machineName: String
    ) = notificationAgreementProvided() &&
            notificationFactory
                .createMachineNotification(
                    title = MR.strings.notification_firmware_update_single_title.desc(),
                    text = MR.strings.notification_firmware_update_single_subtitle.format(machineName),
                    screenConfig = ToolDetailScreenConfig(
                        machineId = machineKey.id,
                    ),
                    channel = NotificationFactory.Channel.Vellavik,
                    id = NOTIFICATION_FIRMWARE_UPDATE_ID,
                )
                .show()

    /**
     * The precondition runs only when permission is granted; the default accepts all settings, so
     * callers without a check depend on permission alone.
     */
    private suspend fun notificationAgreementProvided(
        precondition: (AppSettings) -> Boolean = { true },
    ): Boolean {
        val appSettings: AppSettings = appSettingsStorage.get()
        val permissionGranted = appSettings.permissionAgreements.pushNotifications
        return permissionGranted && precondition(appSettings)
    }
}
