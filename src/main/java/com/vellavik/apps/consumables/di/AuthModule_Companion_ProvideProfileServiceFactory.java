/*
 * Supplies ProfileService from AnalysisPreferences and two RxJava schedulers, labelled firebase
 * and conversion. get() resolves the three providers, and the static method forwards them to
 * AuthModule.Companion, rejecting a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.preferences.AnalysisPreferences;
import com.vellavik.apps.consumables.profile.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<AnalysisPreferences> analysisPreferencesProvider;

  /**
   * Both scheduler fields have the type Provider<Scheduler>, so the compiler cannot catch a swap.
   * The constructor, create() and get() rely on position alone: firebase scheduler first,
   * conversion scheduler second.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  private final Provider<Scheduler> conversionSchedulerProvider;

  public AuthModule_Companion_ProvideProfileServiceFactory(
      Provider<AnalysisPreferences> analysisPreferencesProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    this.analysisPreferencesProvider = analysisPreferencesProvider;
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
    this.conversionSchedulerProvider = conversionSchedulerProvider;
  }

  @Override
  public ProfileService get() {
    // Arguments resolve left to right, and the two schedulers go into the same positions the
    // module method expects.
    return provideProfileService(analysisPreferencesProvider.get(), firebaseSchedulerProvider.get(), conversionSchedulerProvider.get());
  }

  public static AuthModule_Companion_ProvideProfileServiceFactory create(
      Provider<AnalysisPreferences> analysisPreferencesProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    return new AuthModule_Companion_ProvideProfileServiceFactory(analysisPreferencesProvider, firebaseSchedulerProvider, conversionSchedulerProvider);
  }

  public static ProfileService provideProfileService(AnalysisPreferences analysisPreferences,
      Scheduler firebaseScheduler, Scheduler conversionScheduler) {
    // A null from the module triggers a NullPointerException here with the message below.
    return Preconditions.checkNotNull(AuthModule.Companion.provideProfileService(analysisPreferences, firebaseScheduler, conversionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
