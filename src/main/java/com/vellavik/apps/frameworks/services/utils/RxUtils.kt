/*
 * Gives a SingleTransformer, applied with compose(), that pins a Single's subscription, disposal
 * and result delivery to one scheduler.
 */
package com.vellavik.apps.frameworks.services.utils

import io.reactivex.SingleTransformer
import io.reactivex.Scheduler

object RxUtils {

    /**
     * Subscribing, disposing and delivery all run on the given scheduler.
     */
    fun <T : Any> applySchedulerToSingle(scheduler: Scheduler): SingleTransformer<T, T> =
        SingleTransformer { stream ->
            stream
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
        }
}
