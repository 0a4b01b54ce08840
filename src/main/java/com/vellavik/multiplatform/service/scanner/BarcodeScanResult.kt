/*
 * Holds one parse outcome: the symbology, the extracted machine key, and a hint that defaults to
 * Regular.
 */
package com.vellavik.multiplatform.service.scanner

import com.vellavik.multiplatform.service.machine.MachineKey

data class BarcodeScanResult(
    val barcodeFormat: ScanSymbology,
    val barcodeMachineKey: MachineKey,
    val hint: ScanHint = ScanHint.Regular,
)
