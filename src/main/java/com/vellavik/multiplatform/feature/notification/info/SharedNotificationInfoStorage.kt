/*
 * Forwards every storage call to its own DefaultNotificationInfoStorage, created once per
 * instance.
 */
package com.vellavik.multiplatform.feature.notification.info

class SharedNotificationInfoStorage<T : Any> : NotificationInfoStorage<T> by
DefaultNotificationInfoStorage()
