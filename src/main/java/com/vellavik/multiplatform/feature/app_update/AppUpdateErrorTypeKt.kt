/*
 * Converts an InAppUpdateState into the dialog error type: in-progress and ready states yield
 * None, and Undefined is treated the same as Canceled.
 */
@file:JvmName("AppUpdateErrorTypeKt")

package com.vellavik.multiplatform.feature.app_update

fun AppUpdateErrorType(inAppUpdateState: InAppUpdateState) = when (inAppUpdateState) {
    InAppUpdateState.Undefined -> AppUpdateErrorType.Canceled
    is InAppUpdateState.InProgress -> AppUpdateErrorType.None
    is InAppUpdateState.Ready -> AppUpdateErrorType.None
    is InAppUpdateState.Failed -> AppUpdateErrorType.Failed
    InAppUpdateState.Canceled -> AppUpdateErrorType.Canceled
    InAppUpdateState.NotAvailable -> AppUpdateErrorType.NotAvailableAndroid
}
