/*
 * Maps light flags between the Firebase model and the shared LightInformation type.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.LightInformation

fun LightInformation(lightInformationDao: LightInformationDao?): LightInformation? =
    lightInformationDao?.run {
        LightInformation(
            switchable?.toBoolean(),
            dimmable?.toBoolean(),
        )
    }

/**
 * Unlike the read direction, a null input still yields a DAO, with both flags null.
 */
fun LightInformationDao(lightInformation: LightInformation?) = LightInformationDao(
    lightInformation?.switchable, lightInformation?.dimmable
)
