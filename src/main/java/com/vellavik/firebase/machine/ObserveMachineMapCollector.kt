/*
 * Converts each snapshot with the repository's MachineDao before emitting it. A conversion or
 * filter exception escapes emit and ends the collection.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineMapCollector(
    private val collector: FlowCollector<MachineDao>,
    private val repository: DefaultFirebaseMachineRepository
) :
    FlowCollector<DataSnapshot> {
    override suspend fun emit(value: DataSnapshot) {
        collector.emit(repository.MachineDao(value))
    }
}
