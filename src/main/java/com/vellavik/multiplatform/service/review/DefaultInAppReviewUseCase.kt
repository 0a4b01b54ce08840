/*
 * Decides whether to show the review prompt from stored conditions, and records user events,
 * running all storage work in a coroutine scope built from the given dispatcher. Pushes, toggles
 * and review requests start fire-and-forget coroutines and return at once, so storage may not yet
 * reflect a call when the caller continues. checkCondition instead blocks its caller until storage
 * answers.
 */
package com.vellavik.multiplatform.service.review

import com.vellavik.multiplatform.service.review.conditions.DefaultInAppReviewConditionStorage
import com.vellavik.multiplatform.service.review.conditions.InAppReviewCondition
import com.vellavik.multiplatform.service.review.conditions.InAppReviewConditionStorage
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DefaultInAppReviewUseCase(
    private val conditionList: List<InAppReviewCondition>,
    private val conditionStorage: InAppReviewConditionStorage = DefaultInAppReviewConditionStorage(conditionList),
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : InAppReviewUseCase {

    private val scope: CoroutineScope = CoroutineScope(dispatcher)

    override fun requestReviewForm(request: InAppReviewRequest) {
        scope.launch {
            // Only when every condition holds is the request launched and the first LastRequest
            // entry in the list, if any, pushed to storage.
            if (conditionStorage.allConditionsMet()) {
                println("Requesting")
                Napier.i("Requesting in app review!", tag = InAppReviewUseCase.TAG)

                println("Launching: $request")
                // launch only schedules the review flow on the main thread, so the push below runs
                // even if that flow later fails.
                request.launch()
                println("Launched")

                // record this request as the last-request event
                conditionList
                    .firstOrNull { condition -> condition is InAppReviewCondition.LastRequest }
                    ?.let { condition ->
                        conditionStorage.push(condition = condition)
                    }
            }
        }
    }

    @Throws(InterruptedException::class)
    override fun checkCondition(condition: InAppReviewCondition): Boolean {
        // Runs on the scope's dispatcher while blocking the calling thread until the storage check
        // returns.
        return runBlocking(scope.coroutineContext) {
            conditionStorage.checkCondition(condition, false)
        }
    }

    override fun push(condition: InAppReviewCondition) {
        scope.launch {
            conditionStorage.push(condition)
        }
    }

    override fun toggleConditional(condition: InAppReviewCondition.Conditional, enabled: Boolean) {
        scope.launch {
            conditionStorage.toggleConditional(condition = condition, enabled = enabled)
        }
    }
}
