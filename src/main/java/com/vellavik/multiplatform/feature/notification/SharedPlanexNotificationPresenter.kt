/*
 * Exposes PlanexNotificationPresenter by forwarding every call to a
 * DefaultPlanexNotificationPresenter built from the given factory.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.service.notification.NotificationFactory

class SharedPlanexNotificationPresenter(
    notificationFactory: NotificationFactory
) : PlanexNotificationPresenter by DefaultPlanexNotificationPresenter(notificationFactory)
