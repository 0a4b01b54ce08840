/*
 * Converts fitting guide data between the domain model, the stored ExoFittingGuideDataDao and the
 * network ExoFittingGuideDataResponse. The sizes, backSize and height are copied directly. Gender,
 * body type and height unit are stored as strings: on the way out each enum becomes its type or
 * unit string, and on the way in ExoFittingGuideDataMapper resolves it back.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.firebase.machine.ExoFittingGuideDataDao

/**
 * Reads a dao into the model. The three enum fields go through ExoFittingGuideDataMapper, so that
 * mapper decides what a null or unknown string becomes.
 */
internal fun ExoFittingGuideData(dao: ExoFittingGuideDataDao): ExoFittingGuideData =
    ExoFittingGuideData(
        shoulderSize = dao.shoulderSize,
        backSize = dao.backSize,
        armSize = dao.armSize,
        gender = ExoFittingGuideDataMapper.getGender(dao.gender),
        bodyType = ExoFittingGuideDataMapper.getBodyType(dao.bodyType),
        height = dao.height,
        heightUnit = ExoFittingGuideDataMapper.getHeightUnit(dao.heightUnit),
    )

/**
 * Writes each enum as its string code, for example BodyType.C becomes "strong"; a null enum stays
 * null.
 */
internal fun ExoFittingGuideDataDao(exoFittingGuideData: ExoFittingGuideData): ExoFittingGuideDataDao =
    ExoFittingGuideDataDao(
        shoulderSize = exoFittingGuideData.shoulderSize,
        backSize = exoFittingGuideData.backSize,
        armSize = exoFittingGuideData.armSize,
        gender = exoFittingGuideData.gender?.type,
        bodyType = exoFittingGuideData.bodyType?.type,
        height = exoFittingGuideData.height,
        heightUnit = exoFittingGuideData.heightUnit?.unit,
    )

/**
 * Follows the same mapping as the dao reader but reads from a network response, so both sources
 * resolve enum strings through one mapper.
 */
internal fun ExoFittingGuideData(response: ExoFittingGuideDataResponse): ExoFittingGuideData =
    ExoFittingGuideData(
        shoulderSize = response.shoulderSize,
        backSize = response.backSize,
        armSize = response.armSize,
        gender = ExoFittingGuideDataMapper.getGender(response.gender),
        bodyType = ExoFittingGuideDataMapper.getBodyType(response.bodyType),
        height = response.height,
        heightUnit = ExoFittingGuideDataMapper.getHeightUnit(response.heightUnit),
    )
