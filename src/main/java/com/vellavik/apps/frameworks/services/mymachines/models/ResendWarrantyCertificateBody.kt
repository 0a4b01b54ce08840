package com.vellavik.apps.frameworks.services.mymachines.models

/**
 * Asks the host to mail the warranty certificate of the registered machine again.
 */
data class ResendWarrantyCertificateBody(
    val registrationId: String
)
