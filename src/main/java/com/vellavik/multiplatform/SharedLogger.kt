/*
 * Wraps Napier's verbose, debug, info, warn, error and wtf calls so that a call which throws is
 * tried once more. Every direct Napier call runs inside runCatching, which catches any Throwable.
 * The fallback resends the same message and throwable with the caller's tag, or "SharedLogger"
 * when no tag is given. A throw from the fallback is not caught and reaches the caller.
 * Throwable-only forms log the fixed text "An error occurred", and the lambda and log forms
 * delegate to the string forms.
 */
package com.vellavik.multiplatform

import io.github.aakira.napier.Napier

/**
 * Logs through Napier; if a call fails, it is repeated with the "SharedLogger" tag.
 */
object SharedLogger {
    /**
     * A null tag is passed as is on the first try and replaced by "SharedLogger" only in the
     * retry. A non-null tag is kept on both tries.
     */
    @Suppress("KotlinConstantConditions")
    fun v(message: String, tag: String? = null) {
        runCatching {
            Napier.v(message, tag = tag)
        }.getOrElse {
            Napier.v(message = message, tag = tag ?: "SharedLogger")
        }
    }

    @Suppress("KotlinConstantConditions")
    fun d(message: String, tag: String? = null) {
        runCatching {
            Napier.d(message, tag = tag)
        }.getOrElse {
            Napier.d(message = message, tag = tag ?: "SharedLogger")
        }
    }

    @Suppress("KotlinConstantConditions")
    fun i(message: String, tag: String? = null) {
        runCatching {
            Napier.i(message, tag = tag)
        }.getOrElse {
            Napier.i(message = message, tag = tag ?: "SharedLogger")
        }
    }

    /**
     * A call of w(t) resolves to this form rather than the one below, because Kotlin prefers the
     * candidate that needs no default argument.
     */
    fun w(throwable: Throwable) {
        runCatching {
            Napier.w("An error occurred", throwable)
        }.getOrElse {
            Napier.w("An error occurred", throwable, tag = "SharedLogger")
        }
    }

    /**
     * This form is reached only when a message is passed. When that message is null it behaves
     * like the single-argument form, and otherwise the first try uses an explicit null tag.
     */
    fun w(throwable: Throwable, message: String? = null) {
        if (message == null) runCatching {
            Napier.w("An error occurred", throwable)
        }.getOrElse {
            Napier.w("An error occurred", throwable, tag = "SharedLogger")
        }
        else runCatching {
            Napier.w(message, throwable, tag = null)
        }.getOrElse {
            Napier.w(message, throwable, tag = "SharedLogger")
        }
    }

    /**
     * The throwable may be null, so this form also serves plain warnings without an exception.
     */
    @Suppress("KotlinConstantConditions")
    fun w(message: String, throwable: Throwable? = null, tag: String? = null) {
        runCatching {
            Napier.w(message, throwable, tag)
        }.getOrElse {
            Napier.w(message, throwable, tag = tag ?: "SharedLogger")
        }
    }

    fun e(throwable: Throwable) {
        runCatching {
            Napier.e("An error occurred", throwable)
        }.getOrElse {
            Napier.e("An error occurred", throwable, tag = "SharedLogger")
        }
    }

    fun e(throwable: Throwable, message: String? = null) {
        if (message == null) runCatching {
            Napier.e("An error occurred", throwable)
        }.getOrElse {
            Napier.e("An error occurred", throwable, tag = "SharedLogger")
        }
        else runCatching {
            Napier.e(message, throwable, tag = null)
        }.getOrElse {
            Napier.e(message, throwable, tag = "SharedLogger")
        }
    }

    @Suppress("KotlinConstantConditions")
    fun e(message: String, throwable: Throwable? = null, tag: String? = null) {
        runCatching {
            Napier.e(message, throwable, tag)
        }.getOrElse {
            Napier.e(message, throwable, tag = tag ?: "SharedLogger")
        }
    }

    /**
     * The wtf forms follow the same three shapes as the w and e forms.
     */
    fun wtf(throwable: Throwable) {
        runCatching {
            Napier.wtf("An error occurred", throwable)
        }.getOrElse {
            Napier.wtf("An error occurred", throwable, tag = "SharedLogger")
        }
    }

    fun wtf(throwable: Throwable, message: String? = null) {
        if (message == null) runCatching {
            Napier.wtf("An error occurred", throwable)
        }.getOrElse {
            Napier.wtf("An error occurred", throwable, tag = "SharedLogger")
        }
        else runCatching {
            Napier.wtf(message, throwable, tag = null)
        }.getOrElse {
            Napier.wtf(message, throwable, tag = "SharedLogger")
        }
    }

    @Suppress("KotlinConstantConditions")
    fun wtf(message: String, throwable: Throwable? = null, tag: String? = null) {
        runCatching {
            Napier.wtf(message, throwable, tag)
        }.getOrElse {
            Napier.wtf(message, throwable, tag = tag ?: "SharedLogger")
        }
    }

    /**
     * Lazy forms: the message is built only when the call is made.
     */
    fun d(message: () -> String) = d(message())

    /**
     * The lambda is invoked here, before Napier is reached, so the text is built on every call.
     */
    fun i(message: () -> String) = i(message())

    fun w(message: () -> String) = w(message())

    fun e(message: () -> String) = e(message())

    /**
     * Alias for d, so it logs at debug level with the same tag rule.
     */
    fun log(message: String, tag: String? = null) = d(message, tag)

    /**
     * Resolves to w(Throwable, String?) because the built message is a non-null String.
     */
    fun w(throwable: Throwable, message: () -> String) = w(throwable, message())

    fun e(throwable: Throwable, message: () -> String) = e(throwable, message())
}
