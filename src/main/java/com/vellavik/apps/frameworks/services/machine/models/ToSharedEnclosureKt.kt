/*
 * Maps a stored enclosure record to the shared Enclosure model, taking the id from the caller and
 * parsing typeString through EnclosureType.fromString.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.product.enclosure.Enclosure
import com.vellavik.multiplatform.service.product.enclosure.EnclosureType

inline fun EnclosureDao.toSharedEnclosure(id: String): Enclosure = Enclosure(
    id = id,
    title = title,
    type = EnclosureType.fromString(typeString),
    url = url,
)
