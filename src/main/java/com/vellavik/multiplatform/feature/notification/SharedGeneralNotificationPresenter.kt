/*
 * Exposes GeneralNotificationPresenter by forwarding every call to a
 * DefaultGeneralNotificationPresenter built from the given factory.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.service.notification.NotificationFactory

class SharedGeneralNotificationPresenter(
    notificationFactory: NotificationFactory
) : GeneralNotificationPresenter by DefaultGeneralNotificationPresenter(notificationFactory)
