/*
 * Turns raw scanned text into a BarcodeScanResult. parse logs the input, then dispatches on the
 * symbology. QR codes yield material and serial numbers from their query parameters. DataMatrix
 * and ITF codes are space-stripped, split by a BarcodeSeries chosen by a fixed prefix or by
 * length, and checked against regexes. A failure inside a handler becomes an empty key with
 * NotSupported.
 */
package com.vellavik.multiplatform.service.scanner

import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.Sanitization
import io.github.aakira.napier.Napier

class ScanResultParsingUseCase {

    fun parse(symbology: ScanSymbology, data: String): BarcodeScanResult {
        val message = "Parsing ${symbology.name} with data \"$data\""
        // Falls back to an explicit tag when logging without one fails
        try {
            Napier.i(message, tag = null)
        } catch (e: Throwable) {
            Napier.i(message, tag = "SharedLogger")
        }
        // Handlers may throw: a QR without "?" fails at the index, input under 8 characters fails
        // in subSequence, and an unmatched length fails in first. Each of these lands in the catch
        // below.
        return try {
            when(symbology) {
                ScanSymbology.NotSupported, ScanSymbology.Ean -> BarcodeScanResult(symbology, MachineKey.empty(), ScanHint.NotSupported)
                ScanSymbology.Qr -> handleQRCode(data)
                ScanSymbology.DataMatrix -> handleDataMatrix(data)
                ScanSymbology.Itf -> handleITF(data)
            }
        } catch (e: Throwable) {
            try {
                Napier.e("Parsing failed", e, null)
            } catch (e1: Throwable) {
                Napier.e("Parsing failed", e, "SharedLogger")
            }
            BarcodeScanResult(symbology, MachineKey.empty(), ScanHint.NotSupported)
        }
    }

    private fun handleQRCode(data: String): BarcodeScanResult {
        // For "host/x?tnr=123456&snr=AB12CD34" this gives ["tnr=123456", "snr=AB12CD34"].
        val keys = data.split("?")[1].split("&")
        val mat = getParameter(keys, "tnr")?.let { Sanitization.sanitizeMaterialNumber(it) }
        val ser = getParameter(keys, "snr")?.let { Sanitization.sanitizeSerialNumber(it) }

        // Reached only when the data contains "?"; otherwise the split above has already thrown.
        if (mat.isNullOrEmpty() || ser.isNullOrEmpty()) {

            return try {
                if (data.trim().startsWith("www.toolmaker.example/register-code")) {
                    BarcodeScanResult(ScanSymbology.Qr, MachineKey.empty(), ScanHint.CardWithoutDeviceInformation)
                } else {
                    BarcodeScanResult(ScanSymbology.Qr, MachineKey.empty(), ScanHint.NotSupported)
                }
            } catch (e: Throwable) {
                BarcodeScanResult(ScanSymbology.Qr, MachineKey.empty(), ScanHint.NotSupported)
            }
        } else {
            return BarcodeScanResult(ScanSymbology.Qr, MachineKey(mat, ser, null), ScanHint.Regular)
        }
    }

    private fun handleDataMatrix(data: String): BarcodeScanResult {
        val machineKey = parseMachineKey(data)

        // A null key becomes an empty key with NotSupported, so the caller always gets a result.
        return BarcodeScanResult(ScanSymbology.DataMatrix, machineKey ?: MachineKey.empty(), when(machineKey) {
            null -> ScanHint.NotSupported
            else -> ScanHint.Regular
        })
    }

    private fun handleITF(data: String): BarcodeScanResult {
        val machineKey = parseMachineKey(data)
        return BarcodeScanResult(ScanSymbology.Itf, machineKey ?: MachineKey.empty(), when(machineKey) {
            null -> ScanHint.NotSupported
            else -> ScanHint.Regular
        } )
    }

    private fun parseMachineKey(code: String): MachineKey? {
        // Spaces are removed before length matching, so "1234 5678" counts as 8 characters.
        return code.replace(" ", "").let { sanitizedData ->
            val (materialNumber, serialNumber) = if (sanitizedData.subSequence(0, 8) == "03500032") {
                BarcodeSeries.LENGTH_24_SPECIAL.getToolSerialNumberPair(sanitizedData)
            } else {
                // The first entry with an equal length wins, so entry order decides between series
                // that share a length.
                BarcodeSeries.entries
                    .first { series -> series.length == sanitizedData.length }
                    .getToolSerialNumberPair(sanitizedData)
            }
            // Both numbers must pass their regex, otherwise null marks the code unsupported.
            if (isValidMachineKey(materialNumber, serialNumber)) MachineKey(materialNumber, serialNumber, null) else null
        }
    }

    /**
     * Matches by prefix and keeps the text after the last "=", so "tnr=12=34" yields "34" and a
     * bare "tnr" yields "tnr".
     */
    private fun getParameter(params: List<String>, name: String) = params
        .find { it.startsWith(name) }
        ?.split("=")
        ?.last()
}

/**
 * Compiled once, on first use.
 */
private val regexSerial by lazy { Regex(pattern = REGEX_STRING_SERIAL_NUMBER) }

private val regexMaterial by lazy { Regex(pattern = REGEX_STRING_MATERIAL_NUMBER) }

fun isSerialNumberValid(serialNumber: String): Boolean {
    return regexSerial.find(input = serialNumber) != null
}

fun isMaterialNumberValid(materialNumber: String): Boolean {
    return regexMaterial.find(input = materialNumber) != null
}

fun isValidMachineKey(
    materialNumber: String,
    serialNumber: String
): Boolean = isMaterialNumberValid(materialNumber) && isSerialNumberValid(serialNumber)

/**
 * Exactly 8 ASCII letters or digits, anchored at both ends.
 */
private const val REGEX_STRING_SERIAL_NUMBER = "^[a-zA-Z0-9]{8}$"

/**
 * Exactly 6 or exactly 8 digits; "1234567" fails.
 */
private const val REGEX_STRING_MATERIAL_NUMBER = "^[0-9]{6}$|^[0-9]{8}\$"

private const val PARAMETER_QUERY_MATERIAL_NUMBER = "tnr"

private const val PARAMETER_QUERY_SERIAL_NUMBER = "snr"

private const val URL_REGISTER = "www.toolmaker.example/register-code"
