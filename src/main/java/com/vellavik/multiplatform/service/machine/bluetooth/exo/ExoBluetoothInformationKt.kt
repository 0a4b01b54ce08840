/*
 * Converts between ExoBluetoothInformation and ExoBluetoothInformationDao in both directions by
 * copying operatingCycles unchanged, null included. The JvmName annotation fixes the JVM class
 * name that holds these top-level functions.
 */
@file:JvmName("ExoBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.exo

import com.vellavik.firebase.machine.bluetooth.exo.ExoBluetoothInformationDao

fun ExoBluetoothInformation(
    dao: ExoBluetoothInformationDao
) = ExoBluetoothInformation(
    operatingCycles = dao.operatingCycles
)

fun ExoBluetoothInformationDao(
    information: ExoBluetoothInformation
) = ExoBluetoothInformationDao(
    operatingCycles = information.operatingCycles
)
