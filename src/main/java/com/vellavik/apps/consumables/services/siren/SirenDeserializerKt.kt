/*
 * Lists the backend class names and maps each one to the Siren response subclass that
 * SirenDeserializer builds for it. The lookup is an exact, case-sensitive string match, so a
 * backend name that is not in this table makes deserialization fail. JvmName sets the Java class
 * name for this file's top-level members.
 */
@file:JvmName("SirenDeserializerKt")

package com.vellavik.apps.consumables.services.siren

import com.vellavik.apps.consumables.services.pim.sirenmodels.PimApplicationCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimAreasOfUse
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimCatalog
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimFeatureItem
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimFeatures
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimInformationText
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineChapter
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimRoot
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimScopeOfDelivery
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSearchResult
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimTechnicalData
import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * These constants must match the class names returned by the backend
 */
private const val CLASS_PIM_API_ROOT = "ApiRoot"
/**
 * Each value must equal the backend's class string exactly. Changing a value changes which
 * responses are recognized.
 */
private const val CLASS_PIM_CATALOG = "Catalog"
private const val CLASS_PIM_APPLICATION_CATEGORY = "ApplicationCategory"
private const val CLASS_PIM_MACHINE_CATEGORY = "MachineCategory"
/**
 * Unlike the other constants, this one is not private, so code outside this file can refer to it.
 */
const val CLASS_PIM_MACHINE_CHAPTER = "MachineChapter"
/**
 * SupplyCategory responses become PimSupplyCategory, which can nest further categories and supply
 * models.
 */
private const val CLASS_PIM_SUPPLY_CATEGORY = "SupplyCategory"
private const val CLASS_PIM_SUPPLY_MODEL = "SupplyModel"
/**
 * SearchResult responses become PimSearchResult, whose models, machineModels and supplyModels
 * getters read its nested entities.
 */
private const val CLASS_PIM_SEARCH_RESULT = "SearchResult"
private const val CLASS_PIM_AREAS_OF_USE = "AreasOfUse"
private const val CLASS_PIM_FEATURES = "Features"
private const val CLASS_PIM_FEATURE_ITEM = "FeatureItem"
private const val CLASS_PIM_INFORMATION_TEXT = "InformationText"
private const val CLASS_PIM_SCOPE_OF_DELIVERY = "ScopeOfDelivery"
/**
 * Maps to PimTechnicalData, whose properties carry the list of key-value pairs.
 */
private const val CLASS_PIM_TECHNICAL_DATA = "TechnicalData"
/**
 * Each constant must also appear as a key in the map below; otherwise responses with that class
 * name are never matched.
 */
private const val CLASS_PIM_MACHINE_MODEL = "MachineModel"


/**
 * Mapping class names (returned by backend) to respective java class
 */
internal val MAP_CLASSES_SIREN = mapOf<String, Class<out SirenResponse<*>>>(
    CLASS_PIM_API_ROOT to PimRoot::class.java,
    CLASS_PIM_CATALOG to PimCatalog::class.java,
    CLASS_PIM_APPLICATION_CATEGORY to PimApplicationCategory::class.java,
    CLASS_PIM_MACHINE_CATEGORY to PimMachineCategory::class.java,
    CLASS_PIM_MACHINE_CHAPTER to PimMachineChapter::class.java,
    CLASS_PIM_SUPPLY_CATEGORY to PimSupplyCategory::class.java,
    CLASS_PIM_SUPPLY_MODEL to PimSupplyModel::class.java,
    CLASS_PIM_SEARCH_RESULT to PimSearchResult::class.java,
    CLASS_PIM_AREAS_OF_USE to PimAreasOfUse::class.java,
    CLASS_PIM_FEATURES to PimFeatures::class.java,
    CLASS_PIM_FEATURE_ITEM to PimFeatureItem::class.java,
    CLASS_PIM_INFORMATION_TEXT to PimInformationText::class.java,
    CLASS_PIM_SCOPE_OF_DELIVERY to PimScopeOfDelivery::class.java,
    CLASS_PIM_TECHNICAL_DATA to PimTechnicalData::class.java,
    CLASS_PIM_MACHINE_MODEL to PimMachineModel::class.java,
)
