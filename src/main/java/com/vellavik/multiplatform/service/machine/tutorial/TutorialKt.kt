/*
 * Converts tutorials between the network response, the domain model and the stored TutorialDao
 * form.
 */
package com.vellavik.multiplatform.service.machine.tutorial

import com.vellavik.firebase.machine.tutorial.TutorialDao

fun Tutorial(
    response: TutorialResponse
) = Tutorial(
    imageUrl = response.imageUrl,
    tutorialType = response.tutorialType
)

/**
 * A null stored type, or a string matching no TutorialType constant, becomes Unknown.
 */
fun Tutorial(
    dao: TutorialDao,
) = Tutorial(
    imageUrl = dao.imageUrl,
    tutorialType = dao.tutorialType
        ?.let { type -> TutorialType.values().firstOrNull { it.name == type } }
        ?: TutorialType.Unknown
)

/**
 * Stores the enum constant name, such as WaterLevel rather than water_level, which the name match
 * on reading expects.
 */
fun TutorialDao(
    tutorial: Tutorial,
) = TutorialDao(
    imageUrl = tutorial.imageUrl,
    tutorialType = tutorial.tutorialType.toString(),
)
