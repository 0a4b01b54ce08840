package com.vellavik.common.di;

import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PhoneNumberValidationUseCase from CommonModule.Companion. Its type lives in
 * com.vellavik.common.ecommerce.service, not the multiplatform package. It has no inputs, so one
 * shared instance serves all callers.
 */
public final class CommonModule_Companion_ProvidePhoneNumberValidationUseCaseFactory implements Factory<PhoneNumberValidationUseCase> {
  @Override
  public PhoneNumberValidationUseCase get() {
    return providePhoneNumberValidationUseCase();
  }

  public static CommonModule_Companion_ProvidePhoneNumberValidationUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberValidationUseCase providePhoneNumberValidationUseCase() {
    // A null return from the companion method fails here with NullPointerException. It is invoked
    // anew on every call.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.providePhoneNumberValidationUseCase());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvidePhoneNumberValidationUseCaseFactory INSTANCE = new CommonModule_Companion_ProvidePhoneNumberValidationUseCaseFactory();
  }
}
