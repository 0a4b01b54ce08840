/*
 * Binds each authentication interface to a shared implementation for dependency injection, so
 * consumers ask for LoginUseCase, RegisterUseCase and the rest by type. Every provider is scoped
 * with @Singleton, so a component that includes this module builds each object at most once and
 * hands the same instance to all injection sites. Only the biometric handler needs an input, which
 * is the application Context.
 */
package com.vellavik.common.di

import android.content.Context
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase
import com.vellavik.multiplatform.service.auth.delete.DeleteAccountUseCase
import com.vellavik.multiplatform.service.auth.delete.SharedDeleteAccountUseCase
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordUseCase
import com.vellavik.multiplatform.service.auth.forgot.SharedResetPasswordUseCase
import com.vellavik.multiplatform.service.auth.login.LoginUseCase
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.SharedGetProfileUseCase
import com.vellavik.multiplatform.service.auth.register.RegisterUseCase
import com.vellavik.multiplatform.service.auth.register.SharedRegisterUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
abstract class AuthModule private constructor() {

	/**
	 * The providers live in the companion so Dagger can call them without an instance. The private
	 * constructor keeps the abstract class itself from ever being created.
	 */
	companion object {

		@[Provides Singleton]
		/**
		 * SharedAuthTokenStorage is referenced as an existing object rather than constructed, so
		 * the scope only caches that same value.
		 */
		fun provideAuthTokenStorage(): AuthTokenStorage = SharedAuthTokenStorage

		@[Provides Singleton]
		fun provideLoginUseCase(): LoginUseCase = SharedLoginUseCase()

		@Provides
		@Singleton
		fun provideEmailValidationUseCase(): EmailValidationUseCase = SharedEmailValidationUseCase()

		@Provides
		@Singleton
		fun provideRegisterUseCase(): RegisterUseCase = SharedRegisterUseCase()

		@Provides
		@Singleton
		fun provideResetPasswordUseCase(): ResetPasswordUseCase = SharedResetPasswordUseCase()

		@Provides
		@Singleton
		fun provideGetProfileUseCase(): GetProfileUseCase = SharedGetProfileUseCase()

		@Provides
		@Singleton
		fun provideBiometricsUseCase(): BiometricsUseCase = SharedBiometricsUseCase()

		@Provides
		@Singleton
		fun provideBiometricHandler(
			@ApplicationContext context: Context,
		): BiometricHandler = BiometricHandler(context)

		@Provides
		@Singleton
		fun provideDeleteAccountUseCase(): DeleteAccountUseCase = SharedDeleteAccountUseCase()
	}
}
