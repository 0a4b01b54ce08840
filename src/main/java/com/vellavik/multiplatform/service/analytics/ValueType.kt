/*
 * Enumerates measurement units, each carrying a string value; Millimeters maps to "mm", not
 * "millimeters".
 */
package com.vellavik.multiplatform.service.analytics

enum class ValueType(val value: String) {
    Seconds("seconds"),
    Minutes("minutes"),
    Percent("percent"),
    Degrees("degrees"),
    Millimeters("mm"),
    Inches("inches"),
    Custom("custom");
}
