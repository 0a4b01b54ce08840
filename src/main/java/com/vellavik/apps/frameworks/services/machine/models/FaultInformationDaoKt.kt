/*
 * Converts between FaultInformation and FaultInformationDao. Reading returns null for a null DAO,
 * turns current and recent into booleans through the imported toBoolean, and passes count through
 * unchanged.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

fun FaultInformation(dao: FaultInformationDao?) =
    dao?.let {
      FaultInformation(
          dao.current?.toBoolean(),
          dao.recent?.toBoolean(),
          dao.count
      )
    }

fun FaultInformationDao(faultInformation: FaultInformation) =
    FaultInformationDao(
        faultInformation.current,
        faultInformation.recent,
        faultInformation.count
    )
