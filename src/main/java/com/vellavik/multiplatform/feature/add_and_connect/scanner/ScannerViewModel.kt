/*
 * Drives a barcode-scanning screen that either registers or adds a machine, chosen by
 * screenConfig.type. Camera-permission callbacks set the overlay style and dialog flags. A scanned
 * code goes through onScanResult: it is parsed, checked, and identified, and the identified
 * machine's registration and add states pick a bottom sheet or a dialog. Screen state lives in
 * Subject fields, while navigation and platform actions are sent through Effect fields. Most
 * dismiss, close and back handlers set scanState back to WaitingForScan and turn back handling
 * off. GlobalScreenResultState and ForceSaiRegistrationWorkaround carry data between this screen
 * and other screens.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.add_and_connect.identify_manually.IdentifyManuallyScreenConfig
import com.vellavik.multiplatform.feature.add_and_connect.scanner.ScannerScreenConfig.ScannerType
import com.vellavik.multiplatform.feature.service.ServiceScreenEvent
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.analytics.SharedEvent
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine.AddState
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine.RegistrationState
import com.vellavik.multiplatform.service.machine.identify.IdentifyMachineUseCase
import com.vellavik.multiplatform.service.machine.identify.SharedIdentifyMachineUseCase
import com.vellavik.multiplatform.service.machine.register.AddMachineWithoutWarrantyUseCase
import com.vellavik.multiplatform.service.machine.register.SharedAddMachineWithoutWarrantyUseCase
import com.vellavik.multiplatform.service.scanner.BarcodeScanResult
import com.vellavik.multiplatform.service.scanner.ScanHint
import com.vellavik.multiplatform.service.scanner.ScanResultException
import com.vellavik.multiplatform.service.scanner.ScanResultParsingUseCase
import com.vellavik.multiplatform.service.scanner.ScanSymbology
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.GlobalScreenResultState
import com.vellavik.multiplatform.utils.view_state.ScanState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

/**
 * The primary constructor takes every collaborator, so tests can pass their own use cases and
 * storage.
 */
class ScannerViewModel(
    private val screenConfig: ScannerScreenConfig,
    private val scanResultParsingUseCase: ScanResultParsingUseCase,
    private val identifyMachineUseCase: IdentifyMachineUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
    private val addMachineWithoutWarrantyUseCase: AddMachineWithoutWarrantyUseCase,
    private val appSettingsStorage: AppSettingsStorage
) : SharedViewModel() {

    /**
     * Builds the view model with the shared default implementations of each use case and the
     * shared settings storage.
     */
    constructor(screenConfig: ScannerScreenConfig) : this(
        screenConfig = screenConfig,
        scanResultParsingUseCase = ScanResultParsingUseCase(),
        identifyMachineUseCase = SharedIdentifyMachineUseCase(),
        getWebViewUseCase = SharedGetWebViewUseCase(),
        addMachineWithoutWarrantyUseCase = SharedAddMachineWithoutWarrantyUseCase(),
        appSettingsStorage = SharedAppSettingsStorage,
    )

    /**
     * WaitingForScan is the only state in which onFlashlightClick toggles the light. Verifying is
     * set while a code is handled and stays set while an error dialog is open, and each dismiss
     * handler sets WaitingForScan again.
     */
    val scanState = Subject<ScanState>(initialValue = ScanState.WaitingForScan)
    val flashlightState = Subject<Boolean>(false)

    /**
     * Only showScannerBottomSheet sets this to true. The dismiss, hide, back and contact paths set
     * it to false.
     */
    var backHandlingEnabled = Subject<Boolean>(false)

    var scannerOverlayStyle = Subject<ScannerOverlayStyle>(initialValue = ScannerOverlayStyle.PreparingToScan)

    var noValidCodeDialogVisible = Subject<Boolean>(initialValue = false)

    var findCodeDialogVisible = Subject<Boolean>(initialValue = false)

    var cameraPermissionRationaleDialogVisible = Subject<Boolean>(initialValue = false)

    var openSettingsDialogVisible = Subject<Boolean>(initialValue = false)

    var mainErrorDialogType = Subject<MainErrorType>(initialValue = MainErrorType.None)

    /**
     * Unlike the other effects, this one starts with a value, so a permission check is pending
     * from creation.
     */
    val checkCameraPermission = Effect(Unit)
    val requestCameraPermission = Effect<Unit>()
    val closeScreen = Effect<Unit>()
    val showWebUrl = Effect<String>()
    val showSaiRegistrationWebUrl = Effect<String>()
    val showToolDetailScreen = Effect<MachineKey>()
    val forceSaiRedirect = Effect<MachineKey>()
    val openAppSettings = Effect<Unit>()
    val showScannerBottomSheet = Effect<ScannerBottomSheetStyle>()
    val closeScannerBottomSheet = Effect<Unit>()
    val showAddManuallyScreen = Effect<IdentifyManuallyScreenConfig>()

    /**
     * The flashlight is switched off on every resume and pause, so it never stays lit across a
     * return to the screen.
     */
    override fun onResume() {
        EventLogger.logScreen(ScannerScreenEvent)
        checkIfSaiSuccessfullyCompleted()

        flashlightState.value = false
    }

    override fun onPause() {
        scanState.value = ScanState.Stopped
        flashlightState.value = false
    }

    /**
     * A non-null result means another screen left data here. The result is cleared, and scanState
     * keeps the Stopped value from onPause instead of restarting scanning.
     * onIdentifiedMachineManually reads the same field, so it only finds the machine if it runs
     * before this method clears it.
     */
    private fun checkIfSaiSuccessfullyCompleted() {
        if (GlobalScreenResultState.result == null) {
            scanState.value = ScanState.WaitingForScan
        } else {
            GlobalScreenResultState.result = null
        }
    }

    /**
     * Sends the machine key stored by onRegisterClick again. Nothing is sent if no registration
     * was started.
     */
    fun onSaiRegistrationRedirectFailed() {
        ForceSaiRegistrationWorkaround.machineKey?.let {
            forceSaiRedirect.value = it
        }
    }

    /**
     * Verifying is set before the async work starts, which blocks flashlight toggling during the
     * lookup. CardWithoutDeviceInformation opens the manual screen prefilled with the scanned key,
     * and Regular identifies the machine. In onError, a ScanResultException shows the
     * no-valid-code dialog and any other failure shows the main error dialog. Both paths log a
     * failed ScannedBarcode event for this symbology.
     */
    fun onScanResult(symbology: ScanSymbology, barcodeData: String) {
        scanState.value = ScanState.Verifying
        launch(
            block = {
                val scanResult = scanResultParsingUseCase.parse(symbology, barcodeData)
                    .validateScanResult()
                when (scanResult.hint) {
                    ScanHint.CardWithoutDeviceInformation -> {
                        showAddManuallyScreen.value = IdentifyManuallyScreenConfig(
                            type = screenConfig.type,
                            machineKey = scanResult.barcodeMachineKey
                        )
                    }

                    ScanHint.Regular -> {
                        identifyMachineUseCase.identify(scanResult.barcodeMachineKey).handleIdentifiedMachineResult(symbology)
                    }

                    ScanHint.NotSupported -> {
                        throw ScanResultException.Invalid
                    }
                }
            },
            onError = {
                if (it is ScanResultException) {
                    showNoValidCodeDialog(symbology = symbology)
                } else {
                    showMainErrorDialog(cause = it, symbology = symbology)
                }
            }
        )
    }

    /**
     * The null symbology marks the result as manual. logAddToolEvent then logs AddToolByManual,
     * and the dialog helpers log no ScannedBarcode event. A missing result, or one that is not an
     * IdentifiedMachine, shows the Unknown error.
     */
    fun onIdentifiedMachineManually() {
        scanState.value = ScanState.Stopped

        val identifiedMachine = GlobalScreenResultState.result as? IdentifiedMachine

        if (identifiedMachine == null) {
            mainErrorDialogType.value = MainErrorType.Unknown
        } else {
            identifiedMachine.handleIdentifiedMachineResult(null)
        }
    }

    /**
     * A NotSupported hint throws ScanResultException.Invalid. onScanResult turns that into
     * the no-valid-code dialog, not the general error dialog.
     */
    private fun BarcodeScanResult.validateScanResult() = apply {
        if (this.hint == ScanHint.NotSupported) {
            throw ScanResultException.Invalid
        }
    }

    /**
     * The add-tool event is logged before branching, so it is logged for every scanner type. Types
     * other than Register and Add get no further UI.
     */
    private fun IdentifiedMachine.handleIdentifiedMachineResult(symbology: ScanSymbology?) {
        logAddToolEvent(identifiedMachine = this, symbology = symbology)

        when (screenConfig.type) {
            ScannerType.Register -> handleMachineRegister(identifiedMachine = this, symbology = symbology)
            ScannerType.Add -> handleMachineAdd(identifiedMachine = this, symbology = symbology)
            else -> Unit
        }
    }

    /**
     * Nothing is logged when the identification returned no machine.
     */
    private fun logAddToolEvent(identifiedMachine: IdentifiedMachine, symbology: ScanSymbology?) {
        identifiedMachine.machine?.let { machine ->
            if (symbology == null) {
                EventLogger.logEvent(ScannerScreenEvent.AddToolByManual(machine.bluetoothType))
            } else {
                EventLogger.logEvent(ScannerScreenEvent.AddToolByCamera(machine.bluetoothType))
            }
        }
    }

    /**
     * Registration state decides first, then add state refines it. For example, CantRegister with
     * CanAdd gives RegisterUnavailableSuggestAdd, and CantRegister with CantAdd gives the
     * no-valid-code dialog. RegisteredBySomeone with CantAdd is treated as an inconsistent state
     * and shows the main error dialog.
     */
    private fun handleMachineRegister(identifiedMachine: IdentifiedMachine, symbology: ScanSymbology?) {
        if (identifiedMachine.machine == null) {
            showNoValidCodeDialog(symbology = symbology)
        } else {
            when (identifiedMachine.registrationState) {
                RegistrationState.CanRegister -> {
                    when (identifiedMachine.addState) {
                        AddState.AlreadyAdded,
                        AddState.CanAdd,
                        AddState.CantAdd -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.Register(identifiedMachine = identifiedMachine))
                        }

                        else -> Unit
                    }
                }

                RegistrationState.CantRegister -> {
                    when (identifiedMachine.addState) {
                        AddState.AlreadyAdded -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.RegisterUnavailableAlreadyAdded(identifiedMachine = identifiedMachine))
                        }

                        AddState.CanAdd -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.RegisterUnavailableSuggestAdd(identifiedMachine = identifiedMachine))
                        }

                        AddState.CantAdd -> {
                            showNoValidCodeDialog(symbology = symbology)
                        }

                        else -> Unit
                    }
                }

                RegistrationState.AlreadyRegistered -> {
                    showScannerBottomSheet(ScannerBottomSheetStyle.AlreadyRegistered(identifiedMachine = identifiedMachine))
                }

                RegistrationState.RegisteredBySomeone -> {
                    when (identifiedMachine.addState) {
                        AddState.AlreadyAdded -> {
                            showScannerBottomSheet(
                                bottomSheetStyle = ScannerBottomSheetStyle.RegisteredBySomeoneAlreadyAdded(
                                    identifiedMachine = identifiedMachine
                                )
                            )
                        }

                        AddState.CanAdd -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.RegisteredBySomeoneSuggestAdd(identifiedMachine = identifiedMachine))
                        }

                        AddState.CantAdd -> {
                            showMainErrorDialog(
                                cause = IllegalStateException("Should never be registered but cant be added"),
                                symbology = symbology
                            )
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Back handling is turned on with every sheet, and stays on until a close, hide, back or
     * contact path clears it.
     */
    private fun showScannerBottomSheet(bottomSheetStyle: ScannerBottomSheetStyle) {
        backHandlingEnabled.value = true
        showScannerBottomSheet.value = bottomSheetStyle
    }

    /**
     * For the Add flow, add state decides first. A machine that can be added but is already
     * registered gets the AlreadyRegistered sheet instead of the Add sheet.
     */
    private fun handleMachineAdd(identifiedMachine: IdentifiedMachine, symbology: ScanSymbology?) {
        if (identifiedMachine.machine == null) {
            showNoValidCodeDialog(symbology = symbology)
        } else {
            when (identifiedMachine.addState) {
                AddState.AlreadyAdded -> {
                    showScannerBottomSheet(ScannerBottomSheetStyle.AlreadyAdded(identifiedMachine = identifiedMachine))
                }

                AddState.CanAdd -> {
                    when (identifiedMachine.registrationState) {
                        RegistrationState.AlreadyRegistered -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.AlreadyRegistered(identifiedMachine = identifiedMachine))
                        }

                        else -> {
                            showScannerBottomSheet(ScannerBottomSheetStyle.Add(identifiedMachine = identifiedMachine))
                        }
                    }
                }

                AddState.CantAdd -> {
                    showNoValidCodeDialog(symbology = symbology)
                }

                else -> Unit
            }
        }
    }

    /**
     * Permission callbacks only change the overlay. Scanning is the overlay style that
     * onFlashlightClick requires.
     */
    fun onCameraPermissionGranted() {
        scannerOverlayStyle.value = ScannerOverlayStyle.Scanning
    }

    fun onCameraPermissionDenied() {
        scannerOverlayStyle.value = ScannerOverlayStyle.PermissionDenied
    }

    /**
     * The rationale dialog and the settings dialog both show the denied overlay behind them.
     */
    fun onShowCameraPermissionRationaleDialog() {
        scannerOverlayStyle.value = ScannerOverlayStyle.PermissionDenied
        cameraPermissionRationaleDialogVisible.value = true
    }

    fun onShowOpenSettingsDialog() {
        scannerOverlayStyle.value = ScannerOverlayStyle.PermissionDenied
        openSettingsDialogVisible.value = true
    }

    fun onShowOpenSettingsDialogDismiss() {
        openSettingsDialogVisible.value = false
    }

    /**
     * The dialog is hidden before the platform is asked to open app settings.
     */
    fun onShowOpenSettingsDialogOpenClick() {
        openSettingsDialogVisible.value = false
        openAppSettings.value = Unit
    }

    fun onCameraPermissionRationaleDialogDismiss() {
        cameraPermissionRationaleDialogVisible.value = false
    }

    /**
     * The rationale dialog is hidden before the permission request is sent.
     */
    fun onCameraPermissionRationaleDialogPermitClick() {
        cameraPermissionRationaleDialogVisible.value = false
        requestCameraPermission.value = Unit
    }

    /**
     * Scanning stops while the help dialog is open. hideFindCodeDialog starts it again on both OK
     * and dismiss.
     */
    fun onScanInfoClick() {
        findCodeDialogVisible.value = true
        scanState.value = ScanState.Stopped
    }

    fun onFindCodeOkClick() {
        hideFindCodeDialog()
    }

    fun onFindCodeDismiss() {
        hideFindCodeDialog()
    }

    private fun hideFindCodeDialog() {
        findCodeDialogVisible.value = false
        scanState.value = ScanState.WaitingForScan
    }

    fun onCameraPermissionActivateClick() {
        requestCameraPermission.value = Unit
    }

    /**
     * The tap is ignored unless scanning is active and permission was granted. For example, a tap
     * during Verifying leaves flashlightState unchanged.
     */
    fun onFlashlightClick() {
        if (scanState.value == ScanState.WaitingForScan
            && scannerOverlayStyle.value == ScannerOverlayStyle.Scanning
        ) {
            flashlightState.value = !flashlightState.value
        }
    }

    /**
     * Unlike the CardWithoutDeviceInformation path, no machine key is passed, so the manual screen
     * opens empty.
     */
    fun onAddManuallyClick() {
        showAddManuallyScreen.value = IdentifyManuallyScreenConfig(type = screenConfig.type)
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    /**
     * Dismissing either error dialog also clears back handling and resumes scanning.
     */
    fun onNoValidCodeDialogDismiss() {
        backHandlingEnabled.value = false
        noValidCodeDialogVisible.value = false
        scanState.value = ScanState.WaitingForScan
    }

    fun onMainErrorDialogDismiss() {
        backHandlingEnabled.value = false
        mainErrorDialogType.value = MainErrorType.None
        scanState.value = ScanState.WaitingForScan
    }

    /**
     * A null cause shows MainErrorType.Unknown.
     */
    fun onWebLinkLaunchFail() {
        showMainErrorDialog(cause = null)
    }

    /**
     * The failed-scan event is logged only when a camera symbology is known, never for manual
     * results. scanState stays Verifying until onNoValidCodeDialogDismiss.
     */
    private fun showNoValidCodeDialog(symbology: ScanSymbology?) {
        symbology?.let {
            EventLogger.logEvent(
                ScannerScreenEvent.ScannedBarcode(symbology = it, successful = false)
            )
        }

        noValidCodeDialogVisible.value = true
        scanState.value = ScanState.Verifying
    }

    private fun showMainErrorDialog(cause: Throwable?, symbology: ScanSymbology? = null) {
        symbology?.let {
            EventLogger.logEvent(
                ScannerScreenEvent.ScannedBarcode(symbology = it, successful = false)
            )
        }

        // A known cause is turned into its own MainErrorType. A null cause falls back to Unknown.
        mainErrorDialogType.value = cause?.let { MainErrorType(it) } ?: MainErrorType.Unknown
        scanState.value = ScanState.Verifying
    }

    /**
     * The elvis branch runs when either the URL or the machine is missing. With a URL but no
     * machine, the inner let gives null. With both present, the assignment makes the lambda give
     * Unit, so no error is shown. The sheet closes in every case.
     */
    fun onRegisterClick(identifiedMachine: IdentifiedMachine) {
        identifiedMachine.registrationUrl?.let { registrationUrl ->
            identifiedMachine.machine?.let { machine ->
                showSaiRegistrationWebUrl.value = registrationUrl
                // Stored so that onSaiRegistrationRedirectFailed can send the same key again.
                ForceSaiRegistrationWorkaround.machineKey = machine.machineKey
            }
        } ?: showMainErrorDialog(cause = null)

        closeScannerBottomSheet.value = Unit
    }

    /**
     * requireNotNull throws when the machine is missing, and onError turns that into the main
     * error dialog. The sheet is closed and scanState set to Verifying before the add call. On
     * success, navigation uses the key of the machine that the use case returns.
     */
    fun onAddClick(identifiedMachine: IdentifiedMachine) {
        launch(
            block = {
                val machine = requireNotNull(identifiedMachine.machine)
                closeScannerBottomSheet.value = Unit
                scanState.value = ScanState.Verifying
                val addedMachine = addMachineWithoutWarrantyUseCase.addMachineAndSynchronize(
                    requestedMachine = machine
                )
                EventLogger.logEvent(SharedEvent.ToolAddedSuccessfully)
                showToolDetailScreen.value = addedMachine.machineKey
            },
            onError = {
                SharedLogger.e(it) { "Could not add machine" }
                showMainErrorDialog(cause = it)
            }
        )
    }

    /**
     * The form URL depends on the catalog locale stored in app settings. Back handling is cleared
     * and the sheet is closed only after the URL loads. On failure the sheet stays open and the
     * error dialog is shown.
     */
    fun onContactVellavikClick() {
        launch(
            block = {
                val locale = appSettingsStorage.get().catalogLocale
                val url = getWebViewUseCase.getWebViewUrl(WebViewName.ServiceAreaForm, locale)
                showWebUrl.value = url
                EventLogger.logEvent(ServiceScreenEvent.OpenServiceContactForm)
                backHandlingEnabled.value = false
                closeScannerBottomSheet.value = Unit
            },
            onError = {
                SharedLogger.e(it) { "Could not handle 'contact vellavik'" }
                showMainErrorDialog(cause = it)
            }
        )
    }

    /**
     * The sheet is closed before the machine check. A missing machine then shows the main error
     * dialog instead of navigating.
     */
    fun onShowToolClick(identifiedMachine: IdentifiedMachine) {
        closeScannerBottomSheet.value = Unit

        launch(
            block = {
                val machineKey = requireNotNull(identifiedMachine.machine).machineKey
                showToolDetailScreen.value = machineKey
            },
            onError = {
                showMainErrorDialog(cause = it)
            }
        )
    }

    /**
     * Clears back handling, resumes scanning and closes the sheet. onBackClick does the same three
     * steps.
     */
    fun onCloseBottomSheetClick() {
        backHandlingEnabled.value = false
        scanState.value = ScanState.WaitingForScan
        closeScannerBottomSheet.value = Unit
    }

    /**
     * Only the Hidden value resets state. Any other sheet value is ignored, so scanning does not
     * resume while the sheet is still visible.
     */
    fun onBottomSheetValueChange(value: SharedBottomSheetValue) {
        if (value == SharedBottomSheetValue.Hidden) {
            backHandlingEnabled.value = false
            scanState.value = ScanState.WaitingForScan
        }
    }

    fun onBackClick() {
        backHandlingEnabled.value = false
        scanState.value = ScanState.WaitingForScan
        closeScannerBottomSheet.value = Unit
    }
}
