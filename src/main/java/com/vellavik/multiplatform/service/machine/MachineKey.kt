/*
 * Identifies a machine by material and serial number, optionally with a supplied product id hash.
 * The id and productIdHash are derived on each access through MachineIdProvider, with
 * productIdHash preferring the supplied hash. Equality compares the two numbers when neither key
 * has a supplied hash, and compares product id hashes otherwise.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.MachineIdProvider
import java.io.Serializable

/**
 * An identity marker for every type of machine.
 */
data class MachineKey(val materialNumber: String, val serialNumber: String, val bluetoothType: BluetoothType?, private val providedProductIdHash: String?) : Serializable {

    constructor(materialNumber: String, serialNumber: String, bluetoothType: BluetoothType?) : this(materialNumber, serialNumber, bluetoothType, null)

    val id: String
        get() = MachineIdProvider.getId(materialNumber, serialNumber, providedProductIdHash)

    val productIdHash: String
        get() = providedProductIdHash ?: MachineIdProvider.getProductIdHash(materialNumber, serialNumber)

    /**
     * Counts as empty when it equals the shared blank key, or when either number is blank or the
     * all-zero placeholder.
     */
    val isEmpty: Boolean
        get() = (this == EMPTY
                || materialNumber == "00000000"
                || serialNumber == "00000000"
                || materialNumber.isEmpty()
                || serialNumber.isEmpty())

    override fun equals(other: Any?) : Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        if (javaClass != other.javaClass)
            return false
        other as MachineKey
        // Keys carrying a product id hash are compared by that hash
        return if(providedProductIdHash == null && other.providedProductIdHash == null) {
            materialNumber == other.materialNumber && serialNumber == other.serialNumber
        } else  {
            // When only one key has a supplied hash, the other key's hash is computed from its
            // material and serial numbers.
            productIdHash == other.productIdHash
        }
    }

    override fun hashCode() : Int {
        return materialNumber.hashCode() * 31 + serialNumber.hashCode()
    }

    companion object {
        /**
         * Blank numbers, no Bluetooth support and no supplied hash.
         */
        private val EMPTY = MachineKey("", "", BluetoothType.NotSupported)
        const val HASH_ID_SIZE = 10

        fun empty() : MachineKey {
            return EMPTY
        }
    }
}
