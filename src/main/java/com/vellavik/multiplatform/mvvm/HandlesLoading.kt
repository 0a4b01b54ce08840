package com.vellavik.multiplatform.mvvm

/**
 * Exposes whether a loading operation is in progress.
 */
interface HandlesLoading {
    val loading: Subject<Boolean>
}
