/*
 * Holds whether a machine's light can be switched and dimmed. It converts to and from
 * LightInformationDao by unwrapping or wrapping each flag in FirebaseBoolean.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.LightInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean

data class LightInformation(
    val switchable: Boolean? = null,
    val dimmable: Boolean? = null,
)

fun LightInformation(dao: LightInformationDao) = LightInformation(
    switchable = dao.switchable?.value,
    dimmable = dao.dimmable?.value,
)

/**
 * A null LightInformation is accepted here and yields a Dao with both flags null.
 */
fun LightInformationDao(lightInformation: LightInformation?) = LightInformationDao(
    switchable = lightInformation?.switchable?.let { FirebaseBoolean(it) },
    dimmable = lightInformation?.dimmable?.let { FirebaseBoolean(it) },
)
