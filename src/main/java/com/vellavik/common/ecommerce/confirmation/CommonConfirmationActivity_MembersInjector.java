/*
 * Fills a CommonConfirmationActivity's checkoutCompletionIntentProvider and inAppReviewUseCase
 * fields from two Providers held since construction. injectMembers asks each Provider for a value
 * and hands it to the matching static setter, which writes the activity's field directly. Because
 * the setters assign the fields from outside the activity class, those fields cannot be private.
 */
package com.vellavik.common.ecommerce.confirmation;

import com.vellavik.common.ecommerce.CheckoutCompletionIntentProvider;
import com.vellavik.multiplatform.service.review.InAppReviewUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonConfirmationActivity_MembersInjector implements MembersInjector<CommonConfirmationActivity> {
  private final Provider<CheckoutCompletionIntentProvider> checkoutCompletionIntentProvider;

  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  public CommonConfirmationActivity_MembersInjector(
      Provider<CheckoutCompletionIntentProvider> checkoutCompletionIntentProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider) {
    this.checkoutCompletionIntentProvider = checkoutCompletionIntentProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
  }

  /**
   * Wraps the two Providers without calling them, so no value is fetched until injectMembers runs.
   */
  public static MembersInjector<CommonConfirmationActivity> create(
      Provider<CheckoutCompletionIntentProvider> checkoutCompletionIntentProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider) {
    return new CommonConfirmationActivity_MembersInjector(checkoutCompletionIntentProvider, inAppReviewUseCaseProvider);
  }

  @Override
  public void injectMembers(CommonConfirmationActivity instance) {
    // The checkout provider is fetched and assigned before the review use case, so a Provider that
    // throws here leaves the second field unset.
    injectCheckoutCompletionIntentProvider(instance, checkoutCompletionIntentProvider.get());
    injectInAppReviewUseCase(instance, inAppReviewUseCaseProvider.get());
  }

  /**
   * Static so a caller that already holds a value can assign it without building this injector.
   */
  public static void injectCheckoutCompletionIntentProvider(CommonConfirmationActivity instance,
      CheckoutCompletionIntentProvider checkoutCompletionIntentProvider) {
    instance.checkoutCompletionIntentProvider = checkoutCompletionIntentProvider;
  }

  public static void injectInAppReviewUseCase(CommonConfirmationActivity instance,
      InAppReviewUseCase inAppReviewUseCase) {
    instance.inAppReviewUseCase = inAppReviewUseCase;
  }
}
