/*
 * Builds the analytics event for a tutorial, recording its origin, tutorial name and machine type
 * as three string parameters.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * Unlike the tool events, this extends Event and has no item id; origin is sent as the enum's
 * value string, not its constant name.
 */
class TutorialEvent(
    private val origin: TutorialEventOrigin,
    private val tutorialName: String,
    private val bluetoothType: BluetoothType,
) : Event(
    eventName = "tutorial",
    eventTypeList = *arrayOf(
        EventType.String(
            key = "origin",
            value = origin.value,
        ),
        EventType.String(
            key = "tutorial_name",
            value = tutorialName,
        ),
        EventType.String(
            key = "machine_type",
            value = bluetoothType.name,
        ),
    ),
)
