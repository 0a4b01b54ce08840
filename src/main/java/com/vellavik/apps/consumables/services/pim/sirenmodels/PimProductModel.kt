package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * Abstract Model for Machines and Supplies
 */
abstract class PimProductModel : SirenResponse<PimProductModelProperties>() {
    /**
     * Application icons:
     * A [PimProductModel] can have many icons, appearing in links with the rel(ation) "icon" and "related"
     *
     */
    val applicationImageUrls: List<String> get() {
        // Only icon links that also carry the "related" relation count, which separates
        // application icons from the main image.
        val links = getLinks("icon")
        // Links with no relations at all are skipped.
        return links.mapNotNull { l ->
            l.relations?.let { it ->
                if (it.contains("related")) {
                    return@mapNotNull l.href
                }
                null
            }
        }
    }

    /**
     * The link is looked up by this URL used as its relation name.
     */
    val image360Link: String? get() =
        this.getLink("https://orbitvu.co/")?.href

    /**
     * A [PimProductModel] can encapsulate its properties into sub-entities
     * [PimAreasOfUse]
     */
    val areasOfUse get() = getEntity(PimAreasOfUse::class.java)

    /**
     * A [PimProductModel] can encapsulate its properties into sub-entities
     * [PimFeatures]
     */
    val features get() = getEntity(PimFeatures::class.java)

    /**
     * A [PimProductModel] can encapsulate its properties into sub-entities
     * [PimScopeOfDelivery]
     */
    val scopeOfDelivery get() = getEntity(PimScopeOfDelivery::class.java)

    /**
     * A [PimProductModel] can encapsulate its properties into sub-entities
     * [PimTechnicalData]
     */
    val technicalData get() = getEntity(PimTechnicalData::class.java)

    /**
     * A [PimProductModel] can encapsulate its properties into sub-entities
     * [PimInformationText]
     */
    val informationText get() = getEntity(PimInformationText::class.java)

    //**********************************
    // Attributes and their access
    //**********************************

    /**
     * Href of the "icon" link of this [PimProductModel]
     */
    val imageUrl get() = getLink("icon")?.href

    /**
     * Href of the substitute link of this [PimProductModel]
     */
    val substituteLink get() = getLink("tag:api.vellavik.io,2019:pimservice#substitute")?.href

}
