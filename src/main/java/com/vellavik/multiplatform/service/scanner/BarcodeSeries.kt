/*
 * Each constant holds the bounds of the two slices for one code length, and
 * getToolSerialNumberPair cuts them with substring, so a code shorter than length throws
 * StringIndexOutOfBoundsException. Example: LENGTH_16 gives characters 0–7 and 8–15.
 */
package com.vellavik.multiplatform.service.scanner

/**
 * The layouts of a tool's Data Matrix and ITF codes, told apart by their length: a material number
 * (6 or 8 digits) followed by an 8-character serial number; the 24-character special series starts
 * with the 8-digit prefix "03500032" before them.
 */
enum class BarcodeSeries(val length: Int, private val materialStart: Int, private val serialStart: Int) {
    LENGTH_14(14, 0, 6),
    LENGTH_16(16, 0, 8),
    LENGTH_24_SPECIAL(24, 8, 16);

    /**
     * Splits the code into its material and serial number.
     */
    fun getToolSerialNumberPair(code: String): Pair<String, String> =
        code.substring(materialStart, serialStart) to code.substring(serialStart, length)
}
