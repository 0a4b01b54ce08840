/*
 * RxJava helpers for blocking reads that rethrow the underlying error and for zipping two streams
 * into pairs.
 */
package com.vellavik.common.extension

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * blockingGet that throws the original error: RxJava wraps checked exceptions in a plain
 * RuntimeException, which is unwrapped here so callers can catch e.g. IOException.
 */
fun <T : Any> Single<T>.blockingGetUnwrapped(): T = try {
    blockingGet()
} catch (e: RuntimeException) {
    throw e.unwrapped()
}

/**
 * An empty Maybe yields null.
 */
fun <T : Any> Maybe<T>.blockingGetUnwrapped(): T? = try {
    blockingGet()
} catch (e: RuntimeException) {
    throw e.unwrapped()
}

private fun RuntimeException.unwrapped(): Throwable {
    val cause = cause
    // Only a plain RuntimeException with a cause is unwrapped: an IllegalStateException, or a
    // RuntimeException with no cause, is rethrown unchanged.
    return if (javaClass == RuntimeException::class.java && cause != null) cause else this
}

fun <A : Any, B : Any> Single<A>.zipToPairWith(other: Single<B>): Single<Pair<A, B>> =
    zipWith(other, BiFunction { a, b -> a to b })

/**
 * Pairs items by position and ends when the shorter source ends.
 */
fun <A : Any, B : Any> Observable<A>.zipToPairWith(other: Observable<B>): Observable<Pair<A, B>> =
    zipWith(other, BiFunction { a, b -> a to b })
