package com.vellavik.multiplatform.utils

/**
 * Common date constants.
 *
 * @constructor Creates a static object for date constants.
 */
object DateConstants {

    /** Default format without time zone. */
    const val FORMAT_WITHOUT_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss"

    /** Default format with time zone. */
    const val FORMAT_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssZZZ"
}
