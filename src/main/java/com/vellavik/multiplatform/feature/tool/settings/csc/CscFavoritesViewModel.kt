/*
 * Drives a screen that lists blade-height favorites for one slot of a CSC tool, split into a
 * millimeter page and an inch page, and sends the chosen favorite to the tool. The init block
 * starts three tracks: watching the user's saved favorites, loading the machine name and built-in
 * favorites, and a tool-channel job that keeps the latest tool state and watches for a height-unit
 * switch. onResume and onPause restart and cancel that channel job. UI handlers publish state
 * through Subject and Effect values. The favorite menu records its item in menuFavorite, which the
 * edit and delete handlers later read.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.feature.tool.CscSysEvent
import com.vellavik.multiplatform.feature.tool.ToolChannel
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.feature.tool.initializeAsFlow
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.LateInitSubject
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedUpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInch
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeter
import com.vellavik.multiplatform.service.settings.csc.CscSettingsUseCase
import com.vellavik.multiplatform.service.settings.csc.SharedCscSettingsUseCase
import com.vellavik.multiplatform.utils.DeveloperException
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.doubleBang
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * The primary constructor takes every use case as a parameter, so callers can supply their own
 * implementations.
 */
class CscFavoritesViewModel(
    private val screenConfig: CscFavoritesScreenConfig,
    private val toolChannelInitializer: ToolChannelInitializer,
    private val cscSettingsUseCase: CscSettingsUseCase,
    private val updateMachineUseCase: UpdateMachineUseCase,
    private val provideMachineUseCase: ProvideMachineUseCase,
) : SharedViewModel() {

    /**
     * Wires the Shared* default implementations, so a caller only has to supply the screen config
     * and the channel initializer.
     */
    constructor(
        screenConfig: CscFavoritesScreenConfig,
        toolChannelInitializer: ToolChannelInitializer,
    ) : this(
        screenConfig = screenConfig,
        toolChannelInitializer = toolChannelInitializer,
        cscSettingsUseCase = SharedCscSettingsUseCase(),
        updateMachineUseCase = SharedUpdateMachineUseCase(),
        provideMachineUseCase = SharedProvideMachineUseCase(),
    )

    /**
     * Holds the most recent Csc channel from the channel flow; updateFavoriteOnMachine sends
     * through whatever channel is stored here.
     */
    private val tool = LateInitSubject<ToolChannel.Csc>()
    private var toolCommunicationJob: Job? = null
    /**
     * Last tool state seen, compared against the next one to detect a unit switch. It is null
     * until the first state arrives, so the first emission can never raise the unit-changed error.
     */
    private var state: ToolChannel.Csc.State? = null

    /**
     * Set only by an UnitChanged update result; once true, initializeToolCommunication returns at
     * once, so a later onResume does not reconnect.
     */
    private var unitChangedDialogShown: Boolean = false
    /**
     * Favorite whose bottom-sheet menu was opened. Edit and confirm-delete read it; cancel and a
     * finished delete clear it.
     */
    private var menuFavorite: CscFavoriteSlot? = null

    /**
     * Filled from the machine during init; an event logged before that finishes carries null.
     */
    var salesProductNumber: String? = null

    val initialized: Subject<Boolean> = Subject(false)
    val machineName: Subject<String> = Subject("")
    val myFavoriteListMillimeter: Subject<List<CscFavoriteSlot.Millimeter>> =
        Subject(emptyList())
    val vellavikFavoriteListMillimeter: Subject<List<CscFavoriteSlot.Millimeter>> =
        Subject(emptyList())
    val myFavoriteListInch: Subject<List<CscFavoriteSlot.Inch>> =
        Subject(emptyList())
    val vellavikFavoriteListInch: Subject<List<CscFavoriteSlot.Inch>> =
        Subject(emptyList())
    /**
     * Starts as the favorite configured for this slot, and no handler here changes it.
     */
    val selectedFavorite: Subject<CscFavoriteSlot> = Subject(screenConfig.favorite)
    val changeSettingFailedDialogVisible: Subject<Boolean> = Subject(false)
    val unitChangedErrorVisible: Subject<Boolean> = Subject(false)
    val unitSetToMillimeterDialogVisible: Subject<Boolean> = Subject(false)
    val unitSetToInchDialogVisible: Subject<Boolean> = Subject(false)
    /**
     * Page 0 is millimeter and page 1 is inch. For example, an Inch favorite in the config opens
     * on page 1.
     */
    val initialPage: Subject<Int> = Subject(
        if (selectedFavorite.value is CscFavoriteSlot.Millimeter) 0 else 1
    )
    /**
     * Starts true and is recomputed by onSectionChange; onFabClick branches on it.
     */
    val fabEnabled: Subject<Boolean> = Subject(true)
    val mainErrorDialogType: Subject<MainErrorType> = Subject(MainErrorType.None)
    val closeScreen: Effect<Unit> = Effect()
    val deleteConfirmation: Effect<SharedBottomSheetValue> = Effect()
    val favoriteMenu: Effect<SharedBottomSheetValue> = Effect()
    val showFavoriteUpdateScreen: Effect<CscFavoriteUpdateScreenConfig> = Effect()

    init {
        viewModelScope.launch {
            // Each settings emission replaces both user lists, so deletions and edits show up
            // without a manual reload.
            cscSettingsUseCase.observeCscSettings()
                .onEach { settings ->
                    myFavoriteListMillimeter.value = settings.favoritesMillimeter
                    myFavoriteListInch.value = settings.favoritesInch
                }
                .collect()
        }

        // Any failure in this block, such as the doubleBang on a missing machine, sets
        // mainErrorDialogType; dismissing that dialog closes the screen.
        launch(
            block = {
                val machine = provideMachineUseCase.getMachine(screenConfig.machineKey.id)
                    .doubleBang("No machine with id: ${screenConfig.machineKey.id}")
                machineName.value = machine.displayName
                salesProductNumber = machine.salesProductNumber

                val vellavikFavorites = runCatching {
                    // A failure here is turned into null, which leaves both built-in lists empty,
                    // so the screen still becomes initialized.
                    cscSettingsUseCase.getVellavikCscSettings()
                }.getOrNull()

                vellavikFavoriteListMillimeter.value = vellavikFavorites?.favoritesMillimeter.orEmpty()
                vellavikFavoriteListInch.value = vellavikFavorites?.favoritesInch.orEmpty()

                initialized.value = true
            },
            onError = { t ->
                mainErrorDialogType.value = MainErrorType(t)
            },
        )

        // Runs once at construction; onResume runs it again after each pause.
        initializeToolCommunication()
    }

    override fun onResume() {
        initializeToolCommunication()
    }

    private fun initializeToolCommunication() {
        if (unitChangedDialogShown) {
            return
        }

        // Cancels any earlier job first, so only one collector updates state at a time.
        toolCommunicationJob?.cancel()
        toolCommunicationJob = viewModelScope.launch {
            // filterIsInstance drops channels that are not Csc. transformLatest switches to each
            // new channel's non-null state stream and abandons the previous channel's stream.
            toolChannelInitializer.initializeAsFlow(screenConfig.machineKey, true)
                .filterIsInstance<ToolChannel.Csc>()
                .onEach { toolChannel ->
                    tool.value = toolChannel
                }
                .transformLatest { csc -> emitAll(csc.stateFlow.filterNotNull()) }
                .onEach { state ->
                    val previousHeightUnit = this@CscFavoritesViewModel.state?.bladeControl?.heightUnit
                    // The previous unit comes from the field, not the lambda parameter, which
                    // shadows it.
                    val currentHeightUnit = state.bladeControl.heightUnit

                    // An error needs a prior state and two set, differing units. For example, a
                    // change from UNIT_NOT_SET to a real unit passes silently, but a change
                    // between two real units does not.
                    if (
                        this@CscFavoritesViewModel.state != null &&
                        currentHeightUnit != BladeControl.Unit.UNIT_NOT_SET &&
                        previousHeightUnit != BladeControl.Unit.UNIT_NOT_SET &&
                        currentHeightUnit != previousHeightUnit
                    ) {
                        // Dismissing this error closes the screen through
                        // onUnitChangedErrorDismiss.
                        unitChangedErrorVisible.value = true
                        // Cancelling from inside onEach stops collection at the next suspension
                        // point; the remaining lines of this lambda still run.
                        toolCommunicationJob?.cancel()
                    }

                    // Still runs after the cancel above, so the field holds the new unit.
                    this@CscFavoritesViewModel.state = state
                }
                .collect()
        }
    }

    /**
     * onResume restarts the job unless a unit change was already reported.
     */
    override fun onPause() {
        toolCommunicationJob?.cancel()
    }

    fun onMainErrorDialogDismiss() {
        closeScreen.value = Unit
    }

    /**
     * When enabled, opens the creation screen prefilled with the configured favorite. When
     * disabled, shows the dialog that matches the configured favorite's unit.
     */
    fun onFabClick() {
        if (fabEnabled.value) {
            showFavoriteUpdateScreen.value = CscFavoriteUpdateScreenConfig.New(
                machineKey = screenConfig.machineKey,
                slotNumber = screenConfig.slotNumber,
                initialFavorite = screenConfig.favorite,
            )
        } else {
            when (screenConfig.favorite) {
                is CscFavoriteSlot.Millimeter -> unitSetToMillimeterDialogVisible.value = true
                is CscFavoriteSlot.Inch -> unitSetToInchDialogVisible.value = true
                else -> Unit
            }
        }
    }

    /**
     * True only when the visible page matches the selected favorite's unit. For example, page 1
     * with a Millimeter selection gives false.
     */
    fun onSectionChange(page: Int) {
        fabEnabled.value = page == 0 && selectedFavorite.value is CscFavoriteSlot.Millimeter ||
            page == 1 && selectedFavorite.value is CscFavoriteSlot.Inch
    }

    /**
     * The enabled path logs the selection, writes the favorite, then closes. Any failure keeps the
     * screen open and shows the change-failed dialog. A disabled Millimeter item shows the inch
     * dialog, and a disabled Inch item shows the millimeter dialog.
     */
    fun onFavoriteItemClick(favorite: CscFavoriteSlot, enabled: Boolean) {
        if (enabled) {
            // isFrequentlyUsed is true when the item equals an entry in either built-in list. The
            // screen closes only after updateFavoriteOnMachine returns.
            launch(
                block = {
                    val isFrequentlyUsed =
                        vellavikFavoriteListMillimeter.value.contains(favorite) ||
                            vellavikFavoriteListInch.value.contains(favorite)

                    EventLogger.logEvent(
                        CscSysEvent.SelectFavorite(
                            vellavikFavorite = isFrequentlyUsed,
                            salesProductNumber = salesProductNumber,
                        ),
                    )

                    updateFavoriteOnMachine(favorite)
                    closeScreen.value = Unit
                },
                onError = {
                    changeSettingFailedDialogVisible.value = true
                },
            )
        } else {
            when (favorite) {
                is CscFavoriteSlot.Millimeter -> unitSetToInchDialogVisible.value = true
                is CscFavoriteSlot.Inch -> unitSetToMillimeterDialogVisible.value = true
            }
        }
    }

    fun onChangeSettingFailedDialogDismiss() {
        changeSettingFailedDialogVisible.value = false
    }

    fun onUnitChangedErrorDismiss() {
        unitChangedErrorVisible.value = false
        closeScreen.value = Unit
    }

    fun onUnitSetToMillimeterDialogDismiss() {
        unitSetToMillimeterDialogVisible.value = false
    }

    fun onUnitSetToInchDialogDismiss() {
        unitSetToInchDialogVisible.value = false
    }

    fun onFavoriteMenuClick(favorite: CscFavoriteSlot) {
        menuFavorite = favorite
        favoriteMenu.value = SharedBottomSheetValue.Shown
    }

    fun onCloseFavoriteMenuClick() {
        menuFavorite = null
        closeFavoriteMenu()
    }

    /**
     * Must follow onFavoriteMenuClick. Without a menu favorite it throws instead of opening the
     * edit screen.
     */
    fun onEditFavoriteClick() {
        if (menuFavorite == null) {
            throw DeveloperException.DoubleBangAssertion("Favorite for editing was not present")
        }

        showFavoriteUpdateScreen.value = CscFavoriteUpdateScreenConfig.Edit(
            machineKey = screenConfig.machineKey,
            slotNumber = screenConfig.slotNumber,
            favorite = menuFavorite!!,
        )
        // menuFavorite stays set here; only cancel, close and a finished delete clear it.
        closeFavoriteMenu()
    }

    /**
     * Keeps menuFavorite so the confirm handler still knows which favorite to delete.
     */
    fun onDeleteFavoriteClick() {
        closeFavoriteMenu()
        deleteConfirmation.value = SharedBottomSheetValue.Shown
    }

    fun onConfirmDeleteFavoriteClick() {
        // If menuFavorite is null nothing happens and the confirmation sheet stays open. The sheet
        // closes only after deleteFavorite returns, and the observed settings flow then refreshes
        // the lists.
        viewModelScope.launch {
            menuFavorite?.let { favorite ->
                cscSettingsUseCase.deleteFavorite(favorite)
                closeDeleteConfirmation()
                menuFavorite = null
            }
        }
    }

    fun onCancelDeleteFavoriteClick() {
        closeDeleteConfirmation()
        menuFavorite = null
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    /**
     * Created and Updated close the screen. UnitChanged also sets the flag that blocks
     * reconnecting. Any other result is ignored.
     */
    fun onFavoriteUpdateResult(result: CscFavoriteUpdateResult) {
        when (result) {
            CscFavoriteUpdateResult.Created,
            CscFavoriteUpdateResult.Updated,
            -> {
                closeScreen.value = Unit
            }

            CscFavoriteUpdateResult.UnitChanged -> {
                this.unitChangedDialogShown = true
                closeScreen.value = Unit
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun closeDeleteConfirmation() {
        deleteConfirmation.value = SharedBottomSheetValue.Hidden
    }

    private fun closeFavoriteMenu() {
        favoriteMenu.value = SharedBottomSheetValue.Hidden
    }

    /**
     * Sends a set command for this slot over the tool messenger; BladeControlFmp is built with the
     * channel's supportsInch flag.
     */
    private suspend fun updateFavoriteOnMachine(newFavorite: CscFavoriteSlot) {
        val toolChannel = tool.value
        toolChannel.withMessenger { messenger ->
            messenger.set(
                fmpSetCommand = FmpSetCommand.FmpFavoriteSlot(
                    slotNumber = screenConfig.slotNumber,
                    bladeControl = BladeControlFmp(
                        favorite = newFavorite,
                        supportsInch = toolChannel.state.supportsInch,
                    ),
                ),
            )
        }

        // Tools that support inch stop here. For the others, the favorite is also written into the
        // stored machine record.
        if (toolChannel.state.supportsInch) {
            return
        }

        // Only the configured slot gets the favorite and the others are null. For example, slot 2
        // with a Millimeter favorite gives CscFavoritesMillimeter(null, favorite, null, null) and
        // a null inch set. A slot number outside 1 to 4 leaves all four slots null.
        val cscFavoritesMillimeter = when (newFavorite) {
            is CscFavoriteSlot.Millimeter -> CscFavoritesMillimeter(
                slot1 = newFavorite.takeIf { screenConfig.slotNumber == 1 },
                slot2 = newFavorite.takeIf { screenConfig.slotNumber == 2 },
                slot3 = newFavorite.takeIf { screenConfig.slotNumber == 3 },
                slot4 = newFavorite.takeIf { screenConfig.slotNumber == 4 },
            )

            else -> null
        }

        val cscFavoritesInch = when (newFavorite) {
            is CscFavoriteSlot.Inch -> CscFavoritesInch(
                slot1 = newFavorite.takeIf { screenConfig.slotNumber == 1 },
                slot2 = newFavorite.takeIf { screenConfig.slotNumber == 2 },
                slot3 = newFavorite.takeIf { screenConfig.slotNumber == 3 },
                slot4 = newFavorite.takeIf { screenConfig.slotNumber == 4 },
            )

            else -> null
        }

        // Builds a Machine from empty defaults that carries only the id and the CSC favorites,
        // then passes it to updateMachines as a one-element list.
        val machineUpdate = Machine.empty()
            .copy(
                id = screenConfig.machineKey.id,
                bluetoothInformation = BluetoothInformation.getEmpty()
                    .copy(
                        cscInformation = CscBluetoothInformation(
                            favoritesMillimeter = cscFavoritesMillimeter,
                            favoritesInch = cscFavoritesInch,
                        ),
                    ),
            )

        updateMachineUseCase.updateMachines(listOf(machineUpdate))
    }
}
