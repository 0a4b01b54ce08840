/*
 * Hosts a camera barcode scanner and serves as the ScannerView for ScannerPresenter. The launch
 * intent comes from one of the two static factories. Its extras configure the DecoratedBarcodeView
 * (formats, prompt, rotation), and an optional product name in them picks which search the
 * presenter runs. The presenter drives the rest: it asks for a permission check and starts a
 * single decode. Once it gets the barcode, it opens a supply-category or product-model screen and
 * finishes, returns a name as an activity result, or shows a not-found dialog whose click resumes
 * capture. Menu, dialog, snackbar and permission callbacks are forwarded to the presenter.
 */
package com.vellavik.apps.consumables.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScannerActivity extends ObserveAuthStateActivity<ScannerPresenter, ScannerView> implements ScannerView, ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * Extra holding the optional product name. A null value makes the presenter search the PIM
     * catalogue, while a non-empty one switches it to the my-products EAN search.
     */
    private static final String BUNDLE_KEY_PRODUCT_NAME = "bundle:key:product:name";

    private DecoratedBarcodeView mScannerView;

    /**
     * Vellavik products are scanned as EAN-13 only and carry no product name, so the presenter
     * searches the PIM catalogue.
     */
    public static Intent newVellavikProductsIntent(Context context) {
        return newInstance(context, "EAN_13", null, R.string.scanner_hint_products_vellavik);
    }

    /**
     * Accepts both EAN_8 and EAN_13 and passes productName on. The presenter uses that name as the
     * result extra key, so the found name comes back in the result intent under the key
     * productName.
     */
    public static Intent newOtherProductsIntent(Context context, String productName) {
        return newInstance(context, "EAN_8,EAN_13", productName, R.string.scanner_hint_products_other);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Scanner");

        mScannerView = findViewById(R.id.scanner_view);
        // Reads the formats, prompt text and orientation-lock extras that newInstance put into the
        // launch intent.
        mScannerView.initializeFromIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("vellavik_scanner");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on. The presenter starts capture when
        // the first result is PERMISSION_GRANTED for its own request code, and shows the settings
        // snackbar otherwise.
        getPresenter().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void checkSelfPermission() {
        // Reports both the current CAMERA status and whether Android wants a rationale shown. The
        // presenter uses the pair to choose between starting capture, showing the settings
        // snackbar and requesting the permission.
        getPresenter().onCheckPermissionResult(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA), ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA));
    }

    @Override
    public void enableTorch(boolean enable) {
        if (enable)
            mScannerView.setTorchOn();
        else
            mScannerView.setTorchOff();
    }

    @Override
    public void finishWithResult(int resultCode, String extra, String resultValue) {
        Intent intent = new Intent();
        intent.putExtra(extra, resultValue);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanner_menu, menu);

        // The icon is wrapped so DrawableCompat can tint it white, and the wrapped drawable has to
        // be set back on the item for the tint to show.
        Drawable wrapped = DrawableCompat.wrap(menu.findItem(R.id.action_torch).getIcon());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.white));
        menu.findItem(R.id.action_torch).setIcon(wrapped);
        return true;
    }

    @Override
    public void onDialogClick(int dialogIdentifier, int clickedItem) {
        // Only clickedItem is passed on. The presenter resumes scanning and clears its dialog flag
        // when that value equals EAN_NOT_FOUND_REQUEST_CODE.
        getPresenter().onDialogClick(clickedItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_torch) {
            getPresenter().onTorchClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ScannerPresenter providePresenter() {
        AppComponent appComponent = App.component();
        final AuthStateService authStateService = appComponent.getAuthStateService();
        final PimService pimService = appComponent.getPimService();
        final MyProductsService myProductsService = appComponent.getMyProductsService();
        // The product name extra is null for newVellavikProductsIntent, which makes the presenter
        // use the PIM search. Lookups run on the io scheduler and results arrive on the main
        // thread.
        return new ScannerPresenter(getIntent().getStringExtra(BUNDLE_KEY_PRODUCT_NAME), pimService, myProductsService,
                authStateService, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public void requestPermission(String permission, int requestCode) {
        // The outcome comes back through onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void showFoundMachine(MachineChapter machineChapter) {
        // Opens the supply categories of the found machine and finishes, so the scanner is no
        // longer in the back stack.
        startActivity(SupplyCategoryActivity.newInstance(this, machineChapter));
        finish();
    }

    @Override
    public void showFoundSupplyModel(String selfLinkHref) {
        // Opens the found supply model by its self link and finishes the scanner in the same way
        // as a found machine.
        startActivity(ProductModelActivity.Companion.newInstance(this, selfLinkHref));
        finish();
    }

    @Override
    public void showSnackbar(@StringRes int action, @StringRes int message) {
        // Stays until the user acts. Its action calls the presenter, which opens the app settings
        // page so the camera permission can be granted there.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator_layout), message,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, (v) -> getPresenter().onSnackbarActionClicked());
        snackbar.show();
    }

    @Override
    public void showSnackbar(@StringRes int message) {
        Snackbar.make(findViewById(R.id.coordinator_layout), message,
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startCapture() {
        // Reopens the camera if it was paused. decodeSingle reports one barcode and then stops
        // decoding, so the presenter has to call startCapture again to scan another code, for
        // example after the not-found dialog.
        mScannerView.resume();

        mScannerView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                getPresenter().onBarcodeResult(result);
            }

            // Candidate result points are ignored.
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    @Override
    public void startSettingsActivity() {
        final Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        i.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(i);
    }

    @Override
    public void stopCapture() {
        // Called by the presenter when the view detaches, so the camera is paused while the screen
        // is not shown.
        mScannerView.pause();
    }

    /**
     * Orientation is left unlocked so the scanner follows device rotation. Formats is a
     * comma-separated list such as EAN_8,EAN_13, and the hint is resolved to text here because the
     * scanner reads a plain string.
     */
    private static Intent newInstance(Context context, final String formats, String productName, @StringRes int hint) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Intents.Scan.ORIENTATION_LOCKED, false);
        bundle.putString(Intents.Scan.FORMATS, formats);
        bundle.putString(Intents.Scan.PROMPT_MESSAGE, context.getString(hint));
        bundle.putString(BUNDLE_KEY_PRODUCT_NAME, productName);
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

}
