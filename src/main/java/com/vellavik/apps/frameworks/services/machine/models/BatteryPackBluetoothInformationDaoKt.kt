/*
 * Converts battery pack readings between the shared model BatteryPackBluetoothInformation and its
 * database form, copying all eleven fields one to one with no change of value. Both functions are
 * named like the types, so call sites read as constructors, and Kotlin picks between a function
 * and the real constructor by parameter type.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformation

/**
 * Accepts a missing record, and null in gives null out, so callers can pass an absent nested
 * record straight through. For example, a record with level 80 and every other field null yields a
 * model with level 80 and every other field null.
 */
fun BatteryPackBluetoothInformation(
    batteryPackBluetoothInformationDao: BatteryPackBluetoothInformationDao?
): BatteryPackBluetoothInformation? {
    return if(batteryPackBluetoothInformationDao != null)
    BatteryPackBluetoothInformation(
        level = batteryPackBluetoothInformationDao.level,
        numberOfChargingCycles = batteryPackBluetoothInformationDao.numberOfChargingCycles,
        numberOfOverheating = batteryPackBluetoothInformationDao.numberOfOverheating,
        numberOfPowerOnCycles = batteryPackBluetoothInformationDao.numberOfPowerOnCycles,
        state = batteryPackBluetoothInformationDao.state,
        temperature = batteryPackBluetoothInformationDao.temperature,
        temperatureCondition = batteryPackBluetoothInformationDao.temperatureCondition,
        voltage = batteryPackBluetoothInformationDao.voltage,
        capacity = batteryPackBluetoothInformationDao.capacity,
        chargeInfo = batteryPackBluetoothInformationDao.chargeInfo,
        dischargeInfo = batteryPackBluetoothInformationDao.dischargeInfo
    ) else null
}

/**
 * Takes only a non-null model, so callers holding a nullable one must guard it first. Named
 * arguments make the different field order of the two sides harmless.
 */
fun BatteryPackBluetoothInformationDao(
    batteryPackBluetoothInformation: BatteryPackBluetoothInformation
): BatteryPackBluetoothInformationDao=
    BatteryPackBluetoothInformationDao(
        capacity = batteryPackBluetoothInformation.capacity,
        level = batteryPackBluetoothInformation.level,
        numberOfChargingCycles = batteryPackBluetoothInformation.numberOfChargingCycles,
        numberOfOverheating = batteryPackBluetoothInformation.numberOfOverheating,
        numberOfPowerOnCycles = batteryPackBluetoothInformation.numberOfPowerOnCycles,
        state = batteryPackBluetoothInformation.state,
        temperature = batteryPackBluetoothInformation.temperature,
        temperatureCondition = batteryPackBluetoothInformation.temperatureCondition,
        voltage = batteryPackBluetoothInformation.voltage,
        chargeInfo = batteryPackBluetoothInformation.chargeInfo,
        dischargeInfo = batteryPackBluetoothInformation.dischargeInfo
    )
