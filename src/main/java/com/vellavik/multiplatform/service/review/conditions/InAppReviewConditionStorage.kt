/*
 * Declares suspending operations to record a condition, switch a conditional on or off, check one
 * condition, and check all of them together.
 */
package com.vellavik.multiplatform.service.review.conditions

interface InAppReviewConditionStorage {
    suspend fun push(condition: InAppReviewCondition)
    suspend fun toggleConditional(condition: InAppReviewCondition.Conditional, enabled: Boolean)
    suspend fun checkCondition(condition: InAppReviewCondition, log: Boolean): Boolean
    suspend fun allConditionsMet(): Boolean
}
