package com.vellavik.apps.frameworks.services.mymachines.models

/**
 * The host's answer: the registration whose certificate was sent and the address it went to.
 */
data class ResendWarrantyCertificateResponse(
    val registrationId: String? = null,
    val email: String? = null
)
