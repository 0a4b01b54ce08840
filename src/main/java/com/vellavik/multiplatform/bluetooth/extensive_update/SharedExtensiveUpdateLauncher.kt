package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer

/**
 * Shared availability wrapper for [DefaultExtensiveUpdateLauncher]
 */
public class SharedExtensiveUpdateLauncher(
    toolChannelInitializer: ToolChannelInitializer
) : ExtensiveUpdateLauncher by DefaultExtensiveUpdateLauncher(toolChannelInitializer)
