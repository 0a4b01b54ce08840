/*
 * Classifies a scan outcome; the parser sets Regular only when it extracted a valid key.
 */
package com.vellavik.multiplatform.service.scanner

enum class ScanHint {
    CardWithoutDeviceInformation,
    Regular,
    NotSupported
}
