/*
 * Versions compare numerically, field by field, so sorting a list or taking its max picks the
 * newest one.
 */
package com.vellavik.multiplatform.service.settings

/**
 * A version "major.minor.patch", ordered by major, then minor, then patch; toString gives it back in
 * that form.
 */
data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<SemanticVersion> {

    /**
     * Example: 1.10.0 is greater than 1.9.7, because minor compares 10 against 9 as numbers.
     */
    override fun compareTo(other: SemanticVersion): Int =
        compareValuesBy(this, other, SemanticVersion::major, SemanticVersion::minor, SemanticVersion::patch)

    override fun toString(): String = "$major.$minor.$patch"
}
