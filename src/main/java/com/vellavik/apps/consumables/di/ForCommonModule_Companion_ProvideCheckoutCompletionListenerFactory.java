/*
 * Supplies a CheckoutCompletionIntentProvider to Dagger: get() takes a Context from the injected
 * provider and passes it to ForCommonModule.Companion.provideCheckoutCompletionListener. The
 * factory keeps no result, so each get() call runs the module method again.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.ecommerce.CheckoutCompletionIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvideCheckoutCompletionListenerFactory implements Factory<CheckoutCompletionIntentProvider> {
  private final Provider<Context> contextProvider;

  public ForCommonModule_Companion_ProvideCheckoutCompletionListenerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutCompletionIntentProvider get() {
    return provideCheckoutCompletionListener(contextProvider.get());
  }

  public static ForCommonModule_Companion_ProvideCheckoutCompletionListenerFactory create(
      Provider<Context> contextProvider) {
    return new ForCommonModule_Companion_ProvideCheckoutCompletionListenerFactory(contextProvider);
  }

  public static CheckoutCompletionIntentProvider provideCheckoutCompletionListener(
      Context context) {
    // Throws a NullPointerException when the module method returns null, so neither get() nor a
    // direct caller ever receives null.
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideCheckoutCompletionListener(context));
  }
}
