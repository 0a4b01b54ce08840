/*
 * Names the three overlay states: preparing to scan, scanning, and permission denied.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

enum class ScannerOverlayStyle {
    PreparingToScan,
    Scanning,
    PermissionDenied,
}
