/*
 * Abstracts building notifications, either generic home ones or ones tied to a machine's detail
 * screen, each posted on a named channel with optional action buttons.
 */
package com.vellavik.multiplatform.service.notification

import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import dev.icerock.moko.resources.desc.StringDesc

interface NotificationFactory {
    fun createHomeNotification(
        id: Int,
        title: StringDesc,
        text: StringDesc,
        channel: Channel,
        vararg actions: NotificationButtonAction
    ): Notification

    fun createMachineNotification(
        title: StringDesc,
        text: StringDesc,
        screenConfig: ToolDetailScreenConfig,
        channel: Channel,
        id: Int = screenConfig.machineId.hashCode(),
        vararg actions: NotificationButtonAction
    ): Notification

    enum class Channel {
        Vellavik,
        FirmwareUpdate,
        Marketing;

        /**
         * The enum constant's name, e.g. FirmwareUpdate.
         */
        val id: String = toString()
    }
}
