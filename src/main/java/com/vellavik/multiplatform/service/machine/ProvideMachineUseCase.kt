/*
 * Contract for reading machines by id or as a full list, either once through suspend calls or
 * continuously as NativeFlow streams.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.utils.NativeFlow

public interface ProvideMachineUseCase {
    public fun observeMachine(machineId: String): NativeFlow<Machine?>
    public fun observeMachineList(): NativeFlow<List<Machine>>
    public suspend fun getMachine(machineId: String): Machine?
    public suspend fun getMachineList(): List<Machine>
}
