/*
 * An advertisement extends a Discovering entry when it arrives at most 5,000 ms after
 * lastDiscoveryMs. For example, 4,000 ms later passes and 6,000 fails.
 */
@file:JvmName("DfuRecoveryKt")

package com.vellavik.multiplatform.bluetooth.recovery

import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement

fun DfuRecovery.Discovering.isValidDiscovery(advertisement: DfuAdvertisement) =
    advertisement.discoveryTimeMs - lastDiscoveryMs <= VALID_DISCOVERY_TIME_MS

private const val NEEDS_RECOVERY_TIME_MS = 10_000L
private const val VALID_DISCOVERY_TIME_MS = 5_000L
