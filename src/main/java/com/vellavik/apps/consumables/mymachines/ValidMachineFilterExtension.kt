/*
 * Decides whether a machine record passes a filter: conventional machines need type, material and
 * serial numbers, while special accessories are non-Registered records with a product name that
 * are not conventional.
 */
package com.vellavik.apps.consumables.mymachines

import com.vellavik.apps.frameworks.services.machine.models.MachineDao
import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.multiplatform.service.machine.MachineRecordType

internal fun ValidMachineFilter.isValid(machine: MachineDao): Boolean {
    return when (this) {
        // The two checks exclude each other, so AnyMachine accepts each record as exactly one kind
        // or rejects it.
        ValidMachineFilter.AnyMachine -> validConventionalMachine(machine) || validSpecialAccessory(machine)
        ValidMachineFilter.OnlyConventionalMachines -> validConventionalMachine(machine)
        ValidMachineFilter.OnlySpecialAccessories -> validSpecialAccessory(machine)
    }
}

private fun validConventionalMachine(machine: MachineDao): Boolean {
    return machine.machineType != null && machine.materialNumber != null && machine.serialNumber != null
}

private fun validSpecialAccessory(machine: MachineDao): Boolean {
    return MachineRecordType.fromString(machine.recordType) != MachineRecordType.Registered
            && !validConventionalMachine(machine)
            && machine.productName != null
}
