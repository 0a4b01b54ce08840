/*
 * Provides the web view use case as a single SharedGetWebViewUseCase instance, created once per
 * component through the @Singleton scope.
 */
package com.vellavik.common.di

import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class WebViewsModule private constructor() {

	companion object {

		@Provides
		@Singleton
		fun provideGetWebViewUseCase(): GetWebViewUseCase = SharedGetWebViewUseCase()
	}
}
