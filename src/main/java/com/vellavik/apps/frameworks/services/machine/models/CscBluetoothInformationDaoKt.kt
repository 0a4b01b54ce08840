/*
 * Converts between CscBluetoothInformation and its database record by copying operatingCycles and
 * autoPowerOffTime. Neither direction sets bladeHeight or bladeAngle, so a record built here keeps
 * them null, and a null record reads as null.
 */
@file:JvmName("CscBluetoothInformationDaoKt")

package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation

internal fun CscBluetoothInformation(
    cscBluetoothInformationDao: CscBluetoothInformationDao?
): CscBluetoothInformation? = cscBluetoothInformationDao?.let {
    CscBluetoothInformation(
        operatingCycles = it.operatingCycles,
        autoPowerOffTime = it.autoPowerOffTime
    )
}

internal fun CscBluetoothInformationDao(
    information: CscBluetoothInformation
): CscBluetoothInformationDao {
    return CscBluetoothInformationDao(
        operatingCycles = information.operatingCycles,
        autoPowerOffTime = information.autoPowerOffTime
    )
}
