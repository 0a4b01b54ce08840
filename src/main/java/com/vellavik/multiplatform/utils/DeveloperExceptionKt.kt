@file:JvmName("DeveloperExceptionKt")

package com.vellavik.multiplatform.utils

/**
 * Asserts that the value passed to the function is not null.
 * Throws a DeveloperException.DoubleBangAssertion if the value is null.
 *
 * @param T the type of the nullable value.
 * @return a non-null value of type T.
 * @throws DeveloperException.DoubleBangAssertion if the value is null.
 */
@Throws(DeveloperException.DoubleBangAssertion::class)
inline fun <T : Any> T?.nonNull(message: Any? = null): T {
    // A null message gives an empty suffix, so the exception text is just "Forced assertion
    // failed! ".
    return this ?: throw DeveloperException.DoubleBangAssertion(message?.toString() ?: "")
}

/**
 * Always throws a DeveloperException.DoubleBangAssertion with the given message.
 */
@Throws(DeveloperException.DoubleBangAssertion::class)
inline fun assertNotNull(message: Any? = null): Nothing {
    // The return type is Nothing, so callers can use this after an elvis operator and the compiler
    // treats the branch as not returning.
    throw DeveloperException.DoubleBangAssertion(message?.toString() ?: "")
}

/**
 * Returns the value when it is not null, else throws [DeveloperException.DoubleBangAssertion] with
 * [message], so a broken assumption gets an id the error dialog can show.
 */
internal fun <T : Any> T?.doubleBang(message: String): T = this ?: throw DeveloperException.DoubleBangAssertion(message)
