package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.flow.Flow

/**
 * Offers both snapshot lookups and observable flows over the same set of advertisements, by
 * machine key, identifier or address.
 */
interface AdvertisementProvider {
    fun getList(): List<VellavikAdvertisement>
    fun getList(machineKey: MachineKey): List<VellavikAdvertisement>
    fun get(machineKey: MachineKey): VellavikAdvertisement?
    fun get(identifier: String): VellavikAdvertisement?
    fun observeList(): NativeFlow<List<VellavikAdvertisement>>
    /**
     * Emits advertisements that are openly connectable for any of the given Bluetooth types.
     */
    fun observeOpenConnection(bluetoothTypeList: List<BluetoothType>): NativeFlow<VellavikAdvertisement>
    /**
     * The result wrapper lets observers receive a failure, such as no matching advertisement,
     * instead of the flow completing.
     */
    fun observe(machineKey: MachineKey): NativeFlow<NativeResult<VellavikAdvertisement>>
    fun observe(identifier: String): NativeFlow<NativeResult<VellavikAdvertisement>>

    /**
     * Waits for an advertisement to be available
     * Note: If you are waiting for an advertisement of a recently restarted machine, you should first drop the first few observations to make sure
     * that you are not observing older advertisements which are already stored.
     *
     * @param dropFirst Number of observed advertisements to skip before one is returned.
     * returns An advertisement
     */
    suspend fun waitForAdvertisement(machineKey: MachineKey, dropFirst: Int = 0): VellavikAdvertisement
    /**
     * Address-based variant of the wait above; dropFirst has the same meaning of skipping stale,
     * already stored observations.
     */
    suspend fun waitForAdvertisement(macAddress: String, dropFirst: Int = 0): VellavikAdvertisement
    /**
     * Returns a flow of advertisements for the given address, skipping the first `dropFirst` ones.
     */
    suspend fun waitForAdvertisementFlow(macAddress: String, dropFirst: Int = 0): Flow<VellavikAdvertisement>

    /**
     * Note: If you are waiting for a dfu advertisement of a recently restarted machine, you should first drop the first few observations to make sure
     * that you are not observing older advertisements which are already stored.
     * - parameter dropFirst: Number of observed advertisements to skip before one is returned.
     * - returns: A DFU Advertisement
     */
    suspend fun waitForDfuAdvertisement(macAddress: String, dropFirst: Int = 0): DfuAdvertisement
}
