/*
 * Carries what the tool detail screen needs to open: the machine id plus an optional launch
 * action, which defaults to DoNothing. Everything here is Serializable, so the config can be
 * passed whole.
 */
package com.vellavik.multiplatform.feature.tool.detail

import com.vellavik.multiplatform.service.machine.tutorial.TutorialType

import java.io.Serializable

data class ToolDetailScreenConfig(
    val machineId: String,
    val launchAction: LaunchAction = LaunchAction.DoNothing,
) : Serializable {

    sealed interface LaunchAction : Serializable {

        data object IdentifyBattery : LaunchAction

        data object DoNothing : LaunchAction

        data object OpenFirmwareUpdate : LaunchAction

        /**
         * The only action that holds data, so serializing it also serializes its TutorialType.
         */
        data class OpenTutorial(val tutorialType: TutorialType) : LaunchAction

    }

}
