/*
 * Normalizes ID strings by left-padding them with zeros to fixed widths, or by stripping
 * whitespace and leading zeros.
 */
package com.vellavik.multiplatform.utils

/**
 * Executing sanitization rules for all types of ID in this library
 */
public object Sanitization {
    private const val SANITIZATION_FILLER: Char = '0'

    private const val MATERIAL_NUMBER_SANITIZED_LENGTH: Int = 8
    /**
     * For example, "123" becomes "00000123", and longer input stays unchanged.
     */
    public fun sanitizeMaterialNumber(number: String): String =
        number.padStart(MATERIAL_NUMBER_SANITIZED_LENGTH, SANITIZATION_FILLER)

    private const val SERIAL_NUMBER_SANITIZED_LENGTH: Int = 8
    public fun sanitizeSerialNumber(number: String): String =
        number.padStart(SERIAL_NUMBER_SANITIZED_LENGTH, SANITIZATION_FILLER)

    private const val SALES_PRODUCT_NUMBER_SANITIZED_LENGTH: Int = 12
    /**
     * Pads to twelve characters, so "42" gets ten leading zeros.
     */
    public fun sanitizeSalesProductNumber(number: String): String =
        number.padStart(SALES_PRODUCT_NUMBER_SANITIZED_LENGTH, SANITIZATION_FILLER)

    /**
     * Reverses the padding, so "  00012 " becomes "12" and all-zero input becomes empty.
     */
    public fun trim(number: String): String =
        number.trim().trimStart(SANITIZATION_FILLER)
}
