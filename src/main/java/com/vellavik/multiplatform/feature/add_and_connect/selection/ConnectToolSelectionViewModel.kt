/*
 * Backs the connect-tool selection screen: it filters the tool cards by feature flags when created
 * and turns taps into values on two Effect holders, one opening the connect screen for the chosen
 * tool and one closing this screen.
 */
package com.vellavik.multiplatform.feature.add_and_connect.selection

import com.vellavik.multiplatform.feature.add_and_connect.ConnectAndUpdateScreenConfig
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.WorldStyle

class ConnectToolSelectionViewModel(
    private val appSettingsStorage: AppSettingsStorage,
) : SharedViewModel() {

    // Only tools whose feature flags are enabled are offered; Txs and Dtsc are never listed.
    val selectionToolList = Subject(
        ConnectSelectionTool.entries
            .filter {
                // Settings are read for each entry, and only at construction; a flag changed later
                // leaves the list as it was.
                val features = appSettingsStorage.getUnsafe().features
                when (it) {
                    ConnectSelectionTool.Tdc -> features.tdc.enabled
                    ConnectSelectionTool.Tpc -> !features.tdc.enabled
                    ConnectSelectionTool.Etsc -> features.etscDtsc.enabled
                    ConnectSelectionTool.Dtsc -> false
                    ConnectSelectionTool.DlsModule -> features.dlsModule.enabled
                    ConnectSelectionTool.Exo -> features.exo.enabled
                    ConnectSelectionTool.CtEi -> features.ctEi.enabled
                    ConnectSelectionTool.Txs -> false

                    // Naming every remaining constant instead of using else keeps the when
                    // exhaustive, so a new ConnectSelectionTool constant won't compile until it is
                    // placed here.
                    ConnectSelectionTool.CscSys,
                    ConnectSelectionTool.Cxs,
                    ConnectSelectionTool.BatteryPack,
                    ConnectSelectionTool.CtcSys,
                    ConnectSelectionTool.Ctc,
                    ConnectSelectionTool.CtCompact,
                    ConnectSelectionTool.Planex,
                    ConnectSelectionTool.CtRemote,
                    ConnectSelectionTool.CtModule,
                    -> true
                }
            }
    )
    val showConnectToolScreen = Effect<ConnectAndUpdateScreenConfig>()
    val closeScreen = Effect<Unit>()

    /**
     * Lets the screen create the view model without arguments, using SharedAppSettingsStorage as
     * the settings source.
     */
    constructor() : this(SharedAppSettingsStorage)

    /**
     * Sends the primary type and the full type list with the Blue style and true; tapping
     * CtCompact sends CTCompact with [CTCompact, CTCompactV2].
     */
    fun onConnectToolClick(tool: ConnectSelectionTool) {
        showConnectToolScreen.value = ConnectAndUpdateScreenConfig.WithBluetoothType(
            tool.bluetoothType,
            tool.bluetoothTypeList,
            WorldStyle.Blue,
            true
        )
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }
}
