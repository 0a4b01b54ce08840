package com.vellavik.apps.frameworks.services.utils.httpfile

/**
 * Fetches files by their full address through HttpFileInterface.
 */
class HttpFileService(private val httpFileInterface: HttpFileInterface)
