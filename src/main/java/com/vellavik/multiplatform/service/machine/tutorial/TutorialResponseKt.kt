/*
 * Builds a response from a domain Tutorial, copying both fields unchanged.
 */
package com.vellavik.multiplatform.service.machine.tutorial

fun TutorialResponse(
    tutorial: Tutorial
) = TutorialResponse(
    imageUrl = tutorial.imageUrl,
    tutorialType = tutorial.tutorialType,
)
