/*
 * Flow adapter used by observeMachineList. Collecting it collects the upstream snapshot flow
 * through ObserveMachineListMapCollector, so every snapshot becomes one emitted list of machines.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineListMapFlow(
    private val flow: Flow<DataSnapshot>,
    private val repository: DefaultFirebaseMachineRepository
) :
    Flow<List<MachineDao>> {
    override suspend fun collect(collector: FlowCollector<List<MachineDao>>) {
        flow.collect(ObserveMachineListMapCollector(collector, repository))
    }
}
