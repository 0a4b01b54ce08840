/*
 * Decides the scanner flow for a ScannerView. On each view attach it has the view report the
 * camera permission, then starts capture, asks for the permission or offers a settings snackbar.
 * Decoded barcode text is looked up in the PIM catalogue when no product name was given, or
 * through the my-products EAN search when one was; requests run on the io scheduler and answers
 * arrive on the main thread. A hit navigates or finishes with a result and is tracked as
 * scan_success. No hit, an unusable hit or an error shows a not-found dialog, tracked as
 * scan_failed, and capture stays stopped until that dialog is clicked.
 */
package com.vellavik.apps.consumables.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchResult;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSearchResult;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyModel;
import com.journeyapps.barcodescanner.BarcodeResult;

import io.reactivex.Scheduler;

import java.util.List;

import timber.log.Timber;

public class ScannerPresenter extends ObserveAuthStatePresenter<ScannerView> {

    /**
     * Request code sent with the not-found dialog and checked in onDialogClick to resume scanning.
     */
    public static final int EAN_NOT_FOUND_REQUEST_CODE = 1002;
    /**
     * Request code for the camera permission request. Any other code reaching
     * onRequestPermissionsResult is treated as a denial.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;

    private final PimService mPimService;
    private final MyProductsService mMyProductsService;

    /**
     * Null or empty selects the PIM search. Otherwise it selects the my-products search and also
     * serves as the key of the result extra.
     */
    private final String mSearchOtherProduct;
    private boolean mTorchEnabled = false;
    /**
     * True from a not-found dialog until its click, so a permission check on re-attach does not
     * restart capture behind the dialog.
     */
    private boolean mErrorDialogShowing;

    ScannerPresenter(String searchOtherProduct, PimService pimService, MyProductsService myProductsService, AuthStateService authStateService, Scheduler ioScheduler, Scheduler mainThreadScheduler) {
        super(authStateService, ioScheduler, mainThreadScheduler);
        mSearchOtherProduct = searchOtherProduct;
        mErrorDialogShowing = false;
        mPimService = pimService;
        mMyProductsService = myProductsService;
    }

    public void onDialogClick(int requestCode) {
        if (requestCode == ScannerPresenter.EAN_NOT_FOUND_REQUEST_CODE) {
            // Clearing the flag before resuming lets later permission checks start capture again.
            mErrorDialogShowing = false;
            getViewOrThrow().startCapture();
        }
    }

    @Override
    protected void onAttachView(ScannerView view) {
        super.onAttachView(view);
        // Every attach starts with a permission check, which is what eventually starts capture.
        view.checkSelfPermission();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        getViewOrThrow().stopCapture();
    }

    void onBarcodeResult(BarcodeResult result) {
        Timber.d(result.toString());
        // Shows the loading indicator before the asynchronous search, and every outcome path hides
        // it again.
        getViewOrThrow().showLoadingIndicator(true);
        searchForBarcodeResult(result.getResult().getText());
    }

    void onCheckPermissionResult(int permissionResult, boolean showRationale) {
        // Example: granted with no dialog open starts capture; denied with showRationale true
        // shows the settings snackbar; denied with showRationale false requests the permission.
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            if (!mErrorDialogShowing) {
                sendToView(ScannerView::startCapture);
            }
        } else if (showRationale) {
            showSnackbar();
        } else {
            requestCameraPermission();
        }
    }

    void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendToView(ScannerView::startCapture);
                } else {
                    showSnackbar();
                }
                break;
            default:
                showSnackbar();
        }
    }

    void onSnackbarActionClicked() {
        getViewOrThrow().startSettingsActivity();
    }

    void onTorchClicked() {
        // The flag starts false, so the first click turns the torch on and the next turns it off.
        mTorchEnabled = !mTorchEnabled;
        getViewOrThrow().enableTorch(mTorchEnabled);
    }

    private void parseEANSearchResult(ScannerView view, List<EanSearchResult> eanSearchResults) {
        // A null or empty list is reported as not found.
        if (eanSearchResults != null && !eanSearchResults.isEmpty()) {
            view.showLoadingIndicator(false);
            // Only the first match is used, and its name is returned under the key
            // mSearchOtherProduct.
            view.finishWithResult(Activity.RESULT_OK, mSearchOtherProduct, eanSearchResults.get(0).getName());
            trackEventForResponse(true);
        } else {
            showNotFoundMessage(view);
        }
    }

    private void parseSearchResult(ScannerView view, PimSearchResult pimSearchResult) {
        // Supply models take priority over machine models, and only the first entry of each list
        // is considered.
        if (!pimSearchResult.getSupplyModels().isEmpty()) {
            PimSupplyModel supplyModel = pimSearchResult.getSupplyModels().get(0);
            view.showLoadingIndicator(false);
            view.showFoundSupplyModel(supplyModel.getSelfLinkHref());
            trackEventForResponse(true);
        } else if (!pimSearchResult.getMachineModels().isEmpty()) {
            PimMachineModel machineModel = pimSearchResult.getMachineModels().get(0);
            // A machine without a chapter link cannot open the supply categories, so it is
            // reported as not found. Example: no supply models and one machine with an empty link
            // shows the not-found dialog.
            if (machineModel.getMachineChapterLink() != null && !machineModel.getMachineChapterLink().isEmpty()) {
                view.showLoadingIndicator(false);
                view.showFoundMachine(
                        new MachineChapter(machineModel.getMachineChapterLink(), machineModel.getProperties().getProductTypeName(), machineModel.getImageUrl()));
                trackEventForResponse(true);
            } else {
                showNotFoundMessage(view);
            }
        } else {
            showNotFoundMessage(view);
        }
    }

    private void requestCameraPermission() {
        sendToView(view -> view.requestPermission(Manifest.permission.CAMERA, PERMISSION_REQUEST_CODE));
    }

    private void searchForBarcodeResult(String result) {
        // The presence of a product name decides the backend. Both branches log errors and then
        // show the not-found dialog.
        if (mSearchOtherProduct == null || mSearchOtherProduct.isEmpty()) {
            // The subscription is registered with mRxHelper.manageViewDisposable. The lookup runs
            // on the io scheduler, and the parse callbacks, which call the view, run on the main
            // thread.
            mRxHelper.manageViewDisposable(mPimService.searchByEAN(result)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe((pimSearchResult) -> parseSearchResult(getViewOrThrow(), pimSearchResult),
                            (throwable) -> {
                                Timber.d(throwable);
                                showNotFoundMessage(getViewOrThrow());
                            }));
        } else {
            mRxHelper.manageViewDisposable(mMyProductsService.searchForEAN(result)
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe((eanSearchResults) -> parseEANSearchResult(getViewOrThrow(), eanSearchResults),
                            (throwable) -> {
                                Timber.d(throwable);
                                showNotFoundMessage(getViewOrThrow());
                            }));
        }
    }

    private void showNotFoundMessage(ScannerView view) {
        view.showLoadingIndicator(false);
        view.showErrorMessage(R.string.generic_error_title, R.string.scanner_not_found_message, EAN_NOT_FOUND_REQUEST_CODE);
        // Set after showing the dialog so onCheckPermissionResult will not restart capture until
        // onDialogClick clears it.
        mErrorDialogShowing = true;
        trackEventForResponse(false);
    }

    private void showSnackbar() {
        // Both denial paths of the permission flow end here, and the snackbar action leads to the
        // app settings.
        sendToView((view) -> view.showSnackbar(R.string.permission_denied_action, R.string.permission_camera_denied_message));
    }

    private void trackEventForResponse(boolean success) {
        // Each search outcome produces exactly one of these two events.
        if (success) {
            getViewOrThrow().trackEvent("scan_success");
        } else {
            getViewOrThrow().trackEvent("scan_failed");
        }
    }

}
