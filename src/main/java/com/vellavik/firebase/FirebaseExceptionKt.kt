/*
 * Unwraps a nullable value or throws MissingField with the given message.
 */
@file:JvmName("FirebaseExceptionKt")

package com.vellavik.firebase

fun <T> T?.nonNull(message: Any? = null): T = this ?: throw FirebaseException.MissingField(message?.toString() ?: "not specified")
