/*
 * Converts between CtCompactBluetoothInformation and CtCompactBluetoothInformationDao in both
 * directions. Reading returns null for a null DAO, and writing stores hose detection as its string
 * and each fault that is present as a FaultInformationDao.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformation

/**
 * The arguments are positional, so their order must match the model's constructor. A fault DAO
 * that is null becomes a null fault through FaultInformation.
 */
fun CtCompactBluetoothInformation(dao: CtCompactBluetoothInformationDao?) =
    dao?.let {
        CtCompactBluetoothInformation(
          dao.powerLevel,
          dao.hoseDiameter,
          dao.getHoseDetection(),
          FaultInformation(dao.faultAirflowDao),
          FaultInformation(dao.faultTemperatureDao),
          FaultInformation(dao.faultWaterLevelDao)
        )
    }

fun CtCompactBluetoothInformationDao(information: CtCompactBluetoothInformation) =
    CtCompactBluetoothInformationDao(
      powerLevel = information.powerLevel,
      hoseDiameter = information.hoseDiameter,
      hoseDetectionString = information.hoseDetection.toString(),
      faultAirflowDao = information.faultAirflow?.let { FaultInformationDao(it) },
      faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
      faultWaterLevelDao = information.faultWaterLevel?.let { FaultInformationDao(it) }
    )
