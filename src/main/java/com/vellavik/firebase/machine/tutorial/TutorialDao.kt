/*
 * Holds a tutorial's image URL and type as a kotlinx-serializable record, and its string form is
 * its JSON.
 */
package com.vellavik.firebase.machine.tutorial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class TutorialDao(

    @SerialName(IMAGE_URL)
    val imageUrl: String? = null,

    @SerialName(TUTORIAL_TYPE)
    val tutorialType: String? = null,

) {

    override fun toString(): String {
        return Json.encodeToString(this)
    }

    companion object {
        private const val IMAGE_URL = "imageUrl"
        /**
         * The property tutorialType is read and written under the JSON key "type".
         */
        private const val TUTORIAL_TYPE = "type"
    }

}
