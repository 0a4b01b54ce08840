package com.vellavik.multiplatform.utils.resources

import dev.icerock.moko.resources.StringResource

/**
 * Callers use placeholder() where no real string resource is set yet.
 */
object StringResourceExtensions {
    // Resource with id 0, used where no real string is set
    fun placeholder() = StringResource(0)
}
