/*
 * Exposes CtcNotificationPresenter by forwarding every call to a DefaultCtcNotificationPresenter
 * built from the given factory.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.service.notification.NotificationFactory

class SharedCtcNotificationPresenter(
    notificationFactory: NotificationFactory
) : CtcNotificationPresenter by DefaultCtcNotificationPresenter(notificationFactory)
