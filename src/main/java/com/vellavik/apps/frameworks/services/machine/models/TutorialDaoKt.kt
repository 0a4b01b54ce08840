/*
 * Builds the database model from a shared Tutorial, storing the type through toString so it can be
 * matched by name when read back.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.tutorial.Tutorial

internal fun TutorialDao(tutorial: Tutorial): TutorialDao {
    return TutorialDao(
        imageUrl = tutorial.imageUrl,
        tutorialType = tutorial.tutorialType.toString()
    )
}
