/*
 * Pairs each barcode symbology, plus a NotSupported fallback, with a fixed snake_case string
 * returned by getEventName.
 */
package com.vellavik.multiplatform.service.scanner

enum class ScanSymbology(private val eventName: String) {
    NotSupported("not_supported"),
    Ean("ean"),
    Qr("qr"),
    DataMatrix("data_matrix"),
    Itf("itf");

    fun getEventName(): String = this.eventName
}
