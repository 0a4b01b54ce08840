package com.vellavik.apps.frameworks.services.utils.httpfile

/**
 * Retrofit interface for files fetched by their full address.
 */
interface HttpFileInterface
