/*
 * Typed key and value parameters for events, as a closed hierarchy whose case names hide Kotlin's
 * own types, so the base key is written as kotlin.String.
 */
package com.vellavik.multiplatform.service.analytics

sealed class EventType {
    abstract val key: kotlin.String

    data class Int(override val key: kotlin.String, val value: kotlin.Int) : EventType()
    data class Double(override val key: kotlin.String, val value: kotlin.Double) : EventType()
    data class String(override val key: kotlin.String, val value: kotlin.String) : EventType()
    data class Boolean(override val key: kotlin.String, val value: kotlin.Boolean) : EventType()
    /**
     * Holds groups of parameters, with each inner list being one group.
     */
    data class Bundle(override val key: kotlin.String, val valueList: List<List<EventType>>) : EventType()
}
