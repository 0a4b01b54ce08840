/*
 * Decides whether a machine is idle and suspends until it is. EXO machines are watched through a
 * tool channel's state flow until the power level reaches zero. Other machines are watched through
 * their advertisements. The isIdle overloads for device states and advertisements all end in the
 * private DeviceState check. That check treats support active or paused as busy for EXO and motor
 * on as busy for every other type.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.deriveDeviceState
import com.vellavik.multiplatform.feature.tool.ToolChannel
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.feature.tool.initializeAsFlow
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

class DefaultBusyStateUseCase(
    private val toolChannelInitializer: ToolChannelInitializer,
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider
) : BusyStateUseCase {

    override suspend fun waitForIdle(machineKey: MachineKey, deviceStateFromFmp: DeviceState?) {
        if (machineKey.bluetoothType == BluetoothType.EXO) {
            // Keeps only Exo channels and follows the latest one's non-null states. first()
            // suspends until a state reports power level 0, so the call returns only once the
            // machine is idle.
            toolChannelInitializer.initializeAsFlow(machineKey, false)
                .mapNotNull { it as? ToolChannel.Exo }
                .flatMapLatest { channel -> channel.stateFlow.mapNotNull { it } }
                .filter { it.powerLevel == 0 }
                .first()
            return
        }

        // When the FMP state reports a busy device, skip the next two advertisements
        val dropCount = if (deviceStateFromFmp != null && !isIdle(deviceStateFromFmp, machineKey.bluetoothType)) {
            2
        } else {
            // A null FMP state, or an idle one, drops nothing, so the first idle advertisement
            // ends the wait.
            0
        }

        advertisementProvider.observe(machineKey)
            .drop(dropCount)
            .filter {
                val ad = it.value
                // Null advertisement values are skipped and keep the wait going, unlike
                // isIdle(machineKey), where a missing advertisement counts as idle.
                ad != null && isIdle(ad, machineKey.bluetoothType)
            }
            .first()
    }

    override fun isIdle(machineKey: MachineKey): Boolean {
        val advertisement = advertisementProvider.get(machineKey)
        // Idle if the advertisement is a BatteryV2 carrying battery transmitted data, if none is
        // available, or if its derived state is idle.
        return (advertisement is BatteryPackAdvertisement.BatteryV2 &&
            advertisement.basicMachineAdvertisement is BasicMachineAdvertisement.BatteryTransmittedData) ||
            advertisement == null ||
            isIdle(advertisement, machineKey.bluetoothType)
    }

    override fun isIdle(machineKey: MachineKey, deviceState: DeviceState?) = when (deviceState) {
        null -> isIdle(machineKey)
        else -> isIdle(deviceState, machineKey.bluetoothType)
    }

    /**
     * True only when force_level is present and equals 0, so a missing force level reads as busy.
     */
    override fun isIdle(machineKey: MachineKey, exoState: ExoState) = exoState.force_level?.value_ == 0

    private fun isIdle(advertisement: VellavikAdvertisement, bluetoothType: BluetoothType?) =
        advertisement.deriveDeviceState(bluetoothType)?.let { isIdle(it, bluetoothType) } ?: true

    /**
     * A null bluetoothType takes the else branch, where only MOTOR_ON counts as busy.
     */
    private fun isIdle(deviceState: DeviceState, bluetoothType: BluetoothType?): Boolean = when (bluetoothType) {
        BluetoothType.EXO -> deviceState != DeviceState.DEVICE_STATE_SUPPORT_ACTIVE &&
            deviceState != DeviceState.DEVICE_STATE_SUPPORT_PAUSE
        else -> deviceState != DeviceState.DEVICE_STATE_MOTOR_ON
    }
}
