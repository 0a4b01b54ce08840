/*
 * Holds a tutorial's optional image URL and its type.
 */
package com.vellavik.multiplatform.service.machine.tutorial

data class Tutorial(
    val imageUrl: String?,
    val tutorialType: TutorialType,
)
