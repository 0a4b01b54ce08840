/*
 * Under this name, Java callers reach the factory below as a static method of
 * ExoFittingGuideDataRequestKt.
 */
@file:JvmName("ExoFittingGuideDataRequestKt")

package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * This top-level function is named after the class, so it reads like a second constructor. It
 * copies the identifiers from the key and turns each enum into its code string, and a null enum
 * stays null.
 */
fun ExoFittingGuideDataRequest(fittingGuideData: ExoFittingGuideData,
  machineKey: MachineKey) = ExoFittingGuideDataRequest(
    materialNumber = machineKey.materialNumber,
    serialNumber = machineKey.serialNumber,
    height = fittingGuideData.height,
    heightUnit = fittingGuideData.heightUnit?.unit,
    bodyType = fittingGuideData.bodyType?.type,
    gender = fittingGuideData.gender?.type,
    shoulderSize = fittingGuideData.shoulderSize,
    backSize = fittingGuideData.backSize,
    armSize = fittingGuideData.armSize,
  )
