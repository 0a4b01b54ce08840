package com.vellavik.multiplatform.service.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that implements mapNotNull logic: values are taken as [AppSettings] and `null` values are skipped
 */
class MappedAppSettingsFlowCollector(
    private val collector: FlowCollector<AppSettings>
) : FlowCollector<Any?> {

    /**
     * A null passes the nullable cast and is skipped; any other non-AppSettings value throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (value as AppSettings?)?.let { collector.emit(it) }
    }
}
