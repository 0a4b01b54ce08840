/*
 * Raised when a chunk's offset keeps coming back unchanged; from keeps that offset.
 */
package com.vellavik.multiplatform.service.firmware_updates.upload

internal class RetransmissionException(val from: Int) : Exception()
