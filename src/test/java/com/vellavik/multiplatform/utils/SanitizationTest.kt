package com.vellavik.multiplatform.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SanitizationTest {
    @Test
    fun padsEachKindOfNumberToItsLengthAndTrimsBack() {
        assertEquals("00000123", Sanitization.sanitizeMaterialNumber("123"))
        assertEquals("000000000042", Sanitization.sanitizeSalesProductNumber("42"))
        assertEquals("123456789", Sanitization.sanitizeSerialNumber("123456789"))
        assertEquals("123", Sanitization.trim(" 00000123 "))
    }
}
