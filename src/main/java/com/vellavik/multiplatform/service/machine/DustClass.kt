/*
 * Maps dust class letters to enum entries; null or unmatched strings become Unknown, which prints
 * as "unknown".
 */
package com.vellavik.multiplatform.service.machine

enum class DustClass(val string: String?) {
    Unknown(string = null),
    L("L"),
    M("M"),
    H("H")
    ;

    override fun toString(): String {
        return string ?: "unknown"
    }

    companion object {
        fun fromString(string: String?): DustClass =
            entries.firstOrNull { it.string == string }
                ?: Unknown
    }
}
