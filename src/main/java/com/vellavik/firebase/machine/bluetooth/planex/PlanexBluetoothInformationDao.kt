/*
 * Models a Planex machine's six optional Bluetooth fault entries, which kotlinx.serialization
 * reads and writes under the companion's key strings. toMap turns the entries into a string-keyed
 * map by calling each present fault's own toMap.
 */
package com.vellavik.firebase.machine.bluetooth.planex

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanexBluetoothInformationDao(
    @SerialName(FAULT_TEMPERATURE)
    val faultTemperatureDao: FaultInformationDao? = null,
    @SerialName(FAULT_MOTOR)
    val faultMotorDao: FaultInformationDao? = null,
    @SerialName(FAULT_ELECTRONICS)
    val faultElectronicsDao: FaultInformationDao? = null,
    @SerialName(FAULT_AC_VOLTAGE)
    val faultAcVoltageDao: FaultInformationDao? = null,
    @SerialName(FAULT_RESTART_PROTECT)
    val faultRestartProtectDao: FaultInformationDao? = null,
    @SerialName(FAULT_FAN)
    val faultFanDao: FaultInformationDao? = null,
) {
    companion object {
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_MOTOR = "motorFault"
        const val FAULT_ELECTRONICS = "electronicsFault"
        const val FAULT_AC_VOLTAGE = "acVoltageFault"
        const val FAULT_RESTART_PROTECT = "restartProtectFault"
        const val FAULT_FAN = "fanFault"
    }

    /**
     * A missing fault becomes a null value through the safe call and still goes to mapOfNonNull
     * with its key. The Map<String, Any> return type allows no null values.
     */
    fun toMap(): Map<String, Any> = mapOfNonNull(
        FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
        FAULT_MOTOR to faultMotorDao?.toMap(),
        FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
        FAULT_AC_VOLTAGE to faultAcVoltageDao?.toMap(),
        FAULT_RESTART_PROTECT to faultRestartProtectDao?.toMap(),
        FAULT_FAN to faultFanDao?.toMap(),
    )
}
