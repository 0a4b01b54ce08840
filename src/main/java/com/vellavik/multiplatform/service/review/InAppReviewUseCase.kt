package com.vellavik.multiplatform.service.review

import com.vellavik.multiplatform.service.review.conditions.InAppReviewCondition

/**
 * Service for handling in-app reviews.
 *
 * This service can filter, when a review form is shown to the user.
 *
 * Usage:
 * - push any event that counts as a user interaction with the app
 *   (e.g., when the user has watched a video)
 * - toggle any event that requires a given state (positive / true) to be met (e.g., account login)
 * - request a review
 */
interface InAppReviewUseCase {

    /**
     * Shows the review form only if all conditions are met; returns immediately.
     */
    fun requestReviewForm(request: InAppReviewRequest)

    /**
     * Blocks until the stored state for the condition is known; may throw if the waiting thread is
     * interrupted.
     */
    @Throws(InterruptedException::class)
    fun checkCondition(condition: InAppReviewCondition): Boolean

    /**
     * Pushes an event to the system
     *
     * @param condition event in the application
     */
    fun push(condition: InAppReviewCondition)

    /**
     * Toggles a conditional on or off
     *
     * @param condition the condition to toggle, must be one of [InAppReviewCondition.Conditional]
     * @param enabled `true` if on, `false` if off
     */
    fun toggleConditional(condition: InAppReviewCondition.Conditional, enabled: Boolean)

    /**
     * Shared log tag so all review logging can be filtered together.
     */
    companion object {
        const val TAG = "InAppReview"
    }
}
