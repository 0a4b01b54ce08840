/*
 * Picks the concrete Siren response type from the first entry of a JSON object's "class" array,
 * then has Gson deserialize into that type. Every shape it cannot match throws
 * IllegalArgumentException.
 */
package com.vellavik.apps.consumables.services.siren

import com.vellavik.apps.consumables.services.siren.model.SirenResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SirenDeserializer : JsonDeserializer<SirenResponse<*>?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SirenResponse<*> {

        if (!json.isJsonObject) {
            throw IllegalArgumentException("invalid response")
        }

        val sirenJsonObj = json.asJsonObject

        if (!sirenJsonObj.has("class")) {
            throw IllegalArgumentException("class not recognized")
        }
        val classJsonElem = sirenJsonObj["class"]

        if (!classJsonElem.isJsonArray) {
            throw IllegalArgumentException("class not recognized")
        }

        val classJsonArray = classJsonElem.asJsonArray
        if (classJsonArray.size() <= 0) {
            throw IllegalArgumentException("class not recognized")
        }

        // Only the first class name decides the type. For "class": ["SupplyModel", "Other"] the
        // result is PimSupplyModel.
        val className = classJsonArray[0].asString
        val clazz = MAP_CLASSES_SIREN[className] ?: throw IllegalArgumentException("class not recognized")

        // The concrete subclass is passed because Gson's registerTypeAdapter matches SirenResponse
        // only as an exact type. Gson therefore builds the subclass with its reflective adapter,
        // and this deserializer is not called again.
        return context.deserialize<SirenResponse<*>>(json, clazz)
    }
}
