package com.vellavik.common.app

/**
 * A Compose screen of the common toolkit: shows [content] with the animation and orientation of
 * its config.
 */
abstract class CommonActivity(
    activityConfig: CommonActivityConfig,
) : CommonComposeActivity(activityConfig)
