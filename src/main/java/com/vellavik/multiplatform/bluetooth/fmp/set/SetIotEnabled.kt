/*
 * Switches the device's FMS advertising setting to background advertising, but only when the last
 * known IoT mode is false. In that case it reads the advertising config, writes FMS_ADV_BACKGROUND
 * if the device reports another value, and wraps the outcome in a NativeResult.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.bluetooth.fmp.write.FmpWriteCommand
import com.vellavik.multiplatform.utils.NativeResult

/**
 * Wrapper function to enable IoT by setting the advertising config to background advertising
 */
class SetIotEnabled(private val lastKnownIotMode: Boolean?) : FmpSetter<NativeResult<Boolean>, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): NativeResult<Boolean> {
        return when (lastKnownIotMode) {
            null -> NativeResult<Boolean>(null, null)// Unknown
            true -> NativeResult(true)// Nothing to do
            // Any exception from the read or write is caught here and becomes NativeResult(null,
            // null), the same value as the unknown case, so callers cannot tell them apart.
            false -> kotlin.runCatching {
                setIotEnabledInternal(messenger)
            }.fold(
                onSuccess = { NativeResult(true) },
                onFailure = { NativeResult<Boolean>(null, null) },
            )
        }
    }

    @Throws
    private suspend fun setIotEnabledInternal(messenger: FmpMessenger): NativeResult<Boolean> =
        messenger
            .read(FmpReadCommand.FmpAdvertisingConfig())
            .let { userConfig -> writeIotEnabledConfig(messenger, userConfig) }
            .let { result -> result == AdvertisingConfig.BleFmsConfig.FMS_ADV_BACKGROUND }
            .let { NativeResult(it) }

    @Throws
    private suspend fun writeIotEnabledConfig(
        messenger: FmpMessenger,
        userConfig: AdvertisingConfig,
    ): AdvertisingConfig.BleFmsConfig {
        val config = AdvertisingConfig.BleFmsConfig.FMS_ADV_BACKGROUND
        // Skips the write when the device already advertises in background. Both branches return
        // the background config, so the comparison above yields true whenever nothing throws.
        if (userConfig.ble_fms == config) {
            return config
        } else {
            messenger.write(FmpWriteCommand.FmpAdvertisingConfig(config))
            return config
        }
    }
}
