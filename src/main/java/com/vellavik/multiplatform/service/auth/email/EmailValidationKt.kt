/*
 * Builds an EmailValidation from an EmailValidationResponse by copying its exists flag, under the
 * JVM class name EmailValidationKt.
 */
@file:JvmName("EmailValidationKt")

package com.vellavik.multiplatform.service.auth.email

@Suppress("FunctionName")
internal fun EmailValidation(response: EmailValidationResponse) = EmailValidation(
    exists = response.exists
)
