/*
 * Lists tutorial origins, each mapped to its analytics string.
 */
package com.vellavik.multiplatform.feature.tool

enum class TutorialEventOrigin(val value: String) {
    ToolDetails("tool_details"),
    Notification("notification"),
}
