/*
 * Turns a Play services Task into an RxJava Single or Completable. On each subscription, success,
 * failure and cancel listeners are added to the task. A cancellation arrives as
 * TaskCanceledException through onError.
 */
package com.vellavik.apps.frameworks.services.utils

import com.google.android.gms.tasks.Task

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * tryOnError drops an error that comes after the emitter is disposed, instead of passing it to
 * RxJava's global error handler. T is non-null because onSuccess rejects null.
 */
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create<T> { emitter: SingleEmitter<T> ->
    addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
            .addOnCanceledListener { emitter.tryOnError(TaskCanceledException(this)) }
}

/**
 * The task's result is ignored, so T has no bound.
 */
fun <T> Task<T>.toCompletable(): Completable = Completable.create { emitter: CompletableEmitter ->
    addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
            .addOnCanceledListener { emitter.tryOnError(TaskCanceledException(this)) }
}
