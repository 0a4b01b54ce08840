/*
 * Maps CtcBluetoothInformation to and from CtcBluetoothInformationDao. The reader returns null for
 * a null DAO, parses the hose detection text with HoseDetection.fromString, and converts each
 * fault DAO through FaultInformation. The writer stores hose detection with toString, so that text
 * must stay readable by fromString.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.HoseDetection

fun CtcBluetoothInformation(dao: CtcBluetoothInformationDao?) =
    dao?.let {
      // The arguments are positional, so their order must match the CtcBluetoothInformation
      // constructor: electronics, temperature, airflow, then water level.
      CtcBluetoothInformation(
          dao.powerLevel,
          dao.operatingCycles,
          dao.hoseDiameter,
          HoseDetection.fromString(dao.hoseDetectionString),
          FaultInformation(dao.faultElectronicsDao),
          FaultInformation(dao.faultTemperatureDao),
          FaultInformation(dao.faultAirflowDao),
          FaultInformation(dao.faultWaterLevelDao)
      )
    }

/**
 * Faults that are absent stay null, so toMap leaves out their nested map.
 */
fun CtcBluetoothInformationDao(information: CtcBluetoothInformation) =
    CtcBluetoothInformationDao(
        powerLevel = information.powerLevel,
        operatingCycles = information.operatingCycles,
        hoseDiameter = information.hoseDiameter,
        hoseDetectionString = information.hoseDetection.toString(),
        faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
        faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
        faultAirflowDao = information.faultAirflow?.let { FaultInformationDao(it) },
        faultWaterLevelDao = information.faultWaterLevel?.let { FaultInformationDao(it) }
    )
