package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer

/**
 * Shared Availability wrapper for [DefaultExtensiveUpdateForegroundWorker]
 */
public class SharedExtensiveUpdateForegroundWorker(
    toolChannelInitializer: ToolChannelInitializer
) : ExtensiveUpdateForegroundWorker by DefaultExtensiveUpdateForegroundWorker(toolChannelInitializer)
