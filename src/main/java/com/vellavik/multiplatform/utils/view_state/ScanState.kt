/*
 * Stages of a scanning flow: waiting for a scan, verifying it, or stopped.
 */
package com.vellavik.multiplatform.utils.view_state

enum class ScanState {
    WaitingForScan,
    Verifying,
    Stopped
}
