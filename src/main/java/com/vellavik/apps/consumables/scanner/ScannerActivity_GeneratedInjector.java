/*
 * Declares one method that injects dependencies into a ScannerActivity.
 */
package com.vellavik.apps.consumables.scanner;

public interface ScannerActivity_GeneratedInjector {
  void injectScannerActivity(ScannerActivity scannerActivity);
}
