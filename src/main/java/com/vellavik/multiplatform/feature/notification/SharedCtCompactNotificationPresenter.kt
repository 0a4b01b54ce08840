/*
 * Publicly exposes the default CtCompact presenter, delegating every
 * CtCompactNotificationPresenter member to it.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.service.notification.NotificationFactory

class SharedCtCompactNotificationPresenter(notificationFactory: NotificationFactory) :
    CtCompactNotificationPresenter by DefaultCtCompactNotificationPresenter(notificationFactory)
