package com.vellavik.firebase.machine

import com.vellavik.firebase.utils.Crypto

/**
 * Provider to return stable hashes for machine properties.
 */
object MachineIdProvider {
    /**
     * Take [materialNumber] and [serialNumber] to build a machine id. This is the central
     * identifier for a machine.
     *
     * @param materialNumber the material number, should be not empty or null.
     * @param serialNumber the serial number, should not be empty or null.
     * @return Either an md5 hash of the concat product number and serial. Or the [fallbackProductIdHash]
     * string as passed. Or a UUID4.
     */
    fun getId(
        materialNumber: String?,
        serialNumber: String?,
        fallbackProductIdHash: String?,
    ) =
        if (materialNumber.isNullOrEmpty() || serialNumber.isNullOrEmpty())
            /**
             * When either number is null or empty, the id falls back to the given hash, or else a
             * fresh random UUID that differs on every call.
             */
            fallbackProductIdHash ?: Crypto.uuid4()
        else {
            (materialNumber + serialNumber)
                .encodeToByteArray()
                .let(Crypto::md5)
                .hex
        }

    /**
     * Leading zeros are stripped first, so "00123" and "123" give the same hash; only the first 20
     * hex characters of the SHA-256 are kept.
     */
    fun getProductIdHash(
        materialNumber: String,
        serialNumber: String,
    ): String =
        (materialNumber.trimStart('0') + serialNumber.trimStart('0'))
            .encodeToByteArray()
            .let(Crypto::sha256)
            .hex
            .take(20)
}
