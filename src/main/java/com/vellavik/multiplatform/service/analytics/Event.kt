/*
 * Base for analytics events: a name plus zero or more typed parameters passed as varargs.
 */
package com.vellavik.multiplatform.service.analytics

abstract class Event(open val eventName: String, vararg open val eventTypeList: EventType)
