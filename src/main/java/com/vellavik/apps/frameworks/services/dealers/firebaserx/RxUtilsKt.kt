/*
 * Gives Completable, Single, Observable and Flowable one applyScheduler extension each, built with
 * compose. Each one moves subscription, disposal and downstream delivery onto the same scheduler,
 * so listener registration, listener removal and emissions all happen there.
 */
@file:JvmName("RxUtilsKt")

package com.vellavik.apps.frameworks.services.dealers.firebaserx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

fun Completable.applyScheduler(scheduler: Scheduler) = compose { stream ->
    stream
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
}

fun <T : Any> Single<T>.applyScheduler(scheduler: Scheduler) = compose { stream ->
    stream
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
}

fun <T : Any> Observable<T>.applyScheduler(scheduler: Scheduler) = compose { stream ->
    stream
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
}

fun <T : Any> Flowable<T>.applyScheduler(scheduler: Scheduler) = compose { stream ->
    stream
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
}
