/*
 * Turns each snapshot of the machines node into a list via the repository's MachineDaoList and
 * emits it downstream, leaving out unconvertible children.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineListMapCollector(
    private val collector: FlowCollector<List<MachineDao>>,
    private val repository: DefaultFirebaseMachineRepository
) : FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        collector.emit(repository.MachineDaoList(value))
    }
}
