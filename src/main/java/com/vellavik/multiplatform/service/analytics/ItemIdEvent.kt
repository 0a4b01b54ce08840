/*
 * An event whose parameters are the given ones plus an item_id String entry placed last, added
 * only when the id is non-null; Factory rebuilds an existing event's name and parameters with an
 * id.
 */
package com.vellavik.multiplatform.service.analytics

open class ItemIdEvent(
    override val eventName: String,
    private val itemId: String?,
    vararg eventTypeList: EventType
) : Event(
    eventName,
    *eventTypeList,
    *listOfNotNull(
        itemId?.let { EventType.String("item_id", it) }
    ).toTypedArray()
) {
    class Factory(private val event: Event) {
        fun create(itemId: String?) = ItemIdEvent(event.eventName, itemId, *event.eventTypeList)
    }
}
