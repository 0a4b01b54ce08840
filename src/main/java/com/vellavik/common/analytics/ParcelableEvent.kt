/*
 * Base for analytics events that are also Parcelable. It passes the name and vararg parameters to
 * Event and exposes those parameters as eventTypeList.
 */
package com.vellavik.common.analytics

import android.os.Parcelable

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType

abstract class ParcelableEvent(override val eventName: String, vararg eventTypeList: EventType) :
    Event(eventName, *eventTypeList), Parcelable {

    override val eventTypeList: Array<out EventType> = eventTypeList

}
