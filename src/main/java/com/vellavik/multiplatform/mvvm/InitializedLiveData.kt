package com.vellavik.multiplatform.mvvm

import androidx.lifecycle.LiveData

/**
 * A custom [LiveData] whose [getValue] cannot be null;
 * if [super.getValue] returns null, [initialValue] will be used.
 *
 * @see InitializedMutableLiveData
 */
abstract class InitializedLiveData<T>(private val initialValue: T) : LiveData<T>() {
    init {
        // Seeds LiveData so observers receive initialValue even before any set.
        setValue(initialValue)
    }

    override fun getValue(): T {
        // A null stored value falls back to initialValue, so callers never see null.
        return super.getValue() ?: initialValue
    }
}
