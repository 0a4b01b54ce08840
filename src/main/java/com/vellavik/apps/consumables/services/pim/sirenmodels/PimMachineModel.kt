package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.frameworks.services.machine.models.EnclosureDao
import com.vellavik.multiplatform.service.product.enclosure.EnclosureType

/**
 * Matches relations such as a prefix, a colon, then dot-separated parts; only matching relations
 * identify an enclosure type.
 */
const val ENCLOSURE_TYPE_REGEX = "[a-z]*[:][a-z]*[.][a-z]*[.]*.*"

class PimMachineModel : PimProductModel() {

    /**
     *  Retrieves all enclosures from a machine model
     *  @return list of enclosures, which contains their own title, their [EnclosureType]
     *  and link
     */
    val enclosures: List<EnclosureDao> get() {
        // A link without a relation matching the pattern is dropped instead of producing an
        // enclosure with no type.
        val links = getLinks("enclosure")
        // The first matching relation decides the enclosure type when several match.
        return links.mapNotNull { link ->
                link.relations
                    ?.firstOrNull { Regex(ENCLOSURE_TYPE_REGEX).matches(it) }
                    ?.let {
                        EnclosureDao(
                            link.title,
                            link.href,
                            EnclosureType.parseFromRelation(it)
                        )
                    }
            }
    }

    /**
     *  Retrieves a link to a machine chapter based on the current machine model
     *  @return a link to [PimMachineChapter]
     */
    val machineChapterLink: String? get() {
        // Only a collection link titled exactly "MachineChapter" counts; any other collection link
        // yields null.
        val link = getLink("collection")
        return if (link?.title == "MachineChapter") link?.href else null
    }

}
