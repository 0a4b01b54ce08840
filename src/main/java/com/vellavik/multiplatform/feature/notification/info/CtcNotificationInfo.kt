/*
 * Holds one CtcCondition, so two infos are equal exactly when their conditions match.
 */
package com.vellavik.multiplatform.feature.notification.info

data class CtcNotificationInfo(val condition: CtcCondition) {

    enum class CtcCondition {
        None,
        Water,
        Airflow,
        Temperature;
    }
}
