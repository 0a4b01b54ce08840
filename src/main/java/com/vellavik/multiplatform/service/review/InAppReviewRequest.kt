/*
 * Shows the Google Play in-app review flow for one activity. launch starts a main-thread coroutine
 * that creates a review manager, waits for a review request and then launches the review with it.
 * Any failure is logged as a warning.
 */
package com.vellavik.multiplatform.service.review

import android.app.Activity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppReviewRequest(private val activity: Activity) {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    fun launch() {
        scope.launch {
            // Catching here keeps an exception from cancelling the scope's job, so later launch
            // calls still run.
            runCatching {
                val reviewManager = ReviewManagerFactory.create(activity)
                val request = reviewManager.requestReview()
                reviewManager.launchReview(activity, request)
            }.onFailure { exception ->
                Napier.w("Could not launch review", exception, tag = InAppReviewUseCase.TAG)
            }
        }
    }
}
