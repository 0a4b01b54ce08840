package com.vellavik.multiplatform.mvvm

/**
 * @see androidx.lifecycle.MutableLiveData
 */
@Suppress("MemberVisibilityCanBePrivate")
class InitializedMutableLiveData<T>(initialValue: T): InitializedLiveData<T>(initialValue) {
    /**
     * Public access to the protected [postValue].
     */
    fun postInitializedValue(value: T) = super.postValue(value)

    /**
     * @see postInitializedValue
     */
    fun setInitializedValue(value: T) = super.setValue(value)
}
