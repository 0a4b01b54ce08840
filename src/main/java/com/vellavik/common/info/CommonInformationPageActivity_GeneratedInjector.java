/*
 * Declares one injection entry point that accepts a CommonInformationPageActivity instance.
 */
package com.vellavik.common.info;

public interface CommonInformationPageActivity_GeneratedInjector {
  void injectCommonInformationPageActivity(
      CommonInformationPageActivity commonInformationPageActivity);
}
