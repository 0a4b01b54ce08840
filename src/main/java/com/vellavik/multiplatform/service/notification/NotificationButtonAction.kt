/*
 * Serializable notification button: an id, a localized title and the action it triggers.
 */
package com.vellavik.multiplatform.service.notification

import dev.icerock.moko.resources.desc.StringDesc
import java.io.Serializable

data class NotificationButtonAction(
    val id: Int,
    val title: StringDesc,
    val type: Type
) : Serializable {

    /**
     * Closed set of action kinds; only Blink carries data, a machine id.
     */
    sealed interface Type : Serializable {
        data class Blink(val machineId: String) : Type
        data object OpenBluetoothSettings : Type
        data object OpenHome : Type
    }
}
