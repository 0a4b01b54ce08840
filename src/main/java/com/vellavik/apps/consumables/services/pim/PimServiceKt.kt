package com.vellavik.apps.consumables.services.pim

import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProperties
import com.vellavik.apps.consumables.services.siren.model.SirenResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Both subscribe and dispose run on the given scheduler, so cancelling a network call does not
 * block the caller's thread.
 */
internal fun <T : Any> Single<T>.withScheduler(scheduler: Scheduler): Single<T> =
    this.subscribeOn(scheduler).unsubscribeOn(scheduler)

internal fun <T : Any> Observable<T>.withScheduler(scheduler: Scheduler): Observable<T> =
    this.subscribeOn(scheduler).unsubscribeOn(scheduler)

/**
 * The condition is evaluated now, but the error is only raised when the Completable is subscribed
 * to.
 */
internal fun Boolean.ensure(message: () -> String) =
    Completable.fromAction {
        if (!this) {
            throw IllegalArgumentException(message())
        }
    }

internal fun <T> Single<SirenResponse<PimProperties>>.castSirenToClass(to: Class<T>) =
    map { it.castOrThrow(to) }

/**
 * Casts an instance of the SirenResponse to a given class or throws an exception if this is not
 * possible.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> SirenResponse<*>.castOrThrow(to: Class<T>): T {
    // Erased generics make "as? T" unchecked, so the runtime class is checked here instead.
    return if (to.isInstance(this)) to.cast(this) else throw WrongTypeException(this, to)
}

/**
 * Splits the list into chunks of sliceSize; for example 7 items with size 3 give [3, 3, 1]. An
 * empty list gives no chunks; sliceSize 0 throws ArithmeticException.
 */
fun <T> List<T>.slice(sliceSize: Int): List<List<T>> {
    val collection = this.toList()
    val extraSize = (collection.size % sliceSize)
    val numberOfSlices = (collection.size / sliceSize) + if (extraSize > 0) 1 else 0

    return (0 until numberOfSlices).map { sliceIndex ->
        val start = sliceIndex * sliceSize
        // Only the last chunk can be short, and only when the size does not divide evenly.
        val size = if (extraSize > 0 && sliceIndex >= numberOfSlices - 1) {
            extraSize
        } else {
            sliceSize
        }
        collection.slice(start until start + size)
    }
}
