/*
 * Holds a parsed generic power tool advertisement. The common VellavikAdvertisement members are
 * delegated to a DefaultAdvertisement. The raw flag bytes are kept, and the RTC and CT-device
 * flags are decoded from them once, at construction, through VellavikFlags.GenericPowerTool.
 * mainControllerActive is instead read from tetheredFlags on every access. toString takes the
 * device state from whichever main-controller variant is present.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Permanent-Advertisement eines Elektrowerkzeugs, optional mit Main-Controller-Advertisement.
 */
public data class GenericPowerToolAdvertisement(
    private val defaultAdvertisement: DefaultAdvertisement,
    private val deviceCapabilityFlags: Byte,
    private val deviceDetailFlags: Byte,
    private val tetheredFlags: Byte,
    private val backupBattery: LevelByte,
    override val softwareVersion: VellavikVersion,
    val mainControllerAdvertisement: GenericPowerToolMainControllerAdvertisement?
): VellavikAdvertisement by defaultAdvertisement {

    val hasRtc = VellavikFlags.GenericPowerTool.hasRtc(deviceCapabilityFlags)
    /**
     * The detail bit only counts when the capability flags report an RTC, so a device without an
     * RTC never reports that a sync is needed.
     */
    val rtcNeedSync = hasRtc && VellavikFlags.GenericPowerTool.rtcNeedSync(deviceDetailFlags)
    val isCtDevice = VellavikFlags.GenericPowerTool.isCtDevice(deviceDetailFlags)

    /**
     * This is a getter with no backing field, so it is left out of the generated equals, hashCode
     * and copy.
     */
    val mainControllerActive: Boolean
        get() = VellavikFlags.GenericPowerTool.mainControllerActive(tetheredFlags)

    override fun toString(): String {
        // Gerätename (wenn vorhanden) zus. hervorheben, statt in Parameterliste unterzukriegen:
        val deviceName = name?.let { " $it" } ?: ""

        return toString(
            "Generic PT$deviceName",
            "deviceState" to when (mainControllerAdvertisement) {
                is GenericPowerToolMainControllerAdvertisement.CtDevice -> mainControllerAdvertisement.deviceState
                is GenericPowerToolMainControllerAdvertisement.PowerTool -> mainControllerAdvertisement.deviceState
                // The when has no else branch, so every new main-controller variant must get its
                // own case here.
                null -> "Unknown, MainControllerInactive"
            },
            "mainControllerActive" to mainControllerActive,
        )
    }
}
