/*
 * Implements the review service by passing each call unchanged to a DefaultInAppReviewUseCase
 * built from the given conditions, using its default storage and dispatcher.
 */
package com.vellavik.multiplatform.service.review

import com.vellavik.multiplatform.service.review.conditions.InAppReviewCondition

class SharedInAppReviewUseCase(
    conditionList: List<InAppReviewCondition>
) : InAppReviewUseCase {

    /**
     * The delegate's coroutine scope and storage are created here and live as long as this object.
     */
    private val delegate = DefaultInAppReviewUseCase(conditionList)

    override fun requestReviewForm(request: InAppReviewRequest) {
        delegate.requestReviewForm(request)
    }

    @Throws(InterruptedException::class)
    override fun checkCondition(condition: InAppReviewCondition): Boolean {
        return delegate.checkCondition(condition)
    }

    override fun push(condition: InAppReviewCondition) {
        delegate.push(condition)
    }

    override fun toggleConditional(condition: InAppReviewCondition.Conditional, enabled: Boolean) {
        delegate.toggleConditional(condition, enabled)
    }
}
