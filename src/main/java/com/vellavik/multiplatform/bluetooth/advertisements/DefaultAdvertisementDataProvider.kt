/*
 * Merges BLE scan results with the Bluetooth on/off state, parses each result into advertisements
 * kept in storage, and on a timer clears stale stored entries. The merged stream is throttled, and
 * each pass reads the full stored list and hands it to the logger and the DFU recovery supplier.
 * It then publishes that list to a state flow that every observer reads. The pipeline is launched
 * in its own IO scope the first time observeAdvertisementList is called.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.BluetoothStateChecker
import com.vellavik.multiplatform.bluetooth.observeAsFlow
import com.vellavik.multiplatform.bluetooth.advertisements.parser.VellavikAdvertisementParser
import com.vellavik.multiplatform.bluetooth.advertisements.parser.SharedVellavikAdvertisementParser
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResultProvider
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.observeAsFlow
import com.vellavik.multiplatform.bluetooth.recovery.DfuRecoveryAdvertisementSupplier
import com.vellavik.multiplatform.bluetooth.recovery.SharedDfuRecoveryUseCase
import com.vellavik.multiplatform.utils.coroutines.throttleLatest
import com.vellavik.multiplatform.utils.coroutines.timerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class DefaultAdvertisementDataProvider(
    bleScanResultProvider: DependencyProvider<BleScanResultProvider> = GlobalDependencies.bleScanResultProvider,
    private val bluetoothStateCheckerProvider: DependencyProvider<BluetoothStateChecker> = GlobalDependencies.bluetoothStateChecker,
    private val advertisementStorage: AdvertisementStorage = SharedAdvertisementStorage,
    private val vellavikAdvertisementParser: VellavikAdvertisementParser = SharedVellavikAdvertisementParser,
    private val dfuRecoverySupplier: DfuRecoveryAdvertisementSupplier = SharedDfuRecoveryUseCase,
) : AdvertisementDataProvider {

    companion object {
        private val CLEAN_ADVERTISEMENT_STORAGE_DURATION_S = 1.seconds
    }

    /**
     * The plain class uses identity equality, so each update is a new value that the StateFlow
     * emits even when the list equals the previous one.
     */
    private class ValueWrapper<T>(val value: T)

    /**
     * The pipeline runs here rather than in a caller's scope, so all collectors share one running
     * collection.
     */
    private val shareScope = CoroutineScope(Dispatchers.IO)

    private val cleanStaleAdvertisementsFlow = timerFlow(CLEAN_ADVERTISEMENT_STORAGE_DURATION_S).onEach {
        advertisementStorage.clearStale()
    }

    /**
     * Starts with an empty list, so a new observer first receives an empty list until the first
     * throttled pass publishes.
     */
    private val throttledAdvertisementFlow = MutableStateFlow(ValueWrapper<List<VellavikAdvertisement>>(emptyList()))

    private val throttledAdvertisementJob by lazy {
        merge(
            combine(
                bleScanResultProvider.get().observeAsFlow(),
                bluetoothStateCheckerProvider.get().observeAsFlow(),
            ) { result, isBluetoothEnabled ->
                val advertisements = vellavikAdvertisementParser.parse(result)
                // A null parse result skips both storage and logging, but the Bluetooth state
                // still flows on and triggers a refresh.
                advertisements?.let { advertisementStorage.add(it) }
                advertisements?.let { AdvertisementLogger.add(it) }
                isBluetoothEnabled
            },
            // Collected only to run the periodic stale cleanup; emits nothing.
            cleanStaleAdvertisementsFlow.mapNotNull { null }
        )
            .throttleLatest(250L)
            .map { isBluetoothEnabled ->
                val currentAdvertisementList = advertisementStorage.getAll()
                // Only an explicit false marks signals; any other value leaves them as stored.
                if (isBluetoothEnabled == false) {
                    // Bluetooth is off: stored advertisements are kept but their signal is marked as unknown.
                    currentAdvertisementList.forEach { it.signal = BleSignal.UNKNOWN }
                }

                // Logging, the DFU supplier and the published flow all receive the same list
                // instance, after any signal marking.
                AdvertisementLogger.tryLogging(currentAdvertisementList)
                dfuRecoverySupplier.addAdvertisementList(currentAdvertisementList)
                throttledAdvertisementFlow.update { ValueWrapper(currentAdvertisementList) }

                currentAdvertisementList
            }
            .launchIn(shareScope)
    }

    override fun observeAdvertisementList(): Flow<List<VellavikAdvertisement>> {
        return throttledAdvertisementFlow.mapNotNull { it.value }.also {
            // Reading the lazy property is what launches the pipeline, once per instance.
            if (!throttledAdvertisementJob.isActive) {
                throttledAdvertisementJob.start()
            }
        }
    }
}
