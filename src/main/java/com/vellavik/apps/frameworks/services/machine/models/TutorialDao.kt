/*
 * Firebase model for a tutorial entry, storing its image URL and its type name, the latter under
 * the key "type". toSharedTutorial resolves that name against the TutorialType constants, while
 * toMap writes both values back under the same keys.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.vellavik.multiplatform.service.machine.tutorial.Tutorial
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

data class TutorialDao(
    @PropertyName(IMAGE_URL)
    val imageUrl: String? = null,
    @PropertyName(TUTORIAL_TYPE)
    val tutorialType: String? = null,
) {

    companion object {
        private const val IMAGE_URL = "imageUrl"
        private const val TUTORIAL_TYPE = "type"

        /**
         * A null type, or a string matching no TutorialType constant, maps to Unknown.
         */
        fun TutorialDao.toSharedTutorial(): Tutorial {
            // The match is exact and case-sensitive on the enum name, so a stored name that
            // differs only in case also maps to Unknown.
            return Tutorial(
                imageUrl = imageUrl,
                tutorialType = tutorialType?.let { type -> TutorialType.values().firstOrNull { it.name == type } } ?: TutorialType.Unknown
            )
        }
    }

    @Exclude
    fun toMap() =
        mapOfNonNull(
            IMAGE_URL to imageUrl,
            TUTORIAL_TYPE to tutorialType,
        )
}
