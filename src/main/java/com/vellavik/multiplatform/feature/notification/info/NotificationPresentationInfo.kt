package com.vellavik.multiplatform.feature.notification.info

import com.vellavik.multiplatform.service.machine.Machine

/**
 * Pairs a machine's current info with its previous one; stored is null before any put.
 */
data class NotificationPresentationInfo<T : Any>(
    /**
     * The machine associated with the [current] and the [stored] info.
     */
    val machine: Machine,

    /**
     * The current info that should be presented with the provided [machine].
     */
    val current: T,

    /**
     * A previously stored info, if any.
     */
    val stored: T?,
)
