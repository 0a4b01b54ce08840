/*
 * States an in-app update flow can report; Ready carries the update type and Failed carries the
 * error cause.
 */
package com.vellavik.multiplatform.feature.app_update

sealed interface InAppUpdateState {
    data object Undefined : InAppUpdateState
    data object NotAvailable : InAppUpdateState
    class Ready(val updateType: UpdateType): InAppUpdateState
    data object Canceled : InAppUpdateState
    data object InProgress : InAppUpdateState
    class Failed(val cause: Throwable): InAppUpdateState
}
