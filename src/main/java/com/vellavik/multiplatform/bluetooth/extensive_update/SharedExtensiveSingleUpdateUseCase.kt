package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer

/**
 * Availability wrapper for [DefaultExtensiveSingleUpdateUseCase]
 */
public class SharedExtensiveSingleUpdateUseCase(
    toolChannelInitializer: ToolChannelInitializer
) : ExtensiveSingleUpdateUseCase by DefaultExtensiveSingleUpdateUseCase(toolChannelInitializer)
