/*
 * Two runtime exceptions with fixed messages, for an invalid or a canceled scan; each is a single
 * shared data object.
 */
package com.vellavik.multiplatform.service.scanner

sealed class ScanResultException(message: String): RuntimeException(message) {
    data object Invalid: ScanResultException("Scan result invalid")
    data object Canceled: ScanResultException("Canceled")
}
