/*
 * Names how a hose is detected, each entry tied to the string used when storing it.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

enum class HoseDetection(
    val typeString: String?,
) {
    Unknown(null),
    Manual("MAN"),
    Rfid("RFID"),
    ;

    companion object {
        fun fromString(value: String?): HoseDetection {
            // Null matches Unknown; any other string that matches no entry also falls back to
            // Unknown.
            return entries.find { it.typeString == value } ?: Unknown
        }
    }
}
