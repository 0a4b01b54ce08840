package com.vellavik.multiplatform.service.scanner

/**
 * Compiled once, on the first validation call.
 */
private val regexSerial by lazy { Regex(pattern = REGEX_STRING_SERIAL_NUMBER) }

private val regexMaterial by lazy { Regex(pattern = REGEX_STRING_MATERIAL_NUMBER) }

fun isSerialNumberValid(serialNumber: String): Boolean {
    return regexSerial.find(input = serialNumber) != null
}

fun isMaterialNumberValid(materialNumber: String): Boolean {
    return regexMaterial.find(input = materialNumber) != null
}

/**
 * The serial number is only checked once the material number passes.
 */
fun isValidMachineKey(
    materialNumber: String,
    serialNumber: String
): Boolean = isMaterialNumberValid(materialNumber) && isSerialNumberValid(serialNumber)

private const val REGEX_STRING_SERIAL_NUMBER = "^[a-zA-Z0-9]{8}$"

/**
 * Two anchored alternatives: exactly 6 or exactly 8 digits, so "123456" passes and "1234567"
 * fails.
 */
private const val REGEX_STRING_MATERIAL_NUMBER = "^[0-9]{6}$|^[0-9]{8}\$"

private const val PARAMETER_QUERY_MATERIAL_NUMBER = "tnr"

private const val PARAMETER_QUERY_SERIAL_NUMBER = "snr"

private const val URL_REGISTER = "www.toolmaker.example/register-code"
