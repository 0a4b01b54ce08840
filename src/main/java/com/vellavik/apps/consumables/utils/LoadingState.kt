/*
 * Immutable snapshot of loading status built from three sealed parts; every part defaults to its
 * idle case, so LoadingState() shows no progress, failure or retry.
 */
package com.vellavik.apps.consumables.utils

@Deprecated("Replaced with Jetpack Compose CommonLoadingLayout/Loading Subject")
data class LoadingState(
  val progressState: ProgressState = ProgressState.Hidden,
  val failureState: FailureState = FailureState.None,
  val retryState: RetryState = RetryState.None,
) {

  sealed class FailureState {
    object None : FailureState()
    data class Error(val throwable: Throwable) : FailureState()
    /**
     * Singleton cases print just their simple class name, such as None; Error, being a data class,
     * generates its own toString with the throwable.
     */
    override fun toString(): String = this::class.java.simpleName
  }

  sealed class ProgressState {
    object Hidden : ProgressState()
    object Shown : ProgressState()
    override fun toString(): String = this::class.java.simpleName
  }

  sealed class RetryState {
    object None : RetryState()
    data class Error(val throwable: Throwable) : RetryState()
    override fun toString(): String = this::class.java.simpleName
  }
}
