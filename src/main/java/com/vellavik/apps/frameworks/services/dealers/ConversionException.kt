package com.vellavik.apps.frameworks.services.dealers

/**
 * Thrown if we couldn't decode a dataSnaphot to the given value.
 */
data class ConversionException(val clazz: Class<*>) : Exception("Could not convert value to ${clazz.canonicalName}")
