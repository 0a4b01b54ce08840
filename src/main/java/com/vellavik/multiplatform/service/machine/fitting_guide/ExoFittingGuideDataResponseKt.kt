/*
 * Builds the serializable response from ExoFittingGuideData.
 */
@file:JvmName("ExoFittingGuideDataResponseKt")

package com.vellavik.multiplatform.service.machine.fitting_guide

/**
 * Numbers and backSize copy across, while gender, bodyType and heightUnit become string codes via
 * safe calls, so a null stays null.
 */
fun ExoFittinGuideDataResponse(exoFittingGuideData: ExoFittingGuideData) = ExoFittingGuideDataResponse(
    shoulderSize = exoFittingGuideData.shoulderSize,
    backSize = exoFittingGuideData.backSize,
    armSize = exoFittingGuideData.armSize,
    gender = exoFittingGuideData.gender?.type,
    bodyType = exoFittingGuideData.bodyType?.type,
    height = exoFittingGuideData.height,
    heightUnit = exoFittingGuideData.heightUnit?.unit
)
