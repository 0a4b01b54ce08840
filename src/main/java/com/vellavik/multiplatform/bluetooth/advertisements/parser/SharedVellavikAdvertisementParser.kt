/*
 * Exposes one shared parser that passes every call to a single DefaultVellavikAdvertisementParser.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

internal object SharedVellavikAdvertisementParser : VellavikAdvertisementParser by DefaultVellavikAdvertisementParser()
