package com.vellavik.multiplatform.utils

import com.vellavik.firebase.FirebaseException
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.BluetoothException
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.error.PlatformNetworkException
import com.vellavik.multiplatform.service.ecommerce.PaymentException
import java.util.concurrent.CancellationException

/**
 * Maps [cause] to a [MainErrorType].
 *
 * Unless [loggingEnabled] is false, expected failures are logged as warnings
 * and unexpected ones as errors.
 */
internal fun MainErrorType(
    cause: Throwable,
    message: String? = null,
    loggingEnabled: Boolean = true,
): MainErrorType {
    // Order matters: Kotlin takes the first matching branch, so a subtype caught by an earlier
    // check never reaches a later one.
    val errorType = when (cause) {
        is VellavikApiException -> MainErrorType.NetworkError(cause)
        is PlatformNetworkException -> MainErrorType.NetworkError(cause)
        is PaymentException -> MainErrorType.PaymentError(cause)
        is BluetoothException -> MainErrorType.BluetoothError(cause)
        is FmpException -> MainErrorType.FmpCommunicationFailed
        is CancellationException -> MainErrorType.Cancelled
        is FirebaseException -> MainErrorType.InternalAppError(cause.createId())
        is DeveloperException -> MainErrorType.InternalAppError(cause.createId())
        is IllegalStateException -> MainErrorType.InternalAppError(
            DeveloperException.IllegalState(cause).createId()
        )
        else -> MainErrorType.Unknown
    }
    // With logging disabled, or for None, the type is returned without any log call.
    if (!loggingEnabled || errorType == MainErrorType.None) return errorType
    // These types count as expected failures and are logged only as warnings.
    if (
        errorType == MainErrorType.BluetoothError.BluetoothOff ||
        errorType == MainErrorType.BluetoothError.NotReachable ||
        errorType == MainErrorType.BluetoothError.NotPaired ||
        errorType == MainErrorType.BluetoothError.ConnectionBlocked ||
        errorType == MainErrorType.BluetoothError.ConnectionTerminated ||
        errorType == MainErrorType.BluetoothError.Wait ||
        errorType == MainErrorType.Cancelled
    ) {
        // Without a message the log falls back to a generic text, though the cause is still
        // attached.
        if (message == null) SharedLogger.w(cause) { "An error occurred" } else SharedLogger.w(cause) { message }
    } else if (
        errorType == MainErrorType.NetworkError.Unknown ||
        errorType == MainErrorType.NetworkError.UnknownHost ||
        errorType == MainErrorType.NetworkError.NotConnected ||
        errorType == MainErrorType.NetworkError.Unauthorized ||
        errorType == MainErrorType.FmpCommunicationFailed
    ) {
        if (message == null) SharedLogger.w(cause) { "An error occurred" } else SharedLogger.w(cause) { message }
    } else if (
        errorType == MainErrorType.EcommerceUnknown ||
        errorType == MainErrorType.PaymentError.Stripe ||
        errorType is MainErrorType.InternalServerError ||
        errorType is MainErrorType.InternalAppError ||
        errorType == MainErrorType.Unknown ||
        errorType == MainErrorType.WebLinkLaunchFailed
    ) {
        // Everything in this group is unexpected and is logged as an error; any type not listed in
        // one of the three groups is not logged at all.
        if (message == null) SharedLogger.e(cause) { "An error occurred" }
        else SharedLogger.e(cause) { message }
    }
    return errorType
}

/**
 * Same as MainErrorType, but Unknown becomes EcommerceUnknown, and logging always stays enabled.
 */
internal fun MainEcommerceErrorType(
    cause: Throwable,
    message: String? = null,
): MainErrorType =
    MainErrorType(cause, message).let { if (it is MainErrorType.Unknown) MainErrorType.EcommerceUnknown else it }
