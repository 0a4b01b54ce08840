/*
 * Forwards each DataSnapshot downstream unless the repository's deletionMachineSet currently holds
 * machineId, so events for a machine being deleted are silently dropped.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineFilterCollector(
    private val collector: FlowCollector<DataSnapshot>,
    private val repository: DefaultFirebaseMachineRepository,
    private val machineId: String
) : FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        if (!repository.deletionMachineSet.contains(machineId)) {
            collector.emit(value)
        }
    }
}
