/*
 * Holds the advertisement fields shared by every Vellavik device type. Connectability and IoT mode
 * are derived once, at construction, from the connectivity byte together with the service-data
 * encoding. Bonding state is not stored and is looked up through a global checker on each read.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.TimeProvider

/**
 * Advertisement holding the data common to all Vellavik advertisements.
 */
data class DefaultAdvertisement(
    override val address: String,
    override var name: String?,
    override var machineKey: MachineKey,
    override var signal: BleSignal,
    override val connectivityFlags: Byte,
    override val iosPeripheral: Any?,
    val serviceDataEncoding: ServiceDataEncoding
) : VellavikAdvertisement {

    /**
     * Typed Nothing?, so it can only ever be null.
     */
    override val basicMachineAdvertisement: Nothing? = null
    /**
     * Set when the instance is created. copy runs this initializer again, so a copied
     * advertisement gets a fresh discovery time.
     */
    override val discoveryTimeMs = TimeProvider.currentMs
    /**
     * Fixed at Unknown here. Wrappers such as CtCompactAdvertisement override it with a parsed
     * version.
     */
    override val softwareVersion: VellavikVersion = VellavikVersion.Unknown
    override val bonded: Boolean
        get() {
            // Fetched on every access, so the result reflects the current bond and is never
            // cached.
            val bondingStateChecker = GlobalDependencies.bondingStateChecker.get()
            return bondingStateChecker.isBonded(address)
        }
    /**
     * The open check runs first, so a byte that passes both checks reports OpenlyConnectable.
     */
    override val connectability: AdvertisementConnectability = if (VellavikFlags.isOpenlyConnectable(connectivityFlags)) {
        AdvertisementConnectability.OpenlyConnectable
    } else if (VellavikFlags.isConnectable(connectivityFlags, serviceDataEncoding)) {
        AdvertisementConnectability.Connectable
    } else {
        AdvertisementConnectability.NotConnectable
    }
    override val iotMode: IotMode = VellavikFlags.iotMode(connectivityFlags, serviceDataEncoding)

    override fun toString(): String {
        // A null name prints Unknown, and a name such as Saw prints Saw No Encoding.
        val specialFeatures = name?.let { "$it No Encoding" } ?: "Unknown"
        return toString(specialFeatures)
    }
}
