/*
 * Checks a machine record against a filter's mandatory-field rules; the two record kinds exclude
 * each other, since a special accessory must not also qualify as conventional.
 */
@file:JvmName("MachineRepositoryKt")

package com.vellavik.apps.frameworks.services.machine

import com.vellavik.apps.frameworks.services.machine.models.MachineDao
import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.multiplatform.service.machine.MachineRecordType

fun ValidMachineFilter.isValid(machine: MachineDao): Boolean =
    when (this) {
        ValidMachineFilter.AnyMachine ->
            machine.validConventionalMachine() || machine.validSpecialAccessory()
        ValidMachineFilter.OnlyConventionalMachines ->
            machine.validConventionalMachine()
        ValidMachineFilter.OnlySpecialAccessories ->
            machine.validSpecialAccessory()
    }

private fun MachineDao.validConventionalMachine() =
    machineType != null && materialNumber != null && serialNumber != null

/**
 * Null recordType counts as FirebaseOnly, so e.g. a record lacking serialNumber but with
 * productName and no recordType passes AnyMachine and OnlySpecialAccessories only.
 */
private fun MachineDao.validSpecialAccessory() =
    !validConventionalMachine() && (recordType ?: MachineRecordType.FirebaseOnly) != MachineRecordType.Registered && productName != null
