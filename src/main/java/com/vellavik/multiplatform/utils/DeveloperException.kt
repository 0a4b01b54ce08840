package com.vellavik.multiplatform.utils

/**
 * `DeveloperException` is a sealed class representing exceptions that occur during development.
 *
 * @property createId A function that generates a unique identifier for the exception.
 *
 * @constructor Creates a new instance of `DeveloperException` with the given message and ID
 * generator.
 *
 * Subclasses:
 * - `IllegalState`: Represents an `IllegalStateException` with a unique ID.
 * - `DoubleBangAssertion`: Represents an assertion failure with a unique ID.
 *
 * Companion Object:
 * - `getAsId(asId: String): String`: Generates a unique identifier string given a prefix.
 */
sealed class DeveloperException(message: String, val createId: () -> String) : Exception(message) {
    /**
     * A null cause message becomes an empty string, so the exception message is never null.
     */
    class IllegalState(cause: IllegalStateException) :
        DeveloperException(cause.message ?: "", { getAsId("ILST") })

    class DoubleBangAssertion(message: String) :
        DeveloperException("Forced assertion failed! $message", { getAsId("DBLB") })

    /**
     * The ID is created lazily each time createId is called, so calling it twice gives two
     * different numbers.
     */
    private companion object {
        private var count = 0

        private fun getAsId(asId: String): String {
            // The counter is shared by both subclasses, so IDs number in one sequence across
            // kinds, for example D-ILST-001 then D-DBLB-002. Widths beyond three digits are not
            // truncated.
            return "D-${asId}-${(++count).toString().padStart(3, '0')}"
        }
    }
}
