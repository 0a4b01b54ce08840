/*
 * Supplies the web-view use case to Dagger by delegating to WebViewsModule.Companion, with one
 * shared, stateless factory instance reused for every request.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewsModule_Companion_ProvideGetWebViewUseCaseFactory implements Factory<GetWebViewUseCase> {
  @Override
  public GetWebViewUseCase get() {
    return provideGetWebViewUseCase();
  }

  public static WebViewsModule_Companion_ProvideGetWebViewUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetWebViewUseCase provideGetWebViewUseCase() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(WebViewsModule.Companion.provideGetWebViewUseCase());
  }

  private static final class InstanceHolder {
    private static final WebViewsModule_Companion_ProvideGetWebViewUseCaseFactory INSTANCE = new WebViewsModule_Companion_ProvideGetWebViewUseCaseFactory();
  }
}
