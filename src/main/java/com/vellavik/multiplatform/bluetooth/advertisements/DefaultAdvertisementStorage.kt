package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.DeveloperException
import com.vellavik.multiplatform.utils.TimeProvider
import io.github.aakira.napier.Napier
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class DefaultAdvertisementStorage : AdvertisementStorage {

    /*
     * This flow contains the latest advertisement for all machines.
     * It is updated from the values of advertisementMap.
     */
    private val flow = MutableStateFlow<Set<VellavikAdvertisement>>(setOf())

    /*
     * Map of all known advertisements (key=mac address) that have been stored
     */
    private var advertisementMap: PersistentMap<String, VellavikAdvertisement> = persistentMapOf()

    /*
     * This set of machines contains all mac addresses that will ignore the cache duration and will be stored
     * in advertisementMap until explicitly removed from pinnedAdvertisements.
     */
    private var pinnedAdvertisements: PersistentSet<String> = persistentSetOf()

    /*
     * Last seen mac addresses per product id hash, used to determine the real mac address of a machine
     */
    private var addressMap: PersistentMap<String, List<String>> = persistentMapOf()

    /*
     * Guards the read-modify-write of the map vars: add runs on the scan flow while clearStale runs
     * on the cleanup timer of the same merge (DefaultAdvertisementDataProvider), on other IO threads.
     */
    private val lock = Any()

    override suspend fun add(advertisement: VellavikAdvertisement) = withContext(Dispatchers.IO) {
        synchronized(lock) {
            // Rejected advertisements leave advertisementMap and the flow unchanged.
            if (!isValid(advertisement)) return@withContext
            // Replace last advertisement
            advertisementMap = advertisementMap.put(advertisement.address, advertisement)
            try {
                // Ensure no concurrency issues
                flow.update { advertisementMap.values.toSet() }
            } catch (error: Throwable) {
            }
        }
    }

    override fun get(machineKey: MachineKey): VellavikAdvertisement? {
        return getAll().findByMachineKey(machineKey)
    }

    override fun get(identifier: String): VellavikAdvertisement? {
        return getAll().find { adv ->
            adv.address == identifier
        }
    }

    override fun getAll(): List<VellavikAdvertisement> {
        return try {
            advertisementMap.values.toList()
        } catch (error: NoSuchElementException) {
            emptyList()
        }
    }

    override fun observe(): Flow<Set<VellavikAdvertisement>> {
        return flow
    }

    override fun pin(macAddress: String) {
        SharedLogger.d { "Pinning shared advertisements of [$macAddress]" }
        pinnedAdvertisements = pinnedAdvertisements.add(macAddress)
    }

    override fun unpin(macAddress: String) {
        SharedLogger.d { "Unpinning shared advertisements of [$macAddress]" }
        pinnedAdvertisements = pinnedAdvertisements.remove(macAddress)
    }

    override fun clear(): Unit = synchronized(lock) {
        addressMap = addressMap.clear()
        advertisementMap = advertisementMap.clear()
        pinnedAdvertisements = pinnedAdvertisements.clear()
    }

    override fun clear(identifier: String): Unit = synchronized(lock) {
        // addressMap is keyed by product id hash, so this removes an entry only when the
        // identifier matches such a hash.
        addressMap = addressMap.remove(identifier)
        advertisementMap = advertisementMap.remove(identifier)
        pinnedAdvertisements = pinnedAdvertisements.remove(identifier)
    }

    override fun clearStale(): Unit = synchronized(lock) {
        val now = TimeProvider.currentMs
        // Pinned addresses are kept whatever their age; other entries are dropped once their
        // discovery time plus the cache duration is before now.
        val newAdvertisementMap = advertisementMap.filter { (key, value) ->
            val isPinned = pinnedAdvertisements.contains(key)
            val isStale = value.discoveryTimeMs + DURATION_ADVERTISEMENT_CACHE_S < now
            isPinned || !isStale
        }

        // The flow is not updated here; observers see the pruned set only after the next add or
        // repost.
        advertisementMap = advertisementMap.clear().putAll(newAdvertisementMap)
    }

    override fun repost() {
        // Pushes the current map contents to observers without adding anything.
        flow.update { advertisementMap.values.toSet() }
    }

    private fun isValid(advertisement: VellavikAdvertisement): Boolean {
        // An advertisement is only stored when its address is the most frequent recent address for
        // its product id hash.
        return getRealMacAddress(advertisement.machineKey.productIdHash, advertisement.address) == advertisement.address
    }

    // Returns the mac address seen most often among the last addresses of the product
    private fun getRealMacAddress(productIdHash: String, macAddress: String): String {
        // Every advertisement is recorded here before validation, so rejected addresses still
        // count towards later decisions for the same product.
        var behaviour = addressMap[productIdHash]
        behaviour = behaviour?.plus(macAddress) ?: listOf(macAddress)
        addressMap = addressMap.put(productIdHash, behaviour.takeLast(MAX_COUNT_LAST_MAC_ADDRESSES))
        // The count uses the list before trimming, so up to eleven entries are compared while only
        // the last ten are kept.
        return when (true) {
            // The first address seen for a product is always accepted.
            (behaviour.count() == 1) -> macAddress
            else -> {
                // On a tie the address counted first wins. For example, [A, A, B] plus a new B
                // gives A=2 and B=2, so A is returned and the B advertisement is rejected.
                behaviour
                    .groupingBy { it }
                    .eachCount()
                    .entries
                    .maxByOrNull { it.value }?.key
                    ?: throw DeveloperException.DoubleBangAssertion("")
            }
        }
    }

    companion object {
        private const val DURATION_ADVERTISEMENT_CACHE_S = 8000
        private const val MAX_COUNT_LAST_MAC_ADDRESSES = 10
    }
}
