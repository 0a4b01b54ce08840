/*
 * Pairs a string resource with the format arguments that formatted() later applies; placeholder()
 * pairs the id-0 resource with no arguments.
 */
package com.vellavik.multiplatform.utils.resources

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.format

class StringResFormat(val stringRes: StringResource,
                      vararg val values: Any)
{
    fun formatted(): ResourceFormattedStringDesc = stringRes.format(*values)

    companion object {
        fun placeholder() = StringResFormat(StringResourceExtensions.placeholder())
    }
}
