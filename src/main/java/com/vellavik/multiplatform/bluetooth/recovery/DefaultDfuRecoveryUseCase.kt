/*
 * Tracks DFU advertisements per gap address and turns those whose discovery record needs recovery
 * into Found events for a known machine. addAdvertisementList first updates a concurrent map of
 * Discovering records, then pushes each qualifying, unblacklisted entry into one StateFlow.
 * observe matches the latest entry to a machine and blacklists its address once emitted.
 * allowToRepublishDfuRecovery lifts that block, so a later batch can publish the address again.
 */
package com.vellavik.multiplatform.bluetooth.recovery

import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.recovery.DfuRecovery.Discovering
import com.vellavik.multiplatform.bluetooth.recovery.DfuRecovery.Found
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.utils.NativeFlow
import io.ktor.util.collections.ConcurrentMap
import io.ktor.util.collections.ConcurrentSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class DefaultDfuRecoveryUseCase(
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase()
) : DfuRecoveryUseCase {

    /**
     * Holds only the latest candidate. Being a StateFlow, it conflates: when several entries
     * qualify in one batch, a slow collector may see only the last one, and a pair equal to the
     * current value is not emitted again.
     */
    private val dfuRecoveryFlow = MutableStateFlow<Pair<String, Discovering>?>(null)

    /**
     * One Discovering record per gap address, kept across batches.
     */
    private val dfuRecoveryMap = ConcurrentMap<String, Discovering>()

    // Gap addresses already handed out to observers; cleared again via allowToRepublishDfuRecovery.
    private val dfuRecoveryBlacklist: MutableSet<String> = ConcurrentSet()

    override fun addAdvertisementList(list: List<VellavikAdvertisement>) {
        storeDiscoveryTimestamps(list)
        publishDfuRecovery()
    }


    private fun storeDiscoveryTimestamps(list: List<VellavikAdvertisement>) {
        list
            .filterIsInstance<DfuAdvertisement>()
            .forEach { advertisement ->
                val existing = dfuRecoveryMap[advertisement.gapAddress]
                // The record restarts, with first and last set to this advertisement's time, when
                // none exists or isValidDiscovery rejects the advertisement. Otherwise only
                // lastDiscoveryMs moves. For example, first=1000 and last=1500 plus an accepted
                // advertisement at 2000 gives first=1000 and last=2000.
                if (existing == null || !existing.isValidDiscovery(advertisement)) {
                    dfuRecoveryMap[advertisement.gapAddress] = Discovering(
                        gapAddress = advertisement.gapAddress,
                        firstDiscoveryMs = advertisement.discoveryTimeMs,
                        lastDiscoveryMs = advertisement.discoveryTimeMs
                    )
                } else {
                    dfuRecoveryMap[advertisement.gapAddress] =
                        existing.copy(
                            gapAddress = advertisement.gapAddress,
                            lastDiscoveryMs = advertisement.discoveryTimeMs
                        )
                }
            }
    }

    private fun publishDfuRecovery() {
        // Walks the whole map, not just the new batch, so an address that still needs recovery is
        // offered again on every call until it is blacklisted.
        dfuRecoveryMap
            .filter { (_, discovering) -> discovering.needsRecovery }
            .filterNot { (gapAddress, _) -> dfuRecoveryBlacklist.contains(gapAddress) }
            .forEach { entry ->
                dfuRecoveryFlow.update { entry.key to entry.value }
            }
    }


    /**
     * An address is blacklisted once a machine matches its gap address and a Found is emitted. If
     * no machine matches, it is dropped without being blacklisted, so a later emission can reach
     * observers. Once blacklisted, an address is filtered out for every collector until
     * allowToRepublishDfuRecovery.
     */
    override fun observe(): NativeFlow<Found> {
        return NativeFlow(
            dfuRecoveryFlow
                .mapNotNull { it }
                .filter { !dfuRecoveryBlacklist.contains(it.first) }
                .map { (_, data) -> data }
                .mapNotNull { data ->
                    val machine = provideMachineUseCase.getMachineList().firstOrNull {
                        // A machine without bluetoothInformation yields a null address and never
                        // matches.
                        data.gapAddress == it.bluetoothInformation?.gapAddress
                    }
                    if (machine != null) {
                        Found(
                            machineKey = machine.machineKey,
                            gapAddress = data.gapAddress,
                            firstDiscoveryMs = data.firstDiscoveryMs,
                            lastDiscoveryMs = data.lastDiscoveryMs
                        )
                    } else {
                        null
                    }
                }
                .onEach { found -> dfuRecoveryBlacklist.add(found.gapAddress) }
        )
    }


    override fun allowToRepublishDfuRecovery(recovery: Found) {
        // Only clears the block; nothing is emitted here. The address reappears at the next
        // addAdvertisementList call if its record still needs recovery.
        dfuRecoveryBlacklist.remove(recovery.gapAddress)
    }
}
