/*
 * Converts between AttachedBatteryInformation and its DAO through functions named like the target
 * types, placed in a Java class AttachedBatteryInformationKt. Only id, material number, serial
 * number, name and image URL are copied, so the three counters stay null.
 */
@file:JvmName("AttachedBatteryInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.AttachedBatteryInformationDao

fun AttachedBatteryInformation(dao: AttachedBatteryInformationDao) = AttachedBatteryInformation(
    id = dao.id,
    materialNumber = dao.materialNumber,
    serialNumber = dao.serialNumber,
    name = dao.name,
    imageUrl = dao.imageUrl
)

fun AttachedBatteryInformationDao(information: AttachedBatteryInformation) =
    AttachedBatteryInformationDao(
        id = information.id,
        materialNumber = information.materialNumber,
        serialNumber = information.serialNumber,
        name = information.name,
        imageUrl = information.imageUrl
    )
