/*
 * Runs the height step of a flow that creates or edits a favorite slot on a CSC tool, keeping most
 * of its state in the shared CscFavoriteUpdateViewModel. The height limits are mapped out of that
 * model for each unit system, and user input is written back into it. A click on the shared
 * floating button validates the height against the allowed range and builds a slot in the slot's
 * unit. It then sends the slot to the tool, stores it in CSC settings and closes the screen with a
 * Created or Updated result. Failures are turned into flags for the dialogs.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc.height

import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.feature.tool.CscSysEvent
import com.vellavik.multiplatform.feature.tool.ToolChannel
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateNavigation
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateResult
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateScreenConfig
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateViewModel
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.SharedUpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInch
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeter
import com.vellavik.multiplatform.service.settings.csc.CscSettingsUseCase
import com.vellavik.multiplatform.service.settings.csc.SharedCscSettingsUseCase
import com.vellavik.multiplatform.utils.NativeResult
import com.vellavik.multiplatform.utils.math.MixedNumber

class CscFavoriteHeightViewModel(
    private val favoriteUpdateViewModel: CscFavoriteUpdateViewModel,
    private val cscSettingsUseCase: CscSettingsUseCase,
    private val updateMachineUseCase: UpdateMachineUseCase,
) : SharedViewModel() {

    /**
     * Builds the view model with the shared default settings and machine-update use cases.
     */
    constructor(
        favoriteUpdateViewModel: CscFavoriteUpdateViewModel,
    ) : this(favoriteUpdateViewModel, SharedCscSettingsUseCase(), SharedUpdateMachineUseCase())

    // metric system
    val minBladeControlHeightMillimeter = favoriteUpdateViewModel.minBladeControl.map { (it as BladeControlFmp.Millimeter).height }
    val maxBladeControlHeightMillimeter = favoriteUpdateViewModel.maxBladeControl.map { (it as BladeControlFmp.Millimeter).height }
    /**
     * Only these allowed limits, not the blade-control limits above, are checked by
     * createMillimeterFavorite; each cast assumes the shared value is the Millimeter variant.
     */
    val minAllowedBladeControlHeightMillimeter = favoriteUpdateViewModel.minHeightControl.map { (it as BladeControlFmp.Millimeter).height }
    val maxAllowedBladeControlHeightMillimeter = favoriteUpdateViewModel.maxHeightControl.map { (it as BladeControlFmp.Millimeter).height }

    // imperial system
    val minBladeControlHeightInch = favoriteUpdateViewModel.minBladeControl.map { (it as BladeControlFmp.Inch).height.text }
    /**
     * The inch variants expose the height as text; createInchFavorite turns that text back into
     * MixedNumber values to compare it.
     */
    val maxBladeControlHeightInch = favoriteUpdateViewModel.maxBladeControl.map { (it as BladeControlFmp.Inch).height.text }
    val minAllowedBladeControlHeightInch = favoriteUpdateViewModel.minHeightControl.map { (it as BladeControlFmp.Inch).height.text }
    val maxAllowedBladeControlHeightInch = favoriteUpdateViewModel.maxHeightControl.map { (it as BladeControlFmp.Inch).height.text }

    // screen inputs
    val heightMillimeter = favoriteUpdateViewModel.heightMillimeter
    /**
     * These are the shared model's own subjects, so edits made through this screen are what the
     * other steps and the save path read.
     */
    val heightInch = favoriteUpdateViewModel.heightInch

    // general screen attributes
    val machineName = favoriteUpdateViewModel.machineName

    // error dialog visibility
    val heightErrorVisible = Subject(false)
    val settingErrorVisible = Subject(false)
    /**
     * Set when the tool answers PARAMETER_NOT_SUPPORTED; each flag is cleared only by its dismiss
     * method.
     */
    val valueNotSetDialogVisible = Subject(false)

    init {
        // The floating button belongs to the shared model, so the click is observed under the
        // Height route to trigger this step's save.
        favoriteUpdateViewModel.onFabClick.observeInScope(CscFavoriteUpdateNavigation.Height.route) {
            onNextClick()
        }
    }

    /**
     * The steps are ordered so nothing is sent if validation fails. Settings are changed only
     * after the tool accepted the slot, so a failed send leaves settings untouched and the screen
     * open. Progress is reported through the shared loading subject.
     */
    private fun onNextClick() = launch({
        // The variant of the slot in the screen config decides the unit the new favorite is built
        // in.
        val favorite = when (favoriteUpdateViewModel.screenConfig.favorite) {
            is CscFavoriteSlot.Millimeter -> createMillimeterFavorite()
            is CscFavoriteSlot.Inch -> createInchFavorite()
        }
        updateFavoriteOnMachine(favorite)
        when (val screenConfig = favoriteUpdateViewModel.screenConfig) {
            is CscFavoriteUpdateScreenConfig.Edit -> {
                // When editing, the stored favorite is replaced by the new one instead of a second
                // one being added.
                cscSettingsUseCase.updateFavorite(screenConfig.favorite, favorite)
                favoriteUpdateViewModel.closeScreen.value = NativeResult(CscFavoriteUpdateResult.Updated)
            }
            is CscFavoriteUpdateScreenConfig.New -> {
                cscSettingsUseCase.addFavorite(favorite)
                // Only creation is logged, tagged with the product number.
                EventLogger.logEvent(CscSysEvent.CreateFavorite(favoriteUpdateViewModel.salesProductNumber))
                favoriteUpdateViewModel.closeScreen.value = NativeResult(CscFavoriteUpdateResult.Created)
            }
        }
    }, onError = {
        when (it) {
            is FmpException.ValueOutOfBounds -> heightErrorVisible.value = true
            is FmpException.ResponseError -> {
                // Only this return code opens the value-not-set dialog; every other response error
                // and any other exception shows the shared communication error.
                if (it.returnCode == ReturnCode.PARAMETER_NOT_SUPPORTED) {
                    valueNotSetDialogVisible.value = true
                } else {
                    favoriteUpdateViewModel.failedCommunicationErrorVisible.value = true
                }
            }
            else -> favoriteUpdateViewModel.failedCommunicationErrorVisible.value = true
        }
    }, loading = favoriteUpdateViewModel.loading)

    private fun createMillimeterFavorite(): CscFavoriteSlot.Millimeter {
        // Bounds are inclusive. With an allowed range of 20 to 80 and an input of 15, the first
        // throw passes only the minimum. An input of 90 passes both bounds, and 20 or 80 is
        // accepted.
        if (heightMillimeter.value < minAllowedBladeControlHeightMillimeter.value) {
            throw FmpException.ValueOutOfBounds("Height", heightMillimeter.value, minAllowedBladeControlHeightMillimeter.value)
        } else if (heightMillimeter.value > maxAllowedBladeControlHeightMillimeter.value) {
            throw FmpException.ValueOutOfBounds("Height", heightMillimeter.value, minAllowedBladeControlHeightMillimeter.value, maxAllowedBladeControlHeightMillimeter.value)
        }
        // The angle comes from the shared model, set in another step of the flow.
        return CscFavoriteSlot.Millimeter(favoriteUpdateViewModel.heightMillimeter.value, favoriteUpdateViewModel.angle.value)
    }

    private fun createInchFavorite(): CscFavoriteSlot.Inch {
        // Heights are compared as MixedNumber values, because comparing the strings would order
        // them by characters rather than by size.
        if (MixedNumber(heightInch.value) < MixedNumber(minAllowedBladeControlHeightInch.value))
            throw FmpException.ValueOutOfBounds("Height", heightInch.value, minAllowedBladeControlHeightInch.value)
        else if (MixedNumber(heightInch.value) > MixedNumber(maxAllowedBladeControlHeightInch.value))
            throw FmpException.ValueOutOfBounds("Height", heightInch.value, minAllowedBladeControlHeightInch.value, maxAllowedBladeControlHeightInch.value)
        return CscFavoriteSlot.Inch(favoriteUpdateViewModel.heightInch.value, favoriteUpdateViewModel.angle.value)
    }


    fun onHeightInchChange(height: String, valueStabilizing: Boolean) {
        favoriteUpdateViewModel.heightInch.value = height
        // The stabilizing flag is stored next to the height on every change.
        favoriteUpdateViewModel.valueStabilizing.value = valueStabilizing
    }

    fun onHeightMillimeterChange(height: Double, valueStabilizing: Boolean) {
        favoriteUpdateViewModel.heightMillimeter.value = height
        favoriteUpdateViewModel.valueStabilizing.value = valueStabilizing
    }

    fun onFavoriteHeightErrorDismiss() {
        heightErrorVisible.value = false
    }

    fun onFavoriteSettingErrorDismiss() {
        settingErrorVisible.value = false
    }

    fun onValueNotSetDialogDismiss() {
        valueNotSetDialogVisible.value = false
    }

    private suspend fun updateFavoriteOnMachine(favorite: CscFavoriteSlot) {
        val screenConfig = favoriteUpdateViewModel.screenConfig
        val slotNumber = screenConfig.slotNumber
        // Assumes the shared tool is a CSC channel; the cast throws otherwise, and onError reports
        // that as a communication error.
        val channel = favoriteUpdateViewModel.tool.value as ToolChannel.Csc
        // The set command carries the slot number, and the tool's supportsInch flag decides the
        // form of the blade-control value.
        channel.withMessenger {
            set(FmpSetCommand.FmpFavoriteSlot(slotNumber, BladeControlFmp(favorite, channel.state.supportsInch)))
        }
        val isInch = channel.state.supportsInch
        // Tools that support inch stop after the send; for the others the favorite is also written
        // into the stored machine record below.
        if (isInch) return
        // Exactly one of these two is non-null, matching the favorite's unit.
        val slotMillimeterFavorite = if (favorite is CscFavoriteSlot.Millimeter) favorite else null
        val slotInchFavorite = if (favorite is CscFavoriteSlot.Inch) favorite else null

        val cscFavoritesMillimeter = slotMillimeterFavorite?.let {
            // The slot number picks the position. Slot 3 gives (null, null, favorite, null), and a
            // number outside 1 to 4 gives all nulls.
            CscFavoritesMillimeter(
                if (slotNumber == 1) it else null,
                if (slotNumber == 2) it else null,
                if (slotNumber == 3) it else null,
                if (slotNumber == 4) it else null
            )
        }
        val cscFavoritesInch = slotInchFavorite?.let {
            CscFavoritesInch(
                if (slotNumber == 1) it else null,
                if (slotNumber == 2) it else null,
                if (slotNumber == 3) it else null,
                if (slotNumber == 4) it else null
            )
        }

        // Sends a Machine built from the empty template that carries only the machine id and this
        // favorite's CSC Bluetooth information.
        updateMachineUseCase.updateMachines(
            listOf(
                Machine.empty().copy(
                    id = screenConfig.machineKey.id,
                    bluetoothInformation = BluetoothInformation.getEmpty().copy(
                        cscInformation = CscBluetoothInformation(favoritesMillimeter = cscFavoritesMillimeter, favoritesInch = cscFavoritesInch)
                    )
                )
            )
        )
    }
}
