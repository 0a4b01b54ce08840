/*
 * A request body, plus a factory that fills it from a domain Machine.
 */
package com.vellavik.multiplatform.service.machine.register

import com.vellavik.multiplatform.service.machine.Machine
import kotlinx.serialization.Serializable

/**
 * The body of POST /v1/machines: the machine the user adds without registering a warranty.
 */
@Serializable
data class MachineWithoutWarrantyRequest(
    val materialNumber: String,
    val serialNumber: String,
    val nickname: String?,
    val salesProductNumber: String?,
)

/**
 * Takes both numbers from machine.machineKey; nickname and salesProductNumber pass through as they
 * are, null included.
 */
@Suppress("FunctionName")
fun MachineWithoutWarrantyRequest(machine: Machine) = MachineWithoutWarrantyRequest(
    materialNumber = machine.machineKey.materialNumber,
    serialNumber = machine.machineKey.serialNumber,
    nickname = machine.nickname,
    salesProductNumber = machine.salesProductNumber,
)
