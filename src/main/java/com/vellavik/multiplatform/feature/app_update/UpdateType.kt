/*
 * Kinds of in-app update; the view model only requests Immediate.
 */
package com.vellavik.multiplatform.feature.app_update

enum class UpdateType {
    Flexible,
    Immediate,
}
