/*
 * Holds fault flags and a count, and maps them to and from a stored form that wraps each flag in
 * FirebaseBoolean.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean

data class FaultInformation(
    val current: Boolean? = null,
    val recent: Boolean? = null,
    val count: Int? = null
)

/**
 * A missing wrapper gives null rather than false, and the count is copied unchanged.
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
