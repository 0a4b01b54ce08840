/*
 * Builds a SemanticVersion from a dotted string, where major and minor parts are required and
 * patch defaults to zero.
 */
@file:JvmName("SemanticVersionKt")

package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.utils.DeveloperException

/**
 * Parses [versionString: String] semantic version in format 'major.minor.patch'
 */
fun SemanticVersion(versionString: String): SemanticVersion {

    val list = versionString.split(".")

    // For "2.5rc1", minor keeps only the leading digits, giving 2, 5 and 0. For "1.4.7-beta",
    // patch is 7. For "3", the missing minor throws DoubleBangAssertion. A non-numeric major such
    // as "1a" throws from toInt.
    return SemanticVersion(
        major = (list.getOrNull(0)
            ?: throw DeveloperException.DoubleBangAssertion("Major version must exist in string: $versionString")).toInt(),
        minor = Regex("^\\d*").find(
            list.getOrNull(1) ?: throw DeveloperException.DoubleBangAssertion(
                "Minor version must exist in string: $versionString"
            )
        )?.value?.toInt() ?: throw DeveloperException.DoubleBangAssertion(
            "Minor version must exist in string: $versionString"
        ),
        patch = list.getOrNull(2)?.let { Regex("^\\d*").find(it) }?.value?.toInt() ?: 0
    )
}
