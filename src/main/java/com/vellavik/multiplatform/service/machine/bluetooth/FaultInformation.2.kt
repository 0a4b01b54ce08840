package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean

/**
 * Every field is nullable with a null default, so a partially filled record stays distinguishable
 * from false or zero.
 */
data class FaultInformation(
    val current: Boolean? = null,
    val recent: Boolean? = null,
    val count: Int? = null,
)

/**
 * Null wrappers stay null; count passes through unchanged.
 */
fun FaultInformation(dao: FaultInformationDao) = FaultInformation(
    current = dao.current?.value,
    recent = dao.recent?.value,
    count = dao.count,
)

fun FaultInformationDao(faultInformation: FaultInformation) = FaultInformationDao(
    current = faultInformation.current?.let { FirebaseBoolean(it) },
    recent = faultInformation.recent?.let { FirebaseBoolean(it) },
    count = faultInformation.count,
)
