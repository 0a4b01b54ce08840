/*
 * Holds a single flag that tells whether a checked email address exists.
 */
package com.vellavik.multiplatform.service.auth.email

data class EmailValidation(
    val exists: Boolean
)
