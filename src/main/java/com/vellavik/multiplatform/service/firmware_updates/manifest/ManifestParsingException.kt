/*
 * Thrown by Dfu() when a raw DFU type is not recognised.
 */
package com.vellavik.multiplatform.service.firmware_updates.manifest

class ManifestParsingException(message: String) : Exception(message)
