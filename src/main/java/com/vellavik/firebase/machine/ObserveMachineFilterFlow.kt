/*
 * Wraps a snapshot flow so each collection routes emissions through ObserveMachineFilterCollector.
 * Nothing runs until collect is called, and each call collects the upstream flow anew.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineFilterFlow(
    private val flow: Flow<DataSnapshot>,
    private val repository: DefaultFirebaseMachineRepository,
    private val machineId: String
) : Flow<DataSnapshot> {
    override suspend fun collect(collector: FlowCollector<DataSnapshot>) {
        flow.collect(ObserveMachineFilterCollector(collector, repository, machineId))
    }
}
