/*
 * Wraps a shared advertisement with CT Compact fields. The fault and function bytes are decoded
 * into booleans, a hose mode and a diameter once, when the object is built. Every other
 * VellavikAdvertisement member is forwarded to the wrapped DefaultAdvertisement, except
 * softwareVersion, which this class supplies itself.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.fmpprotobuf.scheme.CTState
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.HoseDetection

data class CtCompactAdvertisement(
    private val defaultAdvertisement: DefaultAdvertisement,
    private val faultFlags: Byte,
    private val functionFlags: Byte,
    override val softwareVersion: VellavikVersion,
    val suctionLevel: Int,
    val ctState: CTState
) : VellavikAdvertisement by defaultAdvertisement {

    /**
     * Each fault has a current and a recent bit, both read from faultFlags. These body properties
     * are not compared by equals, but they follow from faultFlags, which is.
     */
    val airflowFaultCurrent = VellavikFlags.CtFaults.airflowFaultCurrent(faultFlags)
    val airflowFaultRecent = VellavikFlags.CtFaults.airflowFaultRecent(faultFlags)

    val waterLevelFaultCurrent = VellavikFlags.CtFaults.waterLevelFaultCurrent(faultFlags)
    val waterLevelFaultRecent = VellavikFlags.CtFaults.waterLevelFaultRecent(faultFlags)

    val fuseFaultCurrent = VellavikFlags.CtFaults.fuseFaultCurrent(faultFlags)
    val fuseFaultRecent = VellavikFlags.CtFaults.fuseFaultRecent(faultFlags)

    val temperatureFaultCurrent = VellavikFlags.CtFaults.temperatureFaultCurrent(faultFlags)
    val temperatureFaultRecent = VellavikFlags.CtFaults.temperatureFaultRecent(faultFlags)

    val mFunctionSupported = VellavikFlags.CtFunctions.mFunctionSupported(functionFlags)
    /**
     * A cleared RFID bit always maps to Manual, so there is no unknown hose-detection state.
     */
    val hoseDetection = if (VellavikFlags.CtFunctions.hoseDetectionByRfid(functionFlags)) {
        HoseDetection.Rfid
    } else {
        HoseDetection.Manual
    }
    val hoseDiameter = VellavikFlags.CtFunctions.hoseDiameter(functionFlags)

    override fun toString(): String {
        // A null name adds nothing, giving plain CT Compact.
        val specialFeatures = name?.let { " $it" }.orEmpty()
        return defaultAdvertisement.toString("CT Compact" + specialFeatures)
    }
}
