/*
 * Holds one CtCompactCondition, so two infos are equal exactly when their conditions match.
 */
package com.vellavik.multiplatform.feature.notification.info

data class CtCompactNotificationInfo(val condition: CtCompactCondition) {

    enum class CtCompactCondition {
        None,
        Water,
        Airflow,
        Temperature;
    }
}
