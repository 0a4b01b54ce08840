/*
 * Turns thrown exceptions into user-facing error kinds, each carrying string resources for a
 * dialog's title, subtitle and action button. The sealed interface lists the kinds, and its
 * companion holds factory functions, named after the nested types, that each translate one
 * exception family into a kind. The top-level MainErrorType function picks the factory by the
 * exception's runtime type, logs the cause at warning or error level depending on the kind chosen,
 * and returns the kind. MainEcommerceErrorType runs the same path and then swaps the generic
 * unknown kind for an ecommerce-specific one.
 */
package com.vellavik.multiplatform.utils

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.bluetooth.BluetoothException
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.error.PlatformNetworkException
import com.vellavik.multiplatform.network.interceptor.NotConnected
import com.vellavik.multiplatform.service.ecommerce.PaymentException
import com.vellavik.multiplatform.utils.resources.StringResFormat
import io.ktor.http.HttpStatusCode
import com.vellavik.firebase.FirebaseException
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import java.util.concurrent.CancellationException

/**
 * Every kind supplies all three resources, so a screen can render any error without checking which
 * kind it holds; the shown kinds all use the OK action.
 */
sealed interface MainErrorType {
    val titleRes: StringResFormat
    val subtitleRes: StringResFormat
    val actionRes: StringResFormat

    /**
     * Title and subtitle are placeholders, so this kind stands for the absence of an error; the
     * top-level mapper returns it without logging.
     */
    data object None : MainErrorType {
        override val titleRes = StringResFormat.placeholder()
        override val subtitleRes = StringResFormat.placeholder()
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    data object Unknown : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.unknown_error_title)
        override val subtitleRes = StringResFormat(MR.strings.unknown_error_subtitle)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    /**
     * Entries omit actionRes and so take the OK default from the constructor.
     */
    enum class NetworkError(
        override val titleRes: StringResFormat,
        override val subtitleRes: StringResFormat,
        override val actionRes: StringResFormat = StringResFormat(MR.strings.action_ok),
    ) : MainErrorType {
        Unknown(
            titleRes = StringResFormat(MR.strings.unknown_error_title),
            subtitleRes = StringResFormat(MR.strings.unknown_error_subtitle),
        ),
        UnknownHost(
            titleRes = StringResFormat(MR.strings.unknown_host_error_title),
            subtitleRes = StringResFormat(MR.strings.unknown_host_error_subtitle),
        ),
        NotConnected(
            titleRes = StringResFormat(MR.strings.no_internet_title),
            subtitleRes = StringResFormat(MR.strings.no_internet_subtitle),
        ),
        Unauthorized(
            titleRes = StringResFormat(MR.strings.unauthorized_error_title),
            subtitleRes = StringResFormat(MR.strings.unauthorized_error_subtitle),
        );
    }

    /**
     * A class rather than an object because the subtitle depends on the trace id passed in.
     */
    class InternalServerError(
        traceId: String?,
    ) : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.internal_server_error_title)
        /**
         * With a null trace id the plain subtitle is used; otherwise the id is formatted into the
         * subtitle so the user can quote it.
         */
        override val subtitleRes = if (traceId == null) {
            StringResFormat(MR.strings.internal_server_error_subtitle)
        } else {
            StringResFormat(MR.strings.internal_server_error_subtitle_trace_id_format, traceId)
        }
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    /**
     * The top-level mapper obtains id from createId on the cause, and the subtitle shows it to the
     * user.
     */
    class InternalAppError(
        val id: String,
    ) : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.internal_app_error_title)
        override val subtitleRes = StringResFormat(MR.strings.internal_app_error_subtitle_format, id)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    data object FmpCommunicationFailed : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.tool_parameter_dialog_communication_failed_title)
        override val subtitleRes = StringResFormat(MR.strings.tool_parameter_dialog_communication_failed_subtitle)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    data object Cancelled : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.cancelled_error_title)
        override val subtitleRes = StringResFormat(MR.strings.cancelled_error_subtitle)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    data object WebLinkLaunchFailed : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.web_link_launch_failed_title)
        override val subtitleRes = StringResFormat(MR.strings.web_link_launch_failed_subtitle)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    /**
     * Every constructor parameter has a default, so Stripe shows the same title and subtitle as
     * the generic unknown error.
     */
    enum class PaymentError(
        override val titleRes: StringResFormat = StringResFormat(MR.strings.unknown_error_title),
        override val subtitleRes: StringResFormat = StringResFormat(MR.strings.unknown_error_subtitle),
        override val actionRes: StringResFormat = StringResFormat(MR.strings.action_ok),
    ) : MainErrorType {
        Stripe();
    }

    /**
     * Each entry covers one or two BluetoothException subtypes; the companion's BluetoothError
     * factory defines the grouping.
     */
    enum class BluetoothError(
        override val titleRes: StringResFormat,
        override val subtitleRes: StringResFormat,
        override val actionRes: StringResFormat = StringResFormat(MR.strings.action_ok),
    ) : MainErrorType {
        BluetoothOff(
            titleRes = StringResFormat(MR.strings.bluetooth_dialog_disabled_title),
            subtitleRes = StringResFormat(MR.strings.bluetooth_dialog_disabled_subtitle),
        ),
        NotReachable(
            titleRes = StringResFormat(MR.strings.bluetooth_not_in_range_error_title),
            subtitleRes = StringResFormat(MR.strings.bluetooth_not_in_range_error_subtitle),
        ),
        NotPaired(
            titleRes = StringResFormat(MR.strings.bluetooth_not_paired_error_title),
            subtitleRes = StringResFormat(MR.strings.bluetooth_not_paired_error_subtitle),
        ),
        ConnectionBlocked(
            titleRes = StringResFormat(MR.strings.tool_notification_parameter_error_blocked_title),
            subtitleRes = StringResFormat(MR.strings.tool_notification_parameter_error_blocked_subtitle),
        ),
        ConnectionTerminated(
            titleRes = StringResFormat(MR.strings.connect_wizard_dialog_bluetooth_error_title),
            subtitleRes = StringResFormat(MR.strings.connect_wizard_dialog_bluetooth_error_subtitle),
        ),
        /**
         * Chosen for a connection that is still being established, so the user is asked to wait
         * rather than shown a failure.
         */
        Wait(
            titleRes = StringResFormat(MR.strings.connect_wizard_dialog_bluetooth_wait_title),
            subtitleRes = StringResFormat(MR.strings.connect_wizard_dialog_bluetooth_wait_subtitle),
        ),;
    }

    /**
     * Only MainEcommerceErrorType produces this kind, as a replacement for Unknown.
     */
    data object EcommerceUnknown : MainErrorType {
        override val titleRes = StringResFormat(MR.strings.ecommerce_general_error_dialog_title)
        override val subtitleRes = StringResFormat(MR.strings.ecommerce_general_error_dialog_subtitle)
        override val actionRes = StringResFormat(MR.strings.action_ok)
    }

    /**
     * These functions share names with the nested types, so a call such as
     * MainErrorType.NetworkError(cause) resolves to the overload whose parameter matches the
     * exception's type.
     */
    companion object {
        /**
         * Status codes are checked in order: the NotConnected status first, then 401 and 403, then
         * any code of 500 or more. For example, 403 gives Unauthorized, 503 gives
         * InternalServerError with the trimmed trace id, and 404 falls through to
         * NetworkError.Unknown.
         */
        internal fun NetworkError(exception: VellavikApiException): MainErrorType = when (exception.statusCode) {
            HttpStatusCode.NotConnected.value -> NetworkError.NotConnected
            HttpStatusCode.Unauthorized.value, HttpStatusCode.Forbidden.value -> NetworkError.Unauthorized
            else -> if (exception.statusCode >= HttpStatusCode.InternalServerError.value) {
                // The declared return type is MainErrorType rather than NetworkError because this
                // branch yields an InternalServerError.
                InternalServerError(traceId = exception.trimmedTraceId)
            } else {
                NetworkError.Unknown
            }
        }

        /**
         * The when has no else branch, so it compiles only while its branches cover every subtype;
         * a new PlatformNetworkException subtype forces a new mapping here.
         */
        internal fun NetworkError(exception: PlatformNetworkException): NetworkError = when (exception) {
            is PlatformNetworkException.UnknownHost -> NetworkError.UnknownHost
        }

        /**
         * Like the network factory, this exhaustive when must gain a branch for every new
         * PaymentException subtype.
         */
        internal fun PaymentError(exception: PaymentException): PaymentError = when (exception) {
            is PaymentException.Stripe -> PaymentError.Stripe
        }

        /**
         * Exception subtypes are mapped in pairs: for example, NoAdvertisement and BluetoothOff
         * both report Bluetooth as off, and InvalidAuth and NotConnectable both report a blocked
         * connection.
         */
        internal fun BluetoothError(exception: BluetoothException): BluetoothError = when (exception) {
            is BluetoothException.NoAdvertisement, is BluetoothException.BluetoothOff -> BluetoothError.BluetoothOff
            is BluetoothException.UnestablishedConnection, is BluetoothException.NotReachable -> BluetoothError.NotReachable
            is BluetoothException.PairingFailed, is BluetoothException.NotBonded -> BluetoothError.NotPaired
            is BluetoothException.InvalidAuth, is BluetoothException.NotConnectable -> BluetoothError.ConnectionBlocked
            is BluetoothException.Terminated -> BluetoothError.ConnectionTerminated
            is BluetoothException.EstablishingConnection -> BluetoothError.Wait
        }
    }
}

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
    // The first matching branch wins, so order matters: java.util.concurrent.CancellationException
    // extends IllegalStateException, and checking it earlier keeps cancellations mapped to
    // Cancelled instead of InternalAppError. A plain IllegalStateException is wrapped in
    // DeveloperException.IllegalState so it gets an id the same way developer exceptions do.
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
    // With logging disabled the kind is returned unchanged, and None is never logged.
    if (!loggingEnabled || errorType == MainErrorType.None) return errorType
    // Bluetooth conditions and cancellations are logged as warnings; the caller's message replaces
    // the default text when one is given.
    if (
        errorType == MainErrorType.BluetoothError.BluetoothOff ||
        errorType == MainErrorType.BluetoothError.NotReachable ||
        errorType == MainErrorType.BluetoothError.NotPaired ||
        errorType == MainErrorType.BluetoothError.ConnectionBlocked ||
        errorType == MainErrorType.BluetoothError.ConnectionTerminated ||
        errorType == MainErrorType.BluetoothError.Wait ||
        errorType == MainErrorType.Cancelled
    ) {
        if (message == null) SharedLogger.w(cause) { "An error occurred" } else SharedLogger.w(cause) { message }
    } else if (
        errorType == MainErrorType.NetworkError.Unknown ||
        errorType == MainErrorType.NetworkError.UnknownHost ||
        errorType == MainErrorType.NetworkError.NotConnected ||
        errorType == MainErrorType.NetworkError.Unauthorized ||
        errorType == MainErrorType.FmpCommunicationFailed
    ) {
        // Network failures and FMP communication failures are also logged only as warnings.
        if (message == null) SharedLogger.w(cause) { "An error occurred" } else SharedLogger.w(cause) { message }
    } else if (
        errorType == MainErrorType.EcommerceUnknown ||
        errorType == MainErrorType.PaymentError.Stripe ||
        errorType is MainErrorType.InternalServerError ||
        errorType is MainErrorType.InternalAppError ||
        errorType == MainErrorType.Unknown ||
        errorType == MainErrorType.WebLinkLaunchFailed
    ) {
        // Server, internal app, payment, ecommerce, web link and unknown failures are logged as
        // errors; together the three groups cover every kind except None.
        if (message == null) SharedLogger.e(cause) { "An error occurred" }
        else SharedLogger.e(cause) { message }
    }
    return errorType
}

/**
 * Logging happens inside MainErrorType before the swap, so an unrecognised cause is logged at
 * error level as Unknown and then returned as EcommerceUnknown. NetworkError.Unknown is a
 * different type and passes through unchanged, so a 404 response stays a network error.
 */
internal fun MainEcommerceErrorType(
    cause: Throwable,
    message: String? = null,
): MainErrorType =
    MainErrorType(cause, message).let { if (it is MainErrorType.Unknown) MainErrorType.EcommerceUnknown else it }
