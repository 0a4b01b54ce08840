/*
 * Publicly exposes the default battery presenter, delegating every BatteryNotificationPresenter
 * member to it.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.service.notification.NotificationFactory

class SharedBatteryNotificationPresenter(notificationFactory: NotificationFactory) :
    BatteryNotificationPresenter by DefaultBatteryNotificationPresenter(notificationFactory)
