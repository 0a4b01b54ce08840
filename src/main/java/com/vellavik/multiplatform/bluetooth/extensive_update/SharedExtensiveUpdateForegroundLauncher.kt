package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer

/**
 * Shared Availability wrapper for [DefaultExtensiveUpdateForegroundLauncher]
 */
public class SharedExtensiveUpdateForegroundLauncher(
    toolChannelInitializer: ToolChannelInitializer
) : ExtensiveUpdateForegroundLauncher by DefaultExtensiveUpdateForegroundLauncher(toolChannelInitializer)
