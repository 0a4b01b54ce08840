/*
 * Serves Bluetooth advertisements either as one-off snapshots read from the storage or as flows
 * built on the data provider's advertisement list. Every observe method except observeList, and
 * every wait method, is built on observeList and maps each emitted list to the single
 * advertisement it wants. Both collaborators default to shared instances. The suspend waits keep
 * collecting until a matching list arrives.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BluetoothException
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

class DefaultAdvertisementProvider(
    private val advertisementDataProvider: AdvertisementDataProvider = SharedAdvertisementDataProvider,
    private val advertisementStorage: AdvertisementStorage = SharedAdvertisementStorage
) : AdvertisementProvider {


    override fun get(machineKey: MachineKey): VellavikAdvertisement? =
        advertisementStorage.get(machineKey)

    override fun get(identifier: String): VellavikAdvertisement? =
        advertisementStorage.get(identifier)

    override fun getList(): List<VellavikAdvertisement> = advertisementStorage.getAll()

    /**
     * Returns all stored advertisements that pass matches(machineKey), or an empty list when none
     * do.
     */
    override fun getList(machineKey: MachineKey): List<VellavikAdvertisement> {
        return advertisementStorage.getAll().filter {
            it.matches(machineKey)
        }
    }

    /**
     * Turns each emitted list into a result holding the advertisement for the key, or a
     * NoAdvertisement error. distinctUntilChanged passes a result on only when it is not equal to
     * the previous one.
     */
    override fun observe(machineKey: MachineKey): NativeFlow<NativeResult<VellavikAdvertisement>> = NativeFlow(observeList().map {
        val advertisement = it.findByMachineKey(machineKey)
        if (advertisement == null) NativeResult<VellavikAdvertisement>(BluetoothException.NoAdvertisement)
        else NativeResult<VellavikAdvertisement>(advertisement)
    }.distinctUntilChanged())

    override fun observe(identifier: String): NativeFlow<NativeResult<VellavikAdvertisement>> = NativeFlow(observeList().map {
        val advertisement = it.findByIdentifier(identifier)
        if (advertisement == null) NativeResult<VellavikAdvertisement>(BluetoothException.NoAdvertisement)
        else NativeResult<VellavikAdvertisement>(advertisement)
    }.distinctUntilChanged())

    /**
     * Selects the first advertisement that matches any of the listed types and is openly
     * connectable. mapNotNull then drops emissions whose value is null, so collectors see only
     * found advertisements.
     */
    override fun observeOpenConnection(bluetoothTypeList: List<BluetoothType>): NativeFlow<VellavikAdvertisement> = NativeFlow(observeList().map {
        val advertisement = it.firstOrNull {
            bluetoothTypeList.any { bluetoothType ->
                it.matches(bluetoothType)
            } && it.connectability == AdvertisementConnectability.OpenlyConnectable
        }
        if (advertisement == null) NativeResult<VellavikAdvertisement>(BluetoothException.NoAdvertisement)
        else NativeResult<VellavikAdvertisement>(advertisement)
    }.distinctUntilChanged().mapNotNull { it.value })

    override fun observeList(): NativeFlow<List<VellavikAdvertisement>> =
        NativeFlow(advertisementDataProvider.observeAdvertisementList()
            .onStart {
                advertisementStorage.getAll()
            })

    /**
     * mapNotNull skips lists that lack the address. drop then skips the first dropFirst matches,
     * and first() suspends until the next match arrives. For example, with dropFirst = 1 it
     * returns the second matching emission.
     */
    override suspend fun waitForAdvertisement(macAddress: String, dropFirst: Int): VellavikAdvertisement = observeList().mapNotNull {
        it.firstOrNull { it.address == macAddress }
    }.drop(dropFirst).first()

    /**
     * Returns the flow without collecting it, so nothing is observed until the caller collects.
     */
    override suspend fun waitForAdvertisementFlow(macAddress: String, dropFirst: Int): Flow<VellavikAdvertisement> =
        observeList().mapNotNull {
            it.firstOrNull { it.address == macAddress }
        }.drop(dropFirst)

    override suspend fun waitForAdvertisement(machineKey: MachineKey, dropFirst: Int): VellavikAdvertisement = observeList().mapNotNull {
        it.firstOrNull { it.matches(machineKey) }
    }.drop(dropFirst).first()

    /**
     * Only DFU advertisements are considered, and they are matched on originalAddress rather than
     * on address.
     */
    override suspend fun waitForDfuAdvertisement(macAddress: String, dropFirst: Int): DfuAdvertisement =
        observeList().mapNotNull {
            it.filterIsInstance<DfuAdvertisement>().firstOrNull { it.originalAddress == macAddress }
        }.drop(dropFirst).first()

    /**
     * The identifier is compared against address, so a lookup by identifier is a lookup by
     * address.
     */
    internal fun List<VellavikAdvertisement>.findByIdentifier(identifier: String): VellavikAdvertisement? =
        firstOrNull {
            it.address == identifier
        }

}
