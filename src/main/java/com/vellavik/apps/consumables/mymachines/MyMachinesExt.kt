/*
 * Exposes the suspending machine synchronization as an RxJava Completable that runs the coroutine
 * when subscribed.
 */
package com.vellavik.apps.consumables.mymachines

import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase

import io.reactivex.Completable

import kotlinx.coroutines.rx2.rxCompletable

internal fun SynchronizeMachinesUseCase.synchronizeMachinesCompletable(): Completable {
    return rxCompletable {
        synchronizeMachines()
    }
}
