/*
 * Declares a single injection entry point that accepts a DynamicWebBrowserActivity instance.
 */
package com.vellavik.common.util.browser;

public interface DynamicWebBrowserActivity_GeneratedInjector {
  void injectDynamicWebBrowserActivity(DynamicWebBrowserActivity unused);
}
