/*
 * Logs Bluetooth advertisements through SharedLogger after narrowing them by the current
 * LoggingType. In Simplified mode, add() accumulates one entry per address with a sighting count
 * and a foreground flag. tryLogging() writes all entries out and clears them once at least
 * LOG_CYCLE_TIME_S seconds have passed since the last write. In Full mode, tryLogging() logs the
 * given list directly, split into DFU, openly connectable and other advertisements.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.TimeProvider
import io.github.aakira.napier.Napier
import io.ktor.util.collections.ConcurrentMap

object AdvertisementLogger {
    private const val TAG = "Advertisement"

    /**
     * Selects which advertisements reach the logger: all of them, those matching a Bluetooth type,
     * those matching one machine key, or none.
     */
    sealed interface LoggingType {
        data object All : LoggingType
        data class WithBluetoothType(val bluetoothType: BluetoothType) : LoggingType
        data class Current(val machineKey: MachineKey) : LoggingType
        data object None : LoggingType
    }

    /**
     * Read on every add and tryLogging call, so a change applies only to later advertisements;
     * entries already aggregated stay until the next write.
     */
    var loggingType: LoggingType = LoggingType.All

    private enum class AdvertisementLoggingOptions {
        Simplified, Full,
    }

    /**
     * Fixed to Simplified, so tryLogging takes the aggregated path.
     */
    private val loggingOptions = AdvertisementLoggingOptions.Simplified

    fun tryLogging(list: List<VellavikAdvertisement>) {
        val loggingList = list.filterByLoggingType()
        when (loggingOptions) {
            AdvertisementLoggingOptions.Simplified -> logAggregatedAdvertisements()
            AdvertisementLoggingOptions.Full -> logFullAdvertisements(loggingList)
            else -> {}
        }
    }

    /**
     * Holds one address's sighting count since the last write, its latest advertisement, and
     * whether any of those sightings was openly connectable.
     */
    private data class AggregatedAdvertisement(
        val count: Int,
        val lastAdvertisement: VellavikAdvertisement,
        val wasInForeground: Boolean,
    )

    /**
     * Keyed by advertisement address, filled by add and emptied after each periodic write.
     */
    private val aggregatedLogMap = ConcurrentMap<String, AggregatedAdvertisement>()

    //region simple advertisement logging
    // Keeps track of the foreground values and the number of sightings for each advertisement within a certain period
    fun add(advertisement: VellavikAdvertisement) = fillAggregatedLogMap(listOf(advertisement).filterByLoggingType())

    /**
     * associateBy keeps only the last advertisement per address, so duplicates within one list
     * count once. Example: an existing entry with count 3 and wasInForeground false, plus a new
     * OpenlyConnectable sighting, gives count 4 and true. The flag stays true until the map is
     * cleared.
     */
    private fun fillAggregatedLogMap(advertisementList: List<VellavikAdvertisement>) {
        val new = advertisementList.associateBy { it.address }

        aggregatedLogMap.putAll(new.mapValues { (address, newVellavikAdvertisement) ->
            val existingAdvertisement = aggregatedLogMap[address]
            AggregatedAdvertisement(
                count = (existingAdvertisement?.count ?: 0) + 1,
                lastAdvertisement = newVellavikAdvertisement,
                wasInForeground = newVellavikAdvertisement.connectability == AdvertisementConnectability.OpenlyConnectable
                        || (existingAdvertisement?.wasInForeground ?: false),
            )
        })
    }

    // Every LOG_CYCLE_TIME_S seconds, logs the aggregated advertisements with their counters and resets them
    private const val LOG_CYCLE_TIME_S = 10
    /**
     * Starting at 0 means the first check counts from TimeProvider's zero, so it passes at once
     * for any current time of at least 10000 ms.
     */
    private var lastLogCycle: Long = 0

    private fun logAggregatedAdvertisements() {
        if (logCycleReached()) {
            // Entries are sorted by ascending count, so the most often seen addresses come last.
            // Counts are padded to width 2, and [*] marks an address seen in the foreground, e.g.
            // " 7x [*] ...".
            val advertisementLog = aggregatedLogMap.values.sortedBy { it.count }.joinToString("\n") { entry ->
                val lastAdvertisement = entry.lastAdvertisement
                val count = entry.count.toString().padStart(2)
                if (entry.wasInForeground) {
                    "${count}x [*] $lastAdvertisement"
                } else {
                    "${count}x $lastAdvertisement"
                }
            }

            SharedLogger.v(message = "Found advertisements - START:\n$advertisementLog", tag = TAG)
            SharedLogger.v(
                message = "Found advertisements - FINISH!, Total found: " + aggregatedLogMap.values.map { it.count }
                    .sum(), tag = TAG
            )

            // Clearing the map and stamping the time restarts the counters and makes the next
            // write wait a full cycle.
            aggregatedLogMap.clear()
            lastLogCycle = TimeProvider.currentMs
        }
    }

    /**
     * Integer division truncates: 9999 ms elapsed gives 9, so the cycle is not reached, while
     * 10000 ms gives 10, so it is.
     */
    private fun logCycleReached(): Boolean = (TimeProvider.currentMs - lastLogCycle) / 1000 >= LOG_CYCLE_TIME_S

    private fun logFullAdvertisements(loggingList: List<VellavikAdvertisement>) {
        // groupBy produces no key for an empty group, so each let below skips a category with no
        // members instead of logging an empty list.
        loggingList.groupBy { it is DfuAdvertisement }.apply {
            // DFU ADVERTISEMENTS
            val dfuAdvertisements = this[true]
            dfuAdvertisements?.let { advertisements ->
                SharedLogger.v(
                    message = "Found DFU Advertisements: $advertisements", tag = TAG
                )
            }

            // NON DFU ADVERTISEMENTS
            val nonDfuAdvertisements = this[false]
            nonDfuAdvertisements?.let { advertisements ->
                advertisements.groupBy { it.connectability == AdvertisementConnectability.OpenlyConnectable }.apply {
                    // OPENLY CONNECTABLE BLE
                    val openlyConnectableBleAdvertisements = this[true]
                    openlyConnectableBleAdvertisements?.let { openAdvertisements ->
                        SharedLogger.v(
                            message = "Found Foreground BLE Advertisements: $openAdvertisements", tag = TAG
                        )
                    }

                    // NOT OPENLY CONNECTABLE BLE
                    val notOpenlyConnectableBleAdvertisements = this[false]
                    notOpenlyConnectableBleAdvertisements?.let { bleAdvertisements ->
                        SharedLogger.v(
                            message = "Found BLE Advertisements: $bleAdvertisements", tag = TAG
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region advertisement filtering based on LoggingType
    private fun List<VellavikAdvertisement>.filterByLoggingType() =
        when (val loggingType = loggingType) {
            is LoggingType.All -> this
            is LoggingType.Current -> filter { it.matches(loggingType.machineKey) }
            is LoggingType.WithBluetoothType -> filter { it.matches(loggingType.bluetoothType) }
            is LoggingType.None -> emptyList()
        }
    //endregion
}
