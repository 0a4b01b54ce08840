/*
 * Serializable tutorial response whose type is read from the JSON key type.
 */
package com.vellavik.multiplatform.service.machine.tutorial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TutorialResponse(
    val imageUrl : String?,
    @SerialName("type")
    val tutorialType : TutorialType
)
