package com.vellavik.multiplatform.service.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] of [AppSettings] that is created by dropping the `null` values of a source [Flow]
 */
class MappedAppSettingsFlow(
    private val source: Flow<Any?>
) : Flow<AppSettings> {

    override suspend fun collect(collector: FlowCollector<AppSettings>) {
        // Each collection subscribes to the source again; only non-null values reach the
        // collector, and non-AppSettings values fail the cast.
        source.collect(MappedAppSettingsFlowCollector(collector))
    }
}
