/*
 * Lists the two opacity modes of a close button: opaque and translucent.
 */
package com.vellavik.common.compose

enum class CloseButtonOpacity {
    Opaque,
    Translucent,
    ;
}
