@file:JvmName("RxExtKt")

package com.vellavik.apps.frameworks.services.extensions

import io.reactivex.Completable

/**
 * One run of the Completable for all who subscribe while it runs; a subscription after it ended
 * starts it again.
 */
fun Completable.share(): Completable = toObservable<Any>().share().ignoreElements()
