/*
 * Pairs each given machine with its current advertisement, or a Bluetooth error, by matching
 * scanned advertisement lists against machine keys. Lists come from the provider's live stream and
 * from a timer that polls the provider every five seconds, so results refresh even when nothing
 * new is advertised. Matches are cached per machine key and reused while a machine is absent from
 * a list, until clearOutdated drops them five seconds after discovery.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BluetoothException
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.NativeResult
import com.vellavik.multiplatform.utils.TimeProvider
import com.vellavik.multiplatform.utils.coroutines.timerFlow
import io.ktor.util.collections.ConcurrentMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class DefaultAdvertisementForMachineUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
    private val timeProvider: TimeProvider = TimeProvider,
) : AdvertisementForMachineUseCase {

    /**
     * Shared by every flow this instance returns; only successful results are stored, since
     * entries are written only when a match is found.
     */
    private val cachedAdvertisementMap = ConcurrentMap<MachineKey, NativeResult<VellavikAdvertisement>>()

    override fun observeAdvertisement(machineList: List<Machine>): Flow<Map<Machine, NativeResult<VellavikAdvertisement>>> {
        // Re-reads the current list periodically so outdated cache entries get cleared even without new advertisements
        val cacheCheckFlow = timerFlow(
            initialDelay = ADVERTISEMENT_CACHE_TIME,
            period = ADVERTISEMENT_CACHE_TIME
        )
        return merge(
            advertisementProvider.observeList(),
            cacheCheckFlow.map {
                advertisementProvider.getList()
            }
        ).map { advertisementList ->
            machineList.map { machine ->

                clearOutdated(machine.machineKey)

                // If several advertisements match one key, the first one in the list wins.
                val matchingAdvertisement = advertisementList.firstOrNull {
                    it.matches(machine.machineKey)
                }

                val advertisementResult = if (matchingAdvertisement != null) {
                    NativeResult(matchingAdvertisement).also {
                        cachedAdvertisementMap[machine.machineKey] = it
                    }
                } else {
                    cachedAdvertisementMap[machine.machineKey] ?: NativeResult(BluetoothException.NoAdvertisement)
                }

                machine to advertisementResult
            }.toMap()
        }
    }

    fun clearOutdated(machineKey: MachineKey){
        val cachedAdvertisementResult = cachedAdvertisementMap[machineKey] ?: return
        val cachedAdvertisement = cachedAdvertisementResult.value ?: return
        // The comparison is strict: an advertisement discovered at 10000 ms stays cached at 15000
        // ms and is removed at 15001 ms.
        if(cachedAdvertisement.discoveryTimeMs + ADVERTISEMENT_CACHE_TIME.inWholeMilliseconds < timeProvider.currentMs){
            cachedAdvertisementMap.remove(machineKey)
        }
    }

    companion object {
        private val ADVERTISEMENT_CACHE_TIME = 5.toDuration(DurationUnit.SECONDS)
    }
}
