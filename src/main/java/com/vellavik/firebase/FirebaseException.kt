/*
 * Defines a closed set of error types for database, snapshot conversion, login and machine
 * failures, each carrying a readable message and a lambda that builds an error id. The ids come
 * from one counter in the companion object, shared by every subclass. Each call to createId
 * therefore yields a new id, even for the same error kind or the same instance.
 */
package com.vellavik.firebase

import kotlin.reflect.KClass

/**
 * createId is a lambda, so no counter value is drawn until it is invoked.
 */
sealed class FirebaseException(message: String, val createId: () -> String) : Exception(message) {
    data object DatabaseNotInitialized : FirebaseException(
        message = "Database not initialized", createId = { "DBNI".getAsId() }
    )

    class EmptyDataException(to: KClass<*>) : FirebaseException(
        message = "Could not convert snapshot to ${to.simpleName}. As the snapshot is empty",
        createId = { "EMDT".getAsId() }
    )

    class MissingField(message: String) : FirebaseException(
        message = "Field is missing: $message", createId = { "MFLD".getAsId() }
    )

    class ConversionException(from: KClass<*>, to: KClass<*>) : FirebaseException(
        message = "Could not convert ${from.simpleName} to ${to.simpleName}",
        createId = { "CONV".getAsId() }
    )

    class NotLoggedIn(message: String) : FirebaseException(
        "Not logged in! $message",
        createId = { "NLI".getAsId() }
    )

    data object FailedToLogin : FirebaseException(
        "Failed to login with a custom token",
        createId = { "FTL".getAsId() }
    )

    data object FailedToLoginAsGuest : FirebaseException(
        "Failed to login as a guest",
        createId = { "FTLAG".getAsId() }
    )

    class InvalidMachine(message: String) : FirebaseException(
        message,
        createId = { "INVM".getAsId() }
    )

    class IrrelevantMachine(message: String) : FirebaseException(
        message,
        createId = { "IRRM".getAsId() }
    )

    class InvalidDealerFromMachine(key: String) : FirebaseException(
        "Dealer from machine does not exist! Key: $key",
        createId = { "INVDFM".getAsId() }
    )

    companion object {
        private var count = 0

        // Formats ids as F-code-number, e.g. the first call with "DBNI" gives F-DBNI-001; padStart
        // never truncates, so number 1000 prints four digits.
        private fun String.getAsId(): String {
            return "F-$this-${(++count).toString().padStart(3, '0')}"
        }
    }
}
