package com.vellavik.common.app

import androidx.compose.runtime.staticCompositionLocalOf
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject

/**
 * Reading this without a provided value throws, so screens need an enclosing provider.
 */
val LocalLoadingSubject = staticCompositionLocalOf<Subject<Boolean>> { error("Loading not provided") }

/**
 * Base of the common view models: the loading, retry and failure state that screens observe.
 */
abstract class BaseViewModel : SharedViewModel() {
    val loadingSubject: Subject<Boolean> = Subject(false)
    val retrySubject: Subject<Boolean> = Subject(false)
    val failureSubject: Subject<Result<Any>> = Subject(Result.success(Unit))

    protected fun createUnitLiveData(): UnitLiveData = UnitLiveData()

    protected fun postValue(liveData: UnitLiveData) = liveData.postValue(Unit)
}
