/*
 * Converts enclosures between the serialized response, the Enclosure model and the EnclosureDao
 * record. A response's id is derived from its url and title. A DAO built from an Enclosure keeps
 * the title, url and type string but not the id.
 */
@file:JvmName("EnclosureKt")

package com.vellavik.multiplatform.service.product.enclosure

import com.vellavik.firebase.product.enclosure.EnclosureDao
import com.vellavik.firebase.product.enclosure.EnclosureIdProvider

fun Enclosure(response: EnclosureResponse): Enclosure {
    return Enclosure(
        id = EnclosureIdProvider.getId(response.url, response.title),
        title = response.title,
        type = EnclosureType.fromString(response.type),
        url = response.url
    )
}

fun Enclosure(dao: EnclosureDao, id: String? = null): Enclosure {
    return Enclosure(
        id = id ?: dao.id,
        title = dao.title ?: "",
        type = EnclosureType.fromString(dao.type),
        url = dao.url ?: ""
    )
}

fun EnclosureDao(enclosure: Enclosure): EnclosureDao {
    return EnclosureDao(
        title = enclosure.title,
        url = enclosure.url,
        type = enclosure.type.typeString
    )
}
