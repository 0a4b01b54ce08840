/*
 * Converts battery readings between the domain data class and the storage DAO in both directions.
 * Each of the eleven fields is copied by name without conversion. The JvmName annotation fixes the
 * name of the Java class that holds these top-level functions.
 */
@file:JvmName("BatteryPackBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.battery

import com.vellavik.firebase.machine.bluetooth.battery.BatteryPackBluetoothInformationDao

/**
 * Named like the class, so callers write BatteryPackBluetoothInformation(dao) as if it were a
 * constructor. Every field is read straight from the DAO, nulls included.
 */
fun BatteryPackBluetoothInformation(dao: BatteryPackBluetoothInformationDao) = BatteryPackBluetoothInformation(
    capacity = dao.capacity,
    level = dao.level,
    numberOfChargingCycles = dao.numberOfChargingCycles,
    numberOfOverheating = dao.numberOfOverheating,
    numberOfPowerOnCycles = dao.numberOfPowerOnCycles,
    state = dao.state,
    temperature = dao.temperature,
    temperatureCondition = dao.temperatureCondition,
    voltage = dao.voltage,
    chargeInfo = dao.chargeInfo,
    dischargeInfo = dao.dischargeInfo
)

/**
 * Reverse mapping through the DAO's own constructor with the same eleven named fields. A field
 * added to one type has to be added to both functions, or it is silently dropped in that
 * direction.
 */
fun BatteryPackBluetoothInformationDao(batteryPackBluetoothInformation: BatteryPackBluetoothInformation) =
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
