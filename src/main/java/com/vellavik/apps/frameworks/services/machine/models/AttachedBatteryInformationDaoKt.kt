/*
 * Converts by position between the stored battery record and the shared AttachedBatteryInformation
 * model, copying id, material and serial numbers, name and image URL; a null record maps to null.
 */
@file:JvmName("AttachedBatteryInformationDaoKt")

package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.AttachedBatteryInformation

fun AttachedBatteryInformation(attachedBatteryInformationDao: AttachedBatteryInformationDao?): AttachedBatteryInformation? =
    if (attachedBatteryInformationDao == null) null else AttachedBatteryInformation(
        attachedBatteryInformationDao.id,
        attachedBatteryInformationDao.materialNumber,
        attachedBatteryInformationDao.serialNumber,
        attachedBatteryInformationDao.name,
        attachedBatteryInformationDao.imageUrl,
        null,
        null,
        null,
    )

/**
 * The three counters are always set to null, so a record built here carries no cycle or
 * overheating counts.
 */
fun AttachedBatteryInformationDao(information: AttachedBatteryInformation): AttachedBatteryInformationDao =
    AttachedBatteryInformationDao(
        information.id,
        information.materialNumber,
        information.serialNumber,
        information.name,
        information.imageUrl,
        null,
        null,
        null,
    )
