/*
 * Normalizes number strings in layers: trim removes whitespace, the sales form also drops dots,
 * and the part form also strips leading zeros. Numbers written differently then compare equal. An
 * all-zero part number such as "000" becomes an empty string.
 */
package com.vellavik.apps.frameworks.services.utils

/**
 * The product numbers as the app compares and stores them: sales product numbers ("577 013"),
 * part (material) numbers and serial numbers.
 */
object VellavikNumbers {

    /**
     * Drops every whitespace character, e.g. " 577 013 " gives "577013".
     */
    @JvmStatic
    fun trim(number: String): String = number.filterNot { it.isWhitespace() }

    /**
     * A sales product number without spaces and dots, e.g. "577.013" gives "577013".
     */
    @JvmStatic
    fun normalizeSalesProductNumber(number: String): String = trim(number).replace(".", "")

    /**
     * A part number without spaces, dots and leading zeros, e.g. "0000577013" gives "577013".
     */
    @JvmStatic
    fun normalizePartNumber(number: String): String =
        normalizeSalesProductNumber(number).trimStart('0')

    /**
     * Removes whitespace and upper-cases the serial number, e.g. " ab 12 " gives "AB12".
     */
    @JvmStatic
    fun normalizeSerialNumber(number: String): String = trim(number).uppercase()
}
