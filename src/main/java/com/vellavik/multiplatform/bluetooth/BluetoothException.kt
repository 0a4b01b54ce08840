/*
 * Sealed hierarchy of Bluetooth failures, all subtypes of IllegalStateException, so existing
 * handlers of that type also catch them. Stateless cases are data objects (singletons);
 * device-specific cases are plain classes that keep the macAddress as a property and repeat it in
 * the message.
 */
package com.vellavik.multiplatform.bluetooth

/**
 * Being sealed, a `when` over these subtypes can be exhaustive without an else branch.
 */
sealed class BluetoothException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause) {

    data object EstablishingConnection : BluetoothException(message = "The connection is being established. Please wait!")
    data object UnestablishedConnection : BluetoothException(message = "The connection is yet to be established!")
    data object BluetoothOff : BluetoothException(message = "Bluetooth is off!")
    /**
     * Only NotConnectable takes an optional cause, while InvalidAuth requires one.
     */
    class NotConnectable(val macAddress: String, cause: Throwable? = null) : BluetoothException(message = "Another client is connected with the device! [macAddress: $macAddress]", cause = cause)
    data object NoAdvertisement : BluetoothException("No advertisement found!")
    class NotReachable(val macAddress: String) : BluetoothException("Device is not reachable! [macAddress: $macAddress]")
    class InvalidAuth(val macAddress: String, cause: Throwable) : BluetoothException("Invalid Auth. Connection can not be established! [macAddress: $macAddress]", cause)
    class NotBonded(val macAddress: String) : BluetoothException("Device has no Bluetooth Bonding! [macAddress: $macAddress]")
    class Terminated(val macAddress: String) : BluetoothException("Connection terminated by an outside source! [macAddress: $macAddress]")

    /**
     * Builds the final message by appending the address, e.g. Timeout with macAddress m yields
     * "Pairing process timed out! [macAddress: m]".
     */
    sealed class PairingFailed(val macAddress: String, message: String) : BluetoothException("$message [macAddress: $macAddress]") {
        class Stopped(macAddress: String) : PairingFailed(macAddress, "Pairing stopped by user or system!")
        class Timeout(macAddress: String) : PairingFailed(macAddress, "Pairing process timed out!")
        class GenericError(macAddress: String) : PairingFailed(macAddress, "Failed with a generic error!")
    }
}
