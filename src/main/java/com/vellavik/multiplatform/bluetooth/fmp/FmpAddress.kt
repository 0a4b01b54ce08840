/*
 * Maps each FMP address constant to its one-byte wire value and back. Lookups scan `entries`
 * linearly, so an unlisted byte such as 0x03 finds nothing, and each public lookup turns that miss
 * into its own exception type.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.multiplatform.utils.DeveloperException

@Suppress("MagicNumber")
enum class FmpAddress(val addressByte: Byte) {
    LegacyApp(0x00),
    App(0x01),
    BluetoothController(0x02),
    MainMachineController(0x04),
    HmiController(0x05),
    PowertrainController(0x06),
    Placeholder07(0x07),
    Placeholder08(0x08),
    Placeholder09(0x09),
    Placeholder10(0x0A),
    Placeholder11(0x0B),
    Placeholder12(0x0C),
    Placeholder13(0x0D),
    Placeholder14(0x0E),
    Placeholder15(0x0F),
    ;

    /**
     * Gives the unsigned 0..255 value, so Placeholder15 gives 15.
     */
    fun toInt() = addressByte.toSignedInt()

    // Masks the byte to its 0..255 value.
    private fun Byte.toSignedInt(): Int = this.toInt() and 0xff

    companion object {
        /**
         * The Int is cut to its low byte before lookup, so 0x102 resolves to BluetoothController.
         */
        fun fromInt(address: Int): FmpAddress = fromByte(address.toByte()) ?: throw DeveloperException.DoubleBangAssertion(
            "Could not get Byte for address: $address"
        )

        fun fromByteOrThrow(value: Byte): FmpAddress = fromByte(value) ?: throw IllegalArgumentException(
            "The FMP address ${value.toInt()} is not valid!"
        )

        /**
         * Returns null instead of throwing, leaving the error choice to the callers above.
         */
        private fun fromByte(address: Byte): FmpAddress? = entries.firstOrNull { it.addressByte == address }
    }
}
