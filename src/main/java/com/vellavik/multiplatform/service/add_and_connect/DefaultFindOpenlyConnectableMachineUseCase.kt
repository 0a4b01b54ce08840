/*
 * Suspends until a matching advertisement appears and returns the machine key it carries. One
 * overload takes the first openly connectable advertisement among the given bluetooth types. The
 * other waits for the first non-null advertisement observed for a known key.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class DefaultFindOpenlyConnectableMachineUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
) : FindOpenlyConnectableMachineUseCase {

    override suspend fun find(bluetoothTypeList: List<BluetoothType>): MachineKey {
        val advertisementWithMachineKey = advertisementProvider.observeOpenConnection(
                bluetoothTypeList = bluetoothTypeList,
            ).first()
        // The key comes from the emitted advertisement, so the caller learns which machine
        // answered.
        return advertisementWithMachineKey.machineKey
    }

    override suspend fun find(machineKey: MachineKey): MachineKey {
        val advertisementWithMachineKey = advertisementProvider.observe(
            machineKey = machineKey,
        ).mapNotNull { it.value }.first()
        // The returned key is taken from the emitted value rather than from the argument.
        return advertisementWithMachineKey.machineKey
    }
}
