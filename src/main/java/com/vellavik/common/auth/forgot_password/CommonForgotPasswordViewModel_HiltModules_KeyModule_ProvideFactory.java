/*
 * Supplies the forgot-password view-model key from KeyModule.provide as a Factory, shared through
 * one lazily created instance.
 */
package com.vellavik.common.auth.forgot_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, which cannot happen
    // here because KeyModule.provide returns a string literal.
    return Preconditions.checkNotNullFromProvides(CommonForgotPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE, so the singleton
   * is created lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final CommonForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
