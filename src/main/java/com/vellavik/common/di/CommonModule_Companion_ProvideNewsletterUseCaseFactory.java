/*
 * Supplies NewsletterUseCase from CommonModule.Companion through a Dagger Factory with no fields
 * or inputs. get() and provideNewsletterUseCase() share one path to the module method, and
 * create() always returns the same instance.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideNewsletterUseCaseFactory implements Factory<NewsletterUseCase> {
  @Override
  public NewsletterUseCase get() {
    return provideNewsletterUseCase();
  }

  public static CommonModule_Companion_ProvideNewsletterUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsletterUseCase provideNewsletterUseCase() {
    // A null module result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideNewsletterUseCase());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideNewsletterUseCaseFactory INSTANCE = new CommonModule_Companion_ProvideNewsletterUseCaseFactory();
  }
}
