/*
 * Holds one PlanexCondition; unlike the other condition enums, this one has no None entry.
 */
package com.vellavik.multiplatform.feature.notification.info

data class PlanexNotificationInfo(val condition: PlanexCondition) {

    enum class PlanexCondition {
        Temperature,
        Motor,
        Electronics,
        AcSupply,
        Fan,
        ReadyToUse,
    }
}
