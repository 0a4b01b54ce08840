/*
 * Outer stage of observeMachine. Collecting it runs the upstream flow through
 * ObserveMachineMapCollector, so each snapshot passing the deletion filter is emitted as a
 * MachineDao.
 */
package com.vellavik.firebase.machine

import dev.gitlive.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMachineMapFlow(
    private val flow: Flow<DataSnapshot>,
    private val repository: DefaultFirebaseMachineRepository
) :
    Flow<MachineDao> {
    override suspend fun collect(collector: FlowCollector<MachineDao>) {
        flow.collect(ObserveMachineMapCollector(collector, repository))
    }
}
