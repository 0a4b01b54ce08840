/*
 * Contract for an identified notification that can be shown or cancelled.
 */
package com.vellavik.multiplatform.service.notification

interface Notification {
    val id: Int
    fun show(): Boolean
    fun cancel()
}
