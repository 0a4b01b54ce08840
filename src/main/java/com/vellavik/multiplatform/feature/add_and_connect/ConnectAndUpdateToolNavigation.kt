/*
 * Lists the connect-and-update screens, each exposing its route string through Navigable;
 * ConnectAndUpdateScreenConfig.startingScreen picks the entry screen.
 */
package com.vellavik.multiplatform.feature.add_and_connect

import com.vellavik.multiplatform.utils.Navigable

enum class ConnectAndUpdateToolNavigation(override val route: String) : Navigable {
    ConnectTool("connect_tool"),
    FirmwareProgress("progress"),
    FirmwareRestart("restart"),
    FirmwareCompletion("completion")
}
