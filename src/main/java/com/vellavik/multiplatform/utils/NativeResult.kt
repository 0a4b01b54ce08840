package com.vellavik.multiplatform.utils

/**
 * A callable version of [Result], because this can't be easily called from iOS.
 * As Result is an inline class, this would fall back to Swift's default Result,
 * which is however not really helpful when trying to create functions which actually
 * return a Result instance.
 */
public class NativeResult<T>(
    public val value: T?,
    public val throwable: Throwable?,
) {
    /**
     * For a success, throwable is null; a null value alone does not mean failure.
     */
    public constructor(value: T) : this(value, null)
    public constructor(throwable: Throwable) : this(null, throwable)

    override fun toString(): String = "NativeResult(value=$value, throwable=$throwable)"

    /**
     * Equality compares value and throwable, so two results with equal values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NativeResult<*>
        if (value != other.value) return false
        if (throwable != other.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, consistent with equals; a null field hashes as 0.
        var result = value?.hashCode() ?: 0
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }
}
