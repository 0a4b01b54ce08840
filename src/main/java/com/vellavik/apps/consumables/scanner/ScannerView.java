/*
 * Screen operations ScannerPresenter calls: permission check and request, starting and stopping
 * capture, torch control, snackbars, opening app settings, and three success exits (machine,
 * supply model, or a string result returned to the caller).
 */
package com.vellavik.apps.consumables.scanner;

import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;

public interface ScannerView extends ObserveAuthStateView {

    void checkSelfPermission();

    void enableTorch(boolean enable);

    void finishWithResult(int resultCode, String extra, String resultValue);

    void requestPermission(String permission, int requestCode);

    void showFoundMachine(MachineChapter machineChapter);

    void showFoundSupplyModel(String selfLinkHref);

    void showSnackbar(@StringRes int message);

    void showSnackbar(@StringRes int action, @StringRes int message);

    void startCapture();

    void startSettingsActivity();

    void stopCapture();

}
