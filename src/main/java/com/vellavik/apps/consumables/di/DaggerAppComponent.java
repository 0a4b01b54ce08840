/*
 * Builds and holds the application's object graph. factory() is the only entry point: it takes the
 * App, and the constructor fills every provider field once. Those fields cover network clients,
 * auth, storage, dealer, machine, product, order, shopping-list and push services. App-wide
 * objects are created lazily and cached once per component instance; getters and the two inject
 * methods hand them out. Activities and fragments are injected through nested subcomponents found
 * in class-keyed tables, and each activity subcomponent adds its own view model factory and state
 * use cases that its fragments share. Presenters, view models and subcomponent factories are built
 * fresh on each request instead of being cached.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.COAGlideModule;
import com.vellavik.apps.consumables.COAGlideModule_MembersInjector;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.assignments.VellavikAssignmentsService;
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorage;
import com.vellavik.apps.consumables.localization.HtmlResources;
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity;
import com.vellavik.apps.consumables.login.completion.LoginCompletionViewModel;
import com.vellavik.apps.consumables.login.completion.LoginCompletionViewModel_Factory;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.order.VellavikOrderService;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity_MembersInjector;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelPresenter;
import com.vellavik.apps.consumables.preferences.AnalysisPreferences;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.OnboardingPreferences;
import com.vellavik.apps.consumables.preferences.OrderPreferences;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorage;
import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider;
import com.vellavik.apps.frameworks.services.authentication.AuthLogoutInterceptor;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService;
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService;
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService;
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase;
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService;
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.mymachines.BleDevices;
import com.vellavik.apps.frameworks.services.mymachines.VellavikMyMachinesService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.services.pim.PimVellavikService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;
import com.vellavik.apps.frameworks.services.services.UrlService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.apps.frameworks.services.utils.Secrets;
import com.vellavik.common.ArgumentProvider;
import com.vellavik.common.app.AppConfigProvider;
import com.vellavik.common.app.BaseViewModel;
import com.vellavik.common.app.CommonViewModelActivity_MembersInjector;
import com.vellavik.common.app.CommonViewModelFragment_MembersInjector;
import com.vellavik.common.app_update.AppUpdateActivity;
import com.vellavik.common.app_update.AppUpdateActivityModule_BindAppUpdateFragment;
import com.vellavik.common.app_update.AppUpdateActivityModule_BindAppUpdatePageFragment;
import com.vellavik.common.app_update.AppUpdateAssets;
import com.vellavik.common.app_update.AppUpdateFragment;
import com.vellavik.common.app_update.AppUpdateFragment_MembersInjector;
import com.vellavik.common.app_update.AppUpdatePageFragment;
import com.vellavik.common.app_update.AppUpdatePageFragment_MembersInjector;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.app_update.AppUpdateViewModel;
import com.vellavik.common.app_update.AppUpdateViewModel_Factory;
import com.vellavik.common.auth.AuthInterceptor;
import com.vellavik.common.auth.AuthInterceptor_Factory;
import com.vellavik.common.auth.AuthTokenUseCase;
import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.auth.TokenRefreshUseCase;
import com.vellavik.common.auth.email.EmailValidationUseCase;
import com.vellavik.common.auth.email.EmailValidationUseCase_Factory;
import com.vellavik.common.auth.forgot.CommonForgotPasswordActivity;
import com.vellavik.common.auth.forgot.CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment;
import com.vellavik.common.auth.forgot.CommonForgotPasswordActivityModule_BindResetPasswordFragment;
import com.vellavik.common.auth.forgot.CommonForgotPasswordActivity_MembersInjector;
import com.vellavik.common.auth.forgot.CommonForgotPasswordViewModel;
import com.vellavik.common.auth.forgot.CommonForgotPasswordViewModel_Factory;
import com.vellavik.common.auth.forgot.CommonResetPasswordUseCase;
import com.vellavik.common.auth.forgot.CommonResetPasswordUseCase_Factory;
import com.vellavik.common.auth.forgot.ResetPasswordCompletionIntentProvider;
import com.vellavik.common.auth.forgot.email.ForgotPasswordEmailFragment;
import com.vellavik.common.auth.forgot.email.ForgotPasswordEmailFragment_MembersInjector;
import com.vellavik.common.auth.forgot.email.ForgotPasswordEmailViewModel;
import com.vellavik.common.auth.forgot.email.ForgotPasswordEmailViewModel_Factory;
import com.vellavik.common.auth.forgot.email.ForgotPasswordStateUseCase;
import com.vellavik.common.auth.forgot.email.ForgotPasswordStateUseCase_Factory;
import com.vellavik.common.auth.forgot.reset.ResetPasswordFragment;
import com.vellavik.common.auth.forgot.reset.ResetPasswordFragment_MembersInjector;
import com.vellavik.common.auth.forgot.reset.ResetPasswordStateUseCase;
import com.vellavik.common.auth.forgot.reset.ResetPasswordStateUseCase_Factory;
import com.vellavik.common.auth.forgot.reset.ResetPasswordValidationUseCase;
import com.vellavik.common.auth.forgot.reset.ResetPasswordValidationUseCase_Factory;
import com.vellavik.common.auth.forgot.reset.ResetPasswordViewModel;
import com.vellavik.common.auth.forgot.reset.ResetPasswordViewModel_Factory;
import com.vellavik.common.auth.login.CommonLoginActivity;
import com.vellavik.common.auth.login.CommonLoginActivityModule_BindLoginEmailFragment;
import com.vellavik.common.auth.login.CommonLoginActivityModule_BindLoginPasswordFragment;
import com.vellavik.common.auth.login.CommonLoginActivity_MembersInjector;
import com.vellavik.common.auth.login.CommonLoginStateUseCase;
import com.vellavik.common.auth.login.CommonLoginStateUseCase_Factory;
import com.vellavik.common.auth.login.CommonLoginViewModel;
import com.vellavik.common.auth.login.CommonLoginViewModel_Factory;
import com.vellavik.common.auth.login.LoginCompletionIntentProvider;
import com.vellavik.common.auth.login.email.LoginEmailFragment;
import com.vellavik.common.auth.login.email.LoginEmailFragment_MembersInjector;
import com.vellavik.common.auth.login.email.LoginEmailViewModel;
import com.vellavik.common.auth.login.email.LoginEmailViewModel_Factory;
import com.vellavik.common.auth.login.password.LoginPasswordFragment;
import com.vellavik.common.auth.login.password.LoginPasswordFragment_MembersInjector;
import com.vellavik.common.auth.login.password.LoginPasswordViewModel;
import com.vellavik.common.auth.login.password.LoginPasswordViewModel_Factory;
import com.vellavik.common.auth.login.password.LoginUseCase;
import com.vellavik.common.auth.login.password.LoginUseCase_Factory;
import com.vellavik.common.auth.registration.CommonRegistrationActivity;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationEmailFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationFirstNameFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationLastNameFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationOverviewFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationPasswordFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivityModule_BindRegistrationTitleFragment;
import com.vellavik.common.auth.registration.CommonRegistrationActivity_MembersInjector;
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase_Factory;
import com.vellavik.common.auth.registration.CommonRegistrationViewModel;
import com.vellavik.common.auth.registration.CommonRegistrationViewModel_Factory;
import com.vellavik.common.auth.registration.RegisterUseCase;
import com.vellavik.common.auth.registration.RegisterUseCase_Factory;
import com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameFragment;
import com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameFragment_MembersInjector;
import com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameViewModel;
import com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameViewModel_Factory;
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeFragment;
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeFragment_MembersInjector;
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel;
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel_Factory;
import com.vellavik.common.auth.registration.email.RegistrationEmailFragment;
import com.vellavik.common.auth.registration.email.RegistrationEmailFragment_MembersInjector;
import com.vellavik.common.auth.registration.email.RegistrationEmailViewModel;
import com.vellavik.common.auth.registration.email.RegistrationEmailViewModel_Factory;
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameFragment;
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameFragment_MembersInjector;
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel;
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel_Factory;
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceFragment;
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceFragment_MembersInjector;
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel;
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel_Factory;
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameFragment;
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameFragment_MembersInjector;
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameViewModel;
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameViewModel_Factory;
import com.vellavik.common.auth.registration.overview.RegistrationOverviewFragment;
import com.vellavik.common.auth.registration.overview.RegistrationOverviewFragment_MembersInjector;
import com.vellavik.common.auth.registration.overview.RegistrationOverviewViewModel;
import com.vellavik.common.auth.registration.overview.RegistrationOverviewViewModel_Factory;
import com.vellavik.common.auth.registration.password.RegistrationPasswordFragment;
import com.vellavik.common.auth.registration.password.RegistrationPasswordFragment_MembersInjector;
import com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel;
import com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel_Factory;
import com.vellavik.common.auth.registration.title.RegistrationTitleFragment;
import com.vellavik.common.auth.registration.title.RegistrationTitleFragment_MembersInjector;
import com.vellavik.common.auth.registration.title.RegistrationTitleViewModel;
import com.vellavik.common.auth.registration.title.RegistrationTitleViewModel_Factory;
import com.vellavik.common.di.CommonModule_Companion_ProvideAppUpdateUseCaseFactory;
import com.vellavik.common.di.CommonModule_Companion_ProvideCommonApiFactory;
import com.vellavik.common.di.CommonModule_Companion_ProvideCommonAuthUseCaseFactory;
import com.vellavik.common.di.CommonModule_Companion_ProvideRefreshApiFactory;
import com.vellavik.common.di.ViewModelFactory;
import com.vellavik.common.di.modules.CommonActivityModule_BindAppUpdateActivity;
import com.vellavik.common.di.modules.CommonActivityModule_BindCommonForgotPasswordActivity;
import com.vellavik.common.di.modules.CommonActivityModule_BindCommonInformationPageActivity;
import com.vellavik.common.di.modules.CommonActivityModule_BindCommonLoginActivity;
import com.vellavik.common.di.modules.CommonActivityModule_BindCommonRegistrationActivity;
import com.vellavik.common.di.modules.SchedulerModule_Companion_ProvideComputationSchedulerFactory;
import com.vellavik.common.di.modules.SchedulerModule_Companion_ProvideConversionSchedulerFactory;
import com.vellavik.common.di.modules.SchedulerModule_Companion_ProvideFirebaseSchedulerFactory;
import com.vellavik.common.di.modules.SchedulerModule_Companion_ProvideIoSchedulerFactory;
import com.vellavik.common.di.modules.SchedulerModule_Companion_ProvideMainSchedulerFactory;
import com.vellavik.common.info.CommonInformationPageActivity;
import com.vellavik.common.info.CommonInformationPageActivity_MembersInjector;
import com.vellavik.common.info.CommonInformationPageViewModel;
import com.vellavik.common.info.CommonInformationPageViewModel_Factory;
import com.vellavik.common.profile.CommonProfileUseCase;
import com.vellavik.common.profile.CommonProfileUseCase_Factory;
import com.vellavik.common.profile.machine.CommonMachineUseCase;
import com.vellavik.common.profile.machine.CommonMachineUseCase_Factory;
import com.vellavik.common.util.network.CommonApi;
import com.vellavik.common.util.network.RefreshApi;
import com.vellavik.common.util.network.TokenAuthenticator;
import com.vellavik.common.util.network.connectivity.ConnectivityStatusProvider;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.vellavik.common.util.resource.LocaleResources;
import com.vellavik.common.util.resource.ResourcesChangeObserver;
import com.vellavik.common.util.storage.PreferenceManager;
import com.vellavik.common.util.string.CommonStrings;
import com.vellavik.common.util.string.CommonStrings_Factory;
import com.vellavik.common.util.web_page.CommonWebPageUseCase;
import com.vellavik.common.util.web_page.CommonWebPageUseCase_Factory;
import com.vellavik.services.dealers.DealerFilterByBranchesUseCase;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.services.dealers.DealerFilterByServicesUseCase;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The only state is the provider fields, assigned during construction and only read afterwards.
 * The private inner classes read these fields directly. That is how every activity and fragment
 * subcomponent reaches the same app-wide instances that the getters return.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Wraps the exact App passed to the factory. The raw (Provider) casts below drop its generic
   * type so the same provider can be handed to factories whose parameter is declared with a
   * different Provider type.
   */
  private Provider<App> appProvider;

  /**
   * One of two PreferenceManager bindings built from the App. Only the common auth use case
   * receives this one; the common profile use case receives the secure one held in
   * provideSecurePreferenceManagerProvider.
   */
  private Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Handed to every one of the seven OkHttpClient providers below: token refresh, order-app,
   * basic-auth, API auth, PIM, plain-auth and for-order. A change here therefore reaches all
   * outgoing HTTP traffic built in this component.
   */
  private Provider<ChuckInterceptor> provideChuckInterceptorProvider;

  /**
   * Like the Chuck interceptor, it goes into all seven OkHttpClient providers. Being cached, one
   * logging interceptor instance is shared by every client of this component.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Built from the legacy auth state use case and the auth token use case. Only the token refresh
   * client receives it, so the other clients do not carry this interceptor.
   */
  private Provider<AuthLogoutInterceptor> provideAuthLogoutInterceptorProvider;

  /**
   * The shared token holder of the graph. It feeds the logout interceptor, the refresh use case,
   * the authenticator, the auth interceptor, the STS4 auth state service, the login use case and
   * the login completion view model, and it is exposed through getAuthTokenUseCase.
   */
  private Provider<AuthTokenUseCase> provideAuthTokenUseCaseProvider;

  /**
   * Built only from the auth preferences. It is read by the logout interceptor, the STS4 auth
   * state service and the auth state service.
   */
  private Provider<LegacyAuthStateUseCase> provideLegacyAuthStateUseCaseProvider;

  /**
   * Receives only Chuck, logging and the logout interceptor. It is not given the token
   * authenticator or the auth interceptor, so refresh calls made through it cannot be routed back
   * into the refresh use case by injection.
   */
  private Provider<OkHttpClient> provideTokenRefreshOkHttpClientProvider;

  /**
   * Wraps the token refresh client. It is the sole input of RefreshApi and nothing else uses it.
   */
  private Provider<Retrofit> provideTokenRefreshRetrofitProvider;

  private Provider<RefreshApi> provideRefreshApiProvider;

  /**
   * Combines the token use case with RefreshApi. The same cached instance is shared by the token
   * authenticator and the auth interceptor, so both refresh paths act on one object.
   */
  private Provider<TokenRefreshUseCase> provideTokenRefreshUseCaseProvider;

  /**
   * Given to five clients: order-app, API auth, PIM, plain-auth and for-order. The basic-auth
   * client and the token refresh client do not receive it.
   */
  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  /**
   * Built through AuthInterceptor_Factory rather than a module method, from the token and refresh
   * use cases. It goes to the same five clients as the token authenticator.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Built from the auth preferences. It reaches the order-app, API auth, PIM and for-order clients
   * and is also passed directly to the auth state service. The plain-auth, basic-auth and refresh
   * clients do not get it.
   */
  private Provider<VellavikApiInterceptor> provideVellavikApiInterceptorProvider;

  /**
   * The only client behind the basic Retrofit. CommonApi and the remote dealer service therefore
   * both send their requests through it.
   */
  private Provider<OkHttpClient> provideOrderAppAuthenticationOkHttpClientProvider;

  private Provider<Retrofit> provideBasicRetrofitProvider;

  /**
   * Obtained from the basic Retrofit. It is the network entry for the common auth, machine,
   * profile, web page, app update, email validation, register, login and reset-password use cases.
   */
  private Provider<CommonApi> provideCommonApiProvider;

  /**
   * Built from CommonApi and the plain preference manager. It is used by the auth state service
   * and the push notification controller and is exposed through getCommonAuthUseCase.
   */
  private Provider<CommonAuthUseCase> provideCommonAuthUseCaseProvider;

  /**
   * Built from the auth preferences plus Chuck and logging only. It has no authenticator or auth
   * interceptor, and only the client credentials service uses it.
   */
  private Provider<OkHttpClient> provideBasicAuthOkHttpClientProvider;

  private Provider<VellavikClientCredentialsService> provideVellavikClientCredentialsServiceProvider;

  /**
   * The API auth client: authenticator, auth interceptor, API interceptor, Chuck and logging, with
   * no App or cache input. Five remote services are built on it: Firebase token, account,
   * assignments, my machines and shopping list.
   */
  private Provider<OkHttpClient> provideVellavikAuthOkHttpClientProvider;

  private Provider<VellavikFirebaseTokenService> provideVellavikFirebaseTokenServiceProvider;

  /**
   * Takes no inputs. One cached instance is shared by the STS4 auth state service, the auth state
   * service, the dealer service, the Firebase database service, the my machines service and the
   * login completion view model.
   */
  private Provider<FirebaseAuthService> provideFirebaseAuthServiceProvider;

  /**
   * Combines token, legacy auth state, Firebase auth, Firebase token service and auth preferences.
   * Besides feeding the auth state service, it is handed directly to the login completion view
   * model.
   */
  private Provider<STS4AuthStateService> provideSTS4AuthStateServiceProvider;

  private Provider<ActivityAuthServiceProvider> provideActivityAuthServiceProvider;

  private Provider<AuthPreferences> provideAuthPreferences$app_playLiveReleaseProvider;

  /**
   * The hub of the graph, built from nine providers. The assignments, dealer, PIM, my machines,
   * order and shopping-list services and the product model presenter all depend on this one cached
   * instance.
   */
  private Provider<AuthStateService> provideAuthStateServiceProvider;

  private Provider<VellavikAccountService> provideVellavikAccountServiceProvider;

  /**
   * Built from the auth preferences and the account service. It is an input to a dozen bindings
   * here, so it must be assigned before the assignments, dealer filter, PIM, machines, products,
   * order, push, app config and URL providers.
   */
  private Provider<God> provideGodProvider;

  private Provider<VellavikAssignmentsService> provideVellavikAssignmentsServiceProvider;

  /**
   * One cached SqlBrite instance shared by both databases: the assignments database and the
   * shopping-list database.
   */
  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<BriteDatabase> provideAssignmentsDatabaseProvider;

  private Provider<AssignmentsStorage> provideAssignmentsStorageProvider;

  /**
   * Combines the auth state service, God, the remote assignments service and local storage. It is
   * exposed through getAssignmentsService.
   */
  private Provider<AssignmentsService> provideAssignmentsServiceProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<CrashTracker> provideCrashlyticsTrackerProvider;

  private Provider<DataProtectionPreferences> provideDataProtectionPreferences$app_playLiveReleaseProvider;

  private Provider<AnalysisPreferences> provideAnalysisPreferences$app_playLiveReleaseProvider;

  /**
   * Built from the App. It is the single input shared by the branch and services dealer filters
   * and one of the two inputs of the country filter.
   */
  private Provider<DealerPreferences> provideDealerPreferences$app_playLiveReleaseProvider;

  private Provider<DealerLocalisation> provideDealerLocalisationProvider;

  private Provider<DealerFilterByBranchesUseCase> provideDealerByBranchesFilterProvider;

  private Provider<DealerFilterByServicesUseCase> provideDealerByServicesFilterProvider;

  /**
   * The only dealer filter that also depends on God, and the only one passed into the dealer
   * service. The branch and services filters are reachable only through their getters.
   */
  private Provider<DealerFilterByCountryUseCase> provideDealerByCountryFilterProvider;

  private Provider<VellavikDealerService> provideVellavikDealerServiceProvider;

  /**
   * Cached Firebase scheduler shared by the dealer, Firebase database, my machines, my products
   * and profile services.
   */
  private Provider<Scheduler> provideFirebaseSchedulerProvider;

  /**
   * Cached conversion scheduler shared by the dealer, my machines, my products and profile
   * services; unlike the Firebase scheduler, the Firebase database service does not receive it.
   */
  private Provider<Scheduler> provideConversionSchedulerProvider;

  /**
   * Built from the country filter, the auth state service, the remote dealer service, Firebase
   * auth and both schedulers. It is also an input of the my machines service and of the login
   * completion view model.
   */
  private Provider<DealerService> provideDealerServiceProvider;

  private Provider<FirebaseDatabaseService> provideFirebaseDatabaseServiceProvider;

  private Provider<HtmlResources> provideHtmlResourcesProvider;

  private Provider<VellavikMyMachinesService> provideVellavikMyMachinesServiceProvider;

  private Provider<BleDevices> provideBleDevicesProvider;

  /**
   * Built from ten providers, including the PIM service and the dealer service. Both of those must
   * therefore be assigned before this one.
   */
  private Provider<MyMachinesService> provideMyMachinesServiceProvider;

  private Provider<EanSearchService> provideEanSearchServiceProvider;

  private Provider<MyProductsService> provideMyProductsServiceProvider;

  /**
   * Built from the auth state service, the PIM service, the remote shopping-list service and local
   * storage. The product model presenter and the login completion view model both receive this
   * same cached instance.
   */
  private Provider<ShoppingListService> provideShoppingListServiceProvider;

  private Provider<OnboardingPreferences> provideOnboardingPreferences$app_playLiveReleaseProvider;

  private Provider<OrderPreferences> provideOrderPreferences$app_playLiveReleaseProvider;

  private Provider<VellavikOrderService> provideVellavikOrderServiceProvider;

  private Provider<OrderService> provideOrderServiceProvider;

  /**
   * Built from the App. The places service is its only consumer.
   */
  private Provider<Secrets> provideSecretsProvider;

  private Provider<PlacesService> providePlacesServiceProvider;

  /**
   * Built from the App. Only the PIM client receives it, which makes that client the only one here
   * given a cache.
   */
  private Provider<Cache> provideCacheProvider;

  private Provider<PimVellavikService> provideVellavikPimServiceProvider;

  private Provider<PimService> providePimServiceProvider;

  private Provider<ProfileService> provideProfileServiceProvider;

  /**
   * Takes no inputs. It is passed into the push notification controller and also exposed on its
   * own through getPushNotificationBrowserController.
   */
  private Provider<PushNotificationClickController> providePushNotificationClickControllerProvider;

  private Provider<PushNotificationController> providePushNotificationControllerProvider;

  /**
   * Built from the App and God. It is exposed by getUrlService and passed to every product model
   * presenter.
   */
  private Provider<UrlService> provideUrlServiceProvider;

  private Provider<ShoppingListStorage> provideShoppingListStorageProvider;

  /**
   * Built from the App. It is used only as the input of the Rx connectivity provider; the getter
   * returns the Rx wrapper, not this object.
   */
  private Provider<ConnectivityStatusProvider> provideConnectivityStatusProvider;

  private Provider<RxConnectivityStatusProvider> provideRxConnectivityStatusProvider;

  private Provider<ProcessLifeTimePreferences> provideProcessLifetimePreferences$app_playLiveReleaseProvider;

  private Provider<AppUpdateUseCase> provideAppUpdateUseCaseProvider;

  private Provider<AppUpdateAssets> provideAppUpdateAssetsProvider;

  private Provider<ResourcesChangeObserver> provideResourcesChangeObserverProvider;

  private Provider<LocaleResources> provideLocaleResourcesProvider;

  /**
   * Built through CommonStrings_Factory from the app update assets and the locale resources.
   * Nearly every activity and fragment injector below receives this one cached instance.
   */
  private Provider<CommonStrings> commonStringsProvider;

  /**
   * Only AppUpdateViewModel uses this scheduler.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * Built from CommonApi. It is shared by the registration, login and forgot-password view models.
   */
  private Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  /**
   * Built from the App. It is injected only into CommonLoginActivity.
   */
  private Provider<LoginCompletionIntentProvider> provideLoginCompletionListenerProvider;

  /**
   * Built from the App. It is injected only into CommonForgotPasswordActivity.
   */
  private Provider<ResetPasswordCompletionIntentProvider> provideResetPasswordCompletionIntentProvider;

  /**
   * Built from the auth preferences and God. It reaches the web page and app update use cases, the
   * information page, registration, information service and forgot-password view models, and the
   * app update fragment.
   */
  private Provider<AppConfigProvider> provideAppConfigProvider;

  /**
   * The IO scheduler and the main scheduler in the next field are read only by the product model
   * presenter.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  /**
   * A map keyed by String, built from the App. The push notification controller is its only
   * consumer.
   */
  private Provider<Map<String, ZenvotoCredentials>> provideZenvotoCredentialsProvider;

  private Provider<PreferenceManager> provideSecurePreferenceManagerProvider;

  /**
   * Built from CommonApi and the secure preference manager, not the plain one. It is used by the
   * push notification controller and the login completion view model.
   */
  private Provider<CommonProfileUseCase> commonProfileUseCaseProvider;

  private Provider<CommonWebPageUseCase> commonWebPageUseCaseProvider;

  private Provider<BriteDatabase> provideShoppingListDatabaseProvider;

  private Provider<OkHttpClient> provideForOrderAuthOkHttpClientProvider;

  /**
   * Built from the App, the cache, the authenticator, the auth and API interceptors, Chuck and
   * logging. Only the remote PIM service uses it.
   */
  private Provider<OkHttpClient> providePimOkHttpClientProvider;

  private Provider<CommonMachineUseCase> commonMachineUseCaseProvider;

  /**
   * The plain-auth client: authenticator, auth interceptor, Chuck and logging, with no API
   * interceptor. Both the EAN search service and the Glide module's HTTP client come from it.
   */
  private Provider<OkHttpClient> providePlainAuthOkHttpClientProvider;

  /**
   * Like the six activity factory providers after it, this is a plain anonymous Provider with no
   * caching, so each get() returns a new, stateless factory object. These seven providers are the
   * values of the class-keyed injector tables.
   */
  private Provider<ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent.Factory>
      productModelActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent.Factory>
      loginCompletionActivitySubcomponentFactoryProvider;

  private Provider<CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent.Factory>
      commonLoginActivitySubcomponentFactoryProvider;

  private Provider<CommonActivityModule_BindCommonForgotPasswordActivity.CommonForgotPasswordActivitySubcomponent.Factory>
      commonForgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<CommonActivityModule_BindCommonRegistrationActivity.CommonRegistrationActivitySubcomponent.Factory>
      commonRegistrationActivitySubcomponentFactoryProvider;

  private Provider<CommonActivityModule_BindCommonInformationPageActivity.CommonInformationPageActivitySubcomponent.Factory>
      commonInformationPageActivitySubcomponentFactoryProvider;

  private Provider<VellavikShoppingListService> provideVellavikShoppingListServiceProvider;

  /**
   * Both steps must run before the object is used, because the getters and inject methods read
   * fields that stay null until initialize and initialize2 have assigned them.
   */
  private DaggerAppComponent(App appArg) {
    initialize(appArg);
    initialize2(appArg);
  }

  /**
   * The component's constructor is private, so this is the only way to build one; each call to
   * create on the returned factory yields a separate graph with its own cached singletons.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Fills the Glide module's fields from this component. The module is not created here, so
   * whoever creates it must call this before it is used.
   */
  @Override
  public void inject(COAGlideModule coaGlideModule) {
    injectCOAGlideModule(coaGlideModule);
  }

  /**
   * Installs the class-keyed dispatching injector into the App. Activities listed in that table
   * can be injected only after this call.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Order matters throughout: each factory's create call captures the current value of the
   * provider fields it is given. A field used before its own assignment would be captured as null
   * and fail at the first get(). Every dependency therefore appears above the line that consumes
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final App appArg) {
    // The subcomponent factory providers come first. They reach the enclosing component only
    // through inner-class access when get() runs, so they need no other field at this point.
    this.productModelActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent.Factory get() {
            return new ProductModelActivitySubcomponentFactory();
          }
        };
    this.loginCompletionActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent.Factory get() {
            return new LoginCompletionActivitySubcomponentFactory();
          }
        };
    this.appUpdateActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<
            CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent.Factory>() {
          @Override
          public CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent.Factory
                  get() {
            return new AppUpdateActivitySubcomponentFactory();
          }
        };
    this.commonLoginActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<
            CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent.Factory>() {
          @Override
          public CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent.Factory
                  get() {
            return new CommonLoginActivitySubcomponentFactory();
          }
        };
    this.commonForgotPasswordActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<
            CommonActivityModule_BindCommonForgotPasswordActivity.CommonForgotPasswordActivitySubcomponent
                .Factory>() {
          @Override
          public CommonActivityModule_BindCommonForgotPasswordActivity
                  .CommonForgotPasswordActivitySubcomponent.Factory
              get() {
            return new CommonForgotPasswordActivitySubcomponentFactory();
          }
        };
    this.commonRegistrationActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<
            CommonActivityModule_BindCommonRegistrationActivity.CommonRegistrationActivitySubcomponent
                .Factory>() {
          @Override
          public CommonActivityModule_BindCommonRegistrationActivity
                  .CommonRegistrationActivitySubcomponent.Factory
              get() {
            return new CommonRegistrationActivitySubcomponentFactory();
          }
        };
    this.commonInformationPageActivitySubcomponentFactoryProvider =
        new javax.inject.Provider<
            CommonActivityModule_BindCommonInformationPageActivity.CommonInformationPageActivitySubcomponent
                .Factory>() {
          @Override
          public CommonActivityModule_BindCommonInformationPageActivity
                  .CommonInformationPageActivitySubcomponent.Factory
              get() {
            return new CommonInformationPageActivitySubcomponentFactory();
          }
        };
    // Must precede every binding that takes the App. InstanceFactory returns this same instance on
    // each get(), so all consumers share the App passed to the factory.
    this.appProvider = InstanceFactory.create(appArg);
    // Every binding from here on is wrapped in DoubleCheck.provider. The underlying factory
    // therefore runs at most once per component, on the first get(), and all later calls return
    // that cached instance.
    this.provideActivityAuthServiceProvider =
        DoubleCheck.provider(AuthModule_Companion_ProvideActivityAuthServiceProviderFactory.create(appProvider));
    this.provideAnalysisPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideAnalysisPreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    this.provideAnalyticsTrackerProvider =
        DoubleCheck.provider(TrackingModule_Companion_ProvideAnalyticsTrackerFactory.create((Provider) appProvider));
    this.provideAuthPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(PreferencesModule_Companion_ProvideAuthPreferences$app_playLiveReleaseFactory.create((Provider) appProvider));
    // Needs the auth preferences provider assigned two lines earlier.
    this.provideLegacyAuthStateUseCaseProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideLegacyAuthStateUseCaseFactory.create(
                provideAuthPreferences$app_playLiveReleaseProvider));
    this.provideAuthTokenUseCaseProvider =
        DoubleCheck.provider(AuthModule_Companion_ProvideAuthTokenUseCaseFactory.create((Provider) appProvider));
    this.provideChuckInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideChuckInterceptorFactory.create((Provider) appProvider));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.create((Provider) appProvider));
    // Assigned before the token refresh client, which is the only place this interceptor is used.
    this.provideAuthLogoutInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideAuthLogoutInterceptorFactory.create(
                provideLegacyAuthStateUseCaseProvider, provideAuthTokenUseCaseProvider));
    // Start of the refresh chain: refresh client, then refresh Retrofit, then RefreshApi, then the
    // refresh use case. Each step needs the one before it, so the four assignments cannot be
    // reordered.
    this.provideTokenRefreshOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideTokenRefreshOkHttpClientFactory.create(
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider,
                provideAuthLogoutInterceptorProvider));
    this.provideTokenRefreshRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideTokenRefreshRetrofitFactory.create(
                provideTokenRefreshOkHttpClientProvider));
    this.provideRefreshApiProvider =
        DoubleCheck.provider(
            CommonModule_Companion_ProvideRefreshApiFactory.create(
                provideTokenRefreshRetrofitProvider));
    this.provideTokenRefreshUseCaseProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideTokenRefreshUseCaseFactory.create(
                provideAuthTokenUseCaseProvider, provideRefreshApiProvider));
    // The authenticator and the auth interceptor below both need the refresh use case from the
    // previous step. They share that one cached instance.
    this.provideTokenAuthenticatorProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideTokenAuthenticatorFactory.create(
                provideAuthTokenUseCaseProvider, provideTokenRefreshUseCaseProvider));
    this.authInterceptorProvider =
        DoubleCheck.provider(
            AuthInterceptor_Factory.create(
                provideAuthTokenUseCaseProvider, provideTokenRefreshUseCaseProvider));
    this.provideVellavikApiInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideVellavikApiInterceptorFactory.create(
                provideAuthPreferences$app_playLiveReleaseProvider));
    // The order-app client: App, authenticator, auth and API interceptors, Chuck and logging. Its
    // appProvider argument carries no raw cast, unlike the PIM and for-order clients.
    this.provideOrderAppAuthenticationOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideOrderAppAuthenticationOkHttpClientFactory.create(
                appProvider,
                provideTokenAuthenticatorProvider,
                authInterceptorProvider,
                provideVellavikApiInterceptorProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    // Has to follow the order-app client. CommonApi in turn has to follow this, and the common
    // auth use case has to follow both CommonApi and the preference manager.
    this.provideBasicRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideBasicRetrofitFactory.create(
                provideOrderAppAuthenticationOkHttpClientProvider));
    this.provideCommonApiProvider =
        DoubleCheck.provider(CommonModule_Companion_ProvideCommonApiFactory.create(provideBasicRetrofitProvider));
    this.preferenceManagerProvider =
        DoubleCheck.provider(StorageModule_Companion_ProvidePreferenceManagerFactory.create((Provider) appProvider));
    this.provideCommonAuthUseCaseProvider =
        DoubleCheck.provider(
            CommonModule_Companion_ProvideCommonAuthUseCaseFactory.create(
                provideCommonApiProvider, preferenceManagerProvider));
    // Needs only the auth preferences, Chuck and logging. It could sit anywhere after those three
    // without changing behavior.
    this.provideBasicAuthOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideBasicAuthOkHttpClientFactory.create(
                provideAuthPreferences$app_playLiveReleaseProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    this.provideVellavikClientCredentialsServiceProvider =
        DoubleCheck.provider(
            FirebaseModule_Companion_ProvideVellavikClientCredentialsServiceFactory.create(
                provideBasicAuthOkHttpClientProvider));
    // Must come before the Firebase token, account, assignments, my machines and shopping-list
    // remote services, all of which take this client.
    this.provideVellavikAuthOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideVellavikAuthOkHttpClientFactory.create(
                provideTokenAuthenticatorProvider,
                authInterceptorProvider,
                provideVellavikApiInterceptorProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    this.provideVellavikFirebaseTokenServiceProvider =
        DoubleCheck.provider(
            FirebaseModule_Companion_ProvideVellavikFirebaseTokenServiceFactory.create(
                provideVellavikAuthOkHttpClientProvider));
    this.provideFirebaseAuthServiceProvider =
        DoubleCheck.provider(FirebaseModule_Companion_ProvideFirebaseAuthServiceFactory.create());
    // Needs the token, legacy auth state, Firebase auth, Firebase token and auth preference
    // providers. All five are assigned above.
    this.provideSTS4AuthStateServiceProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideSTS4AuthStateServiceFactory.create(
                provideAuthTokenUseCaseProvider,
                provideLegacyAuthStateUseCaseProvider,
                provideFirebaseAuthServiceProvider,
                provideVellavikFirebaseTokenServiceProvider,
                provideAuthPreferences$app_playLiveReleaseProvider));
    // Nine inputs, including the STS4 auth state service assigned just before. Every later service
    // that takes the auth state service depends on this line running first.
    this.provideAuthStateServiceProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideAuthStateServiceFactory.create(
                provideLegacyAuthStateUseCaseProvider,
                provideCommonAuthUseCaseProvider,
                provideAuthPreferences$app_playLiveReleaseProvider,
                provideVellavikClientCredentialsServiceProvider,
                provideVellavikApiInterceptorProvider,
                provideVellavikFirebaseTokenServiceProvider,
                provideActivityAuthServiceProvider,
                provideFirebaseAuthServiceProvider,
                provideSTS4AuthStateServiceProvider));
    this.provideVellavikAccountServiceProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideVellavikAccountServiceFactory.create(
                provideVellavikAuthOkHttpClientProvider));
    // God needs the account service assigned just above, which in turn needs the API auth client.
    // This pins God after that client.
    this.provideGodProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideGodFactory.create(
                provideAuthPreferences$app_playLiveReleaseProvider,
                provideVellavikAccountServiceProvider));
    this.provideVellavikAssignmentsServiceProvider =
        DoubleCheck.provider(
            AssignmentsModule_Companion_ProvideVellavikAssignmentsServiceFactory.create(
                provideVellavikAuthOkHttpClientProvider));
    // Takes no inputs. It has to be assigned before either database that receives it: assignments
    // here and shopping list further down.
    this.provideSqlBriteProvider = DoubleCheck.provider(StorageModule_Companion_ProvideSqlBriteFactory.create());
    this.provideAssignmentsDatabaseProvider =
        DoubleCheck.provider(
            StorageModule_Companion_ProvideAssignmentsDatabaseFactory.create(
                (Provider) appProvider, provideSqlBriteProvider));
    this.provideAssignmentsStorageProvider =
        DoubleCheck.provider(
            AssignmentsModule_Companion_ProvideAssignmentsStorageFactory.create(
                provideAssignmentsDatabaseProvider));
    // The last step of the assignments chain: remote service, then database, then storage, then
    // this service. It also needs the auth state service and God from above.
    this.provideAssignmentsServiceProvider =
        DoubleCheck.provider(
            AssignmentsModule_Companion_ProvideAssignmentsServiceFactory.create(
                provideAuthStateServiceProvider,
                provideGodProvider,
                provideVellavikAssignmentsServiceProvider,
                provideAssignmentsStorageProvider));
    this.provideCrashlyticsTrackerProvider =
        DoubleCheck.provider(TrackingModule_Companion_ProvideCrashlyticsTrackerFactory.create((Provider) appProvider));
    this.provideDataProtectionPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideDataProtectionPreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    this.provideDealerLocalisationProvider =
        DoubleCheck.provider(DealerModule_Companion_ProvideDealerLocalisationFactory.create());
    this.provideDealerPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideDealerPreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    // The branch and services filters read only the dealer preferences. The country filter
    // additionally needs God.
    this.provideDealerByBranchesFilterProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvideDealerByBranchesFilterFactory.create(
                provideDealerPreferences$app_playLiveReleaseProvider));
    this.provideDealerByServicesFilterProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvideDealerByServicesFilterFactory.create(
                provideDealerPreferences$app_playLiveReleaseProvider));
    this.provideDealerByCountryFilterProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvideDealerByCountryFilterFactory.create(
                provideDealerPreferences$app_playLiveReleaseProvider, provideGodProvider));
    this.provideVellavikDealerServiceProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvideVellavikDealerServiceFactory.create(
                provideBasicRetrofitProvider));
    this.provideFirebaseSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_Companion_ProvideFirebaseSchedulerFactory.create());
    this.provideConversionSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_Companion_ProvideConversionSchedulerFactory.create());
    // Needs the country filter, the remote dealer service and both schedulers. For that reason the
    // two scheduler providers are assigned immediately above.
    this.provideDealerServiceProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvideDealerServiceFactory.create(
                provideDealerByCountryFilterProvider,
                provideAuthStateServiceProvider,
                provideVellavikDealerServiceProvider,
                provideFirebaseAuthServiceProvider,
                provideFirebaseSchedulerProvider,
                provideConversionSchedulerProvider));
    // Uses the Firebase scheduler but not the conversion scheduler.
    this.provideFirebaseDatabaseServiceProvider =
        DoubleCheck.provider(
            FirebaseModule_Companion_ProvideFirebaseDatabaseServiceFactory.create(
                provideFirebaseAuthServiceProvider, provideFirebaseSchedulerProvider));
    this.provideHtmlResourcesProvider =
        DoubleCheck.provider(LocalizationModule_Companion_ProvideHtmlResourcesFactory.create());
    this.provideVellavikMyMachinesServiceProvider =
        DoubleCheck.provider(
            MyMachinesModule_Companion_ProvideVellavikMyMachinesServiceFactory.create(
                provideVellavikAuthOkHttpClientProvider));
    // Assigned here because the my machines service below needs it; it reads only CommonApi.
    this.commonMachineUseCaseProvider =
        DoubleCheck.provider(CommonMachineUseCase_Factory.create(provideCommonApiProvider));
    // The cache is built before the PIM client, its only consumer.
    this.provideCacheProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideCacheFactory.create((Provider) appProvider));
    this.providePimOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvidePimOkHttpClientFactory.create(
                (Provider) appProvider,
                provideCacheProvider,
                provideTokenAuthenticatorProvider,
                authInterceptorProvider,
                provideVellavikApiInterceptorProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    this.provideVellavikPimServiceProvider =
        DoubleCheck.provider(
            PimModule_Companion_ProvideVellavikPimServiceFactory.create(
                providePimOkHttpClientProvider));
    // The PIM service has to exist before both the my machines service and the shopping-list
    // service, which each take it.
    this.providePimServiceProvider =
        DoubleCheck.provider(
            PimModule_Companion_ProvidePimServiceFactory.create(
                provideVellavikPimServiceProvider,
                provideAuthStateServiceProvider,
                provideGodProvider));
    this.provideBleDevicesProvider =
        DoubleCheck.provider(MyMachinesModule_Companion_ProvideBleDevicesFactory.create());
    // Needs the remote machines service, the machine use case, PIM, auth state, dealer, Firebase
    // auth, BLE devices, God and both schedulers. All of these are assigned above.
    this.provideMyMachinesServiceProvider =
        DoubleCheck.provider(
            MyMachinesModule_Companion_ProvideMyMachinesServiceFactory.create(
                provideVellavikMyMachinesServiceProvider,
                commonMachineUseCaseProvider,
                providePimServiceProvider,
                provideAuthStateServiceProvider,
                provideDealerServiceProvider,
                provideFirebaseAuthServiceProvider,
                provideBleDevicesProvider,
                provideGodProvider,
                provideFirebaseSchedulerProvider,
                provideConversionSchedulerProvider));
    // The plain-auth client is built before the EAN search service. It is also read again at
    // injection time by the Glide module.
    this.providePlainAuthOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvidePlainAuthOkHttpClientFactory.create(
                provideTokenAuthenticatorProvider,
                authInterceptorProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    this.provideEanSearchServiceProvider =
        DoubleCheck.provider(
            MyProductsModule_Companion_ProvideEanSearchServiceFactory.create(
                providePlainAuthOkHttpClientProvider));
    // Combines the EAN search service, God and both schedulers.
    this.provideMyProductsServiceProvider =
        DoubleCheck.provider(
            MyProductsModule_Companion_ProvideMyProductsServiceFactory.create(
                provideEanSearchServiceProvider,
                provideGodProvider,
                provideFirebaseSchedulerProvider,
                provideConversionSchedulerProvider));
    this.provideOnboardingPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideOnboardingPreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    this.provideOrderPreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideOrderPreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    // The for-order client has the same six inputs as the order-app client, with the App passed
    // through a raw cast. Only the remote order service uses it.
    this.provideForOrderAuthOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideForOrderAuthOkHttpClientFactory.create(
                (Provider) appProvider,
                provideTokenAuthenticatorProvider,
                authInterceptorProvider,
                provideVellavikApiInterceptorProvider,
                provideChuckInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    this.provideVellavikOrderServiceProvider =
        DoubleCheck.provider(
            OrderModule_Companion_ProvideVellavikOrderServiceFactory.create(
                provideForOrderAuthOkHttpClientProvider));
    // Combines the order preferences, auth state, God and the remote order service.
    this.provideOrderServiceProvider =
        DoubleCheck.provider(
            OrderModule_Companion_ProvideOrderServiceFactory.create(
                provideOrderPreferences$app_playLiveReleaseProvider,
                provideAuthStateServiceProvider,
                provideGodProvider,
                provideVellavikOrderServiceProvider));
    // Secrets are built before the places service, the only binding that reads them.
    this.provideSecretsProvider = DoubleCheck.provider(AppModule_Companion_ProvideSecretsFactory.create((Provider) appProvider));
    this.providePlacesServiceProvider =
        DoubleCheck.provider(
            DealerModule_Companion_ProvidePlacesServiceFactory.create((Provider) appProvider, provideSecretsProvider));
    // Reads the analysis preferences and both schedulers.
    this.provideProfileServiceProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideProfileServiceFactory.create(
                provideAnalysisPreferences$app_playLiveReleaseProvider,
                provideFirebaseSchedulerProvider,
                provideConversionSchedulerProvider));
    this.provideZenvotoCredentialsProvider =
        DoubleCheck.provider(
            PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory.create((Provider) appProvider));
    // This secure PreferenceManager is separate from preferenceManagerProvider. Only the common
    // profile use case on the next line receives it.
    this.provideSecurePreferenceManagerProvider =
        DoubleCheck.provider(StorageModule_Companion_ProvideSecurePreferenceManagerFactory.create((Provider) appProvider));
    this.commonProfileUseCaseProvider =
        DoubleCheck.provider(
            CommonProfileUseCase_Factory.create(
                provideCommonApiProvider, provideSecurePreferenceManagerProvider));
    this.providePushNotificationClickControllerProvider =
        DoubleCheck.provider(
            PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory.create());
    // The push notification controller needs the click controller, the Zenvoto credentials map,
    // the profile and auth use cases, God and the account service. All of them are assigned above.
    this.providePushNotificationControllerProvider =
        DoubleCheck.provider(
            PushNotificationsModule_Companion_ProvidePushNotificationControllerFactory.create(
                provideVellavikAccountServiceProvider,
                provideZenvotoCredentialsProvider,
                provideGodProvider,
                commonProfileUseCaseProvider,
                provideCommonAuthUseCaseProvider,
                providePushNotificationClickControllerProvider));
    // App config needs the auth preferences and God. It must precede the web page use case, the
    // app update use case and every subcomponent that reads it.
    this.provideAppConfigProvider =
        DoubleCheck.provider(
            ForCommonModule_Companion_ProvideAppConfigProviderFactory.create(
                provideAuthPreferences$app_playLiveReleaseProvider, provideGodProvider));
    this.commonWebPageUseCaseProvider =
        DoubleCheck.provider(
            CommonWebPageUseCase_Factory.create(
                provideCommonApiProvider, provideAppConfigProvider));
    this.provideVellavikShoppingListServiceProvider =
        DoubleCheck.provider(
            ShoppingListModule_Companion_ProvideVellavikShoppingListServiceFactory.create(
                provideVellavikAuthOkHttpClientProvider));
    // The shopping-list database reuses the cached SqlBrite. Storage has to follow the database,
    // and the shopping-list service has to follow storage, the remote service and PIM.
    this.provideShoppingListDatabaseProvider =
        DoubleCheck.provider(
            StorageModule_Companion_ProvideShoppingListDatabaseFactory.create(
                (Provider) appProvider, provideSqlBriteProvider));
    this.provideShoppingListStorageProvider =
        DoubleCheck.provider(
            ShoppingListModule_Companion_ProvideShoppingListStorageFactory.create(
                provideShoppingListDatabaseProvider));
    this.provideShoppingListServiceProvider =
        DoubleCheck.provider(
            ShoppingListModule_Companion_ProvideShoppingListServiceFactory.create(
                provideAuthStateServiceProvider,
                providePimServiceProvider,
                provideVellavikShoppingListServiceProvider,
                provideShoppingListStorageProvider));
    this.provideUrlServiceProvider =
        DoubleCheck.provider(
            AuthModule_Companion_ProvideUrlServiceFactory.create((Provider) appProvider, provideGodProvider));
    // The raw connectivity provider has to be assigned before the Rx wrapper that takes it.
    this.provideConnectivityStatusProvider =
        DoubleCheck.provider(NetworkModule_Companion_ProvideConnectivityStatusProviderFactory.create((Provider) appProvider));
    this.provideRxConnectivityStatusProvider =
        DoubleCheck.provider(
            NetworkModule_Companion_ProvideRxConnectivityStatusProviderFactory.create(
                provideConnectivityStatusProvider));
    this.provideProcessLifetimePreferences$app_playLiveReleaseProvider =
        DoubleCheck.provider(
            PreferencesModule_Companion_ProvideProcessLifetimePreferences$app_playLiveReleaseFactory.create(
                (Provider) appProvider));
    this.provideAppUpdateUseCaseProvider =
        DoubleCheck.provider(
            CommonModule_Companion_ProvideAppUpdateUseCaseFactory.create(
                provideCommonApiProvider, provideAppConfigProvider));
    // Assets and locale resources have to exist before CommonStrings; locale resources in turn
    // need the resources change observer assigned just above them.
    this.provideAppUpdateAssetsProvider =
        DoubleCheck.provider(AssetForCommonModule_ProvideAppUpdateAssetsFactory.create());
    this.provideResourcesChangeObserverProvider =
        DoubleCheck.provider(AppModule_Companion_ProvideResourcesChangeObserverFactory.create());
    this.provideLocaleResourcesProvider =
        DoubleCheck.provider(
            AppModule_Companion_ProvideLocaleResourcesFactory.create(
                (Provider) appProvider, provideResourcesChangeObserverProvider));
    this.commonStringsProvider =
        DoubleCheck.provider(
            CommonStrings_Factory.create(
                provideAppUpdateAssetsProvider, provideLocaleResourcesProvider));
    this.provideComputationSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_Companion_ProvideComputationSchedulerFactory.create());
    // Built through EmailValidationUseCase_Factory and cached app-wide. The registration, login
    // and forgot-password subcomponents therefore share one instance.
    this.emailValidationUseCaseProvider =
        DoubleCheck.provider(EmailValidationUseCase_Factory.create(provideCommonApiProvider));
    this.provideLoginCompletionListenerProvider =
        DoubleCheck.provider(
            ForCommonModule_Companion_ProvideLoginCompletionListenerFactory.create((Provider) appProvider));
    this.provideResetPasswordCompletionIntentProvider =
        DoubleCheck.provider(
            ForCommonModule_Companion_ProvideResetPasswordCompletionIntentProviderFactory.create(
                (Provider) appProvider));
    // The IO scheduler is assigned here and the main scheduler in initialize2. The product model
    // presenter reads both only when an activity is injected, by which time construction has
    // finished.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_Companion_ProvideIoSchedulerFactory.create());
  }

  /**
   * Assigns only the main scheduler. The constructor calls it after initialize, and nothing in
   * initialize reads that field.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final App appArg) {
    this.provideMainSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_Companion_ProvideMainSchedulerFactory.create());
  }

  /**
   * Builds the app-level table from activity class to subcomponent factory provider. It is rebuilt
   * on every call, and each call to getDispatchingAndroidInjectorOfObject makes one.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The size hint 7 matches the seven activity entries. A class missing from this table has no
    // factory, so the dispatching injector cannot inject it.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7)
        .put(
            AppUpdateActivity.class,
            (Provider) appUpdateActivitySubcomponentFactoryProvider)
        .put(
            CommonLoginActivity.class,
            (Provider) commonLoginActivitySubcomponentFactoryProvider)
        .put(
            CommonForgotPasswordActivity.class,
            (Provider) commonForgotPasswordActivitySubcomponentFactoryProvider)
        .put(
            CommonRegistrationActivity.class,
            (Provider) commonRegistrationActivitySubcomponentFactoryProvider)
        .put(
            CommonInformationPageActivity.class,
            (Provider) commonInformationPageActivitySubcomponentFactoryProvider)
        .put(
            LoginCompletionActivity.class,
            (Provider) loginCompletionActivitySubcomponentFactoryProvider)
        .put(
            ProductModelActivity.class,
            (Provider) productModelActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new dispatching injector over a fresh copy of the class table. The string-keyed map
   * is empty, so lookups go by class alone.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Returns the same App it receives, after its injector field has been set.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Both fields are read from cached providers, so every injected Glide module shares one client
   * and one auth preferences object with the rest of the component.
   */
  private COAGlideModule injectCOAGlideModule(COAGlideModule instance) {
    COAGlideModule_MembersInjector.injectClient(instance, providePlainAuthOkHttpClientProvider.get());
    COAGlideModule_MembersInjector.injectAuthPreferences(instance, provideAuthPreferences$app_playLiveReleaseProvider.get());
    return instance;
  }

  /**
   * This getter and the ones below each call get() on a cached provider, so repeated calls on one
   * component return the same instance. The first call to a getter may also build that object's
   * whole dependency chain.
   */
  @Override
  public ActivityAuthServiceProvider getActivityAuthServiceProvider() {
    return provideActivityAuthServiceProvider.get();
  }

  @Override
  public AnalysisPreferences getAnalysisPreferences() {
    return provideAnalysisPreferences$app_playLiveReleaseProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return provideAnalyticsTrackerProvider.get();
  }

  /**
   * The first call builds the assignments remote service, database, storage, auth state service
   * and God if they do not exist yet.
   */
  @Override
  public AssignmentsService getAssignmentsService() {
    return provideAssignmentsServiceProvider.get();
  }

  @Override
  public AuthPreferences getAuthPreferences() {
    return provideAuthPreferences$app_playLiveReleaseProvider.get();
  }

  @Override
  public AuthStateService getAuthStateService() {
    return provideAuthStateServiceProvider.get();
  }

  /**
   * Returns the single God instance that is also handed to the dealer, PIM, machines, products,
   * order, push, app config and URL bindings.
   */
  @Override
  public God getGod() {
    return provideGodProvider.get();
  }

  @Override
  public CrashTracker getCrashTracker() {
    return provideCrashlyticsTrackerProvider.get();
  }

  @Override
  public DataProtectionPreferences getDataProtectionPreferences() {
    return provideDataProtectionPreferences$app_playLiveReleaseProvider.get();
  }

  /**
   * Returns the dealer localisation, which takes no inputs and has no other consumer in this
   * component.
   */
  @Override
  public DealerLocalisation getDealerLocatisation() {
    return provideDealerLocalisationProvider.get();
  }

  @Override
  public DealerFilterByBranchesUseCase getDealerByBranchesFilter() {
    return provideDealerByBranchesFilterProvider.get();
  }

  @Override
  public DealerFilterByServicesUseCase getDealerByServicesFilter() {
    return provideDealerByServicesFilterProvider.get();
  }

  @Override
  public DealerFilterByCountryUseCase getDealerByCountryFilter() {
    return provideDealerByCountryFilterProvider.get();
  }

  /**
   * Returns the same dealer service instance that the my machines service and the login completion
   * view model receive.
   */
  @Override
  public DealerService getDealerService() {
    return provideDealerServiceProvider.get();
  }

  @Override
  public FirebaseAuthService getFirebaseAuthService() {
    return provideFirebaseAuthServiceProvider.get();
  }

  @Override
  public FirebaseDatabaseService getFirebaseDatabaseService() {
    return provideFirebaseDatabaseServiceProvider.get();
  }

  @Override
  public HtmlResources getHtmlResources() {
    return provideHtmlResourcesProvider.get();
  }

  /**
   * A first call here can build much of the graph, because this service has ten inputs, including
   * PIM, the dealer service and the auth state service.
   */
  @Override
  public MyMachinesService getMyMachinesService() {
    return provideMyMachinesServiceProvider.get();
  }

  @Override
  public MyProductsService getMyProductsService() {
    return provideMyProductsServiceProvider.get();
  }

  @Override
  public OnboardingPreferences getOnboardingPreferences() {
    return provideOnboardingPreferences$app_playLiveReleaseProvider.get();
  }

  @Override
  public OrderService getOrderService() {
    return provideOrderServiceProvider.get();
  }

  @Override
  public PimService getPimService() {
    return providePimServiceProvider.get();
  }

  @Override
  public PlacesService getPlacesService() {
    return providePlacesServiceProvider.get();
  }

  @Override
  public ProfileService getProfileService() {
    return provideProfileServiceProvider.get();
  }

  /**
   * Returns the controller built from the account service, credentials map, God, profile and auth
   * use cases, and the click controller.
   */
  @Override
  public PushNotificationController getPushNotificationController() {
    return providePushNotificationControllerProvider.get();
  }

  @Override
  public CommonAuthUseCase getCommonAuthUseCase() {
    return provideCommonAuthUseCaseProvider.get();
  }

  @Override
  public AuthTokenUseCase getAuthTokenUseCase() {
    return provideAuthTokenUseCaseProvider.get();
  }

  /**
   * Returns the web page use case built from CommonApi and the app config provider.
   */
  @Override
  public CommonWebPageUseCase getWebPageUseCase() {
    return commonWebPageUseCaseProvider.get();
  }

  /**
   * Returns the same click controller instance that was passed into the push notification
   * controller.
   */
  @Override
  public PushNotificationClickController getPushNotificationBrowserController() {
    return providePushNotificationClickControllerProvider.get();
  }

  @Override
  public ShoppingListService getShoppingListService() {
    return provideShoppingListServiceProvider.get();
  }

  @Override
  public UrlService getUrlService() {
    return provideUrlServiceProvider.get();
  }

  /**
   * Returns the Rx wrapper; the underlying connectivity status provider is not exposed.
   */
  @Override
  public RxConnectivityStatusProvider getConnectivityStatusProvider() {
    return provideRxConnectivityStatusProvider.get();
  }

  @Override
  public ProcessLifeTimePreferences getProcessLifetimePreferences() {
    return provideProcessLifetimePreferences$app_playLiveReleaseProvider.get();
  }

  @Override
  public AppUpdateUseCase getAppUpdateUseCase() {
    return provideAppUpdateUseCaseProvider.get();
  }

  /**
   * Returns the one CommonStrings instance that the activity and fragment injectors also receive.
   */
  @Override
  public CommonStrings getCommonStrings() {
    return commonStringsProvider.get();
  }

  /**
   * Used by factory(). It rejects a null App before constructing the component, so a null argument
   * fails here instead of inside a later factory.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(App application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Each create call builds a new subcomponent for one activity instance. The factory itself holds
   * no state.
   */
  private final class ProductModelActivitySubcomponentFactory
      implements ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent create(ProductModelActivity productModelActivity) {
      Preconditions.checkNotNull(productModelActivity);
      return new ProductModelActivitySubcomponentImpl(productModelActivity);
    }
  }

  /**
   * Builds a new subcomponent per LoginCompletionActivity. A null activity is rejected before
   * construction.
   */
  private final class LoginCompletionActivitySubcomponentFactory
      implements ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent create(LoginCompletionActivity loginCompletionActivity) {
      Preconditions.checkNotNull(loginCompletionActivity);
      return new LoginCompletionActivitySubcomponentImpl(loginCompletionActivity);
    }
  }

  /**
   * Builds a new registration subcomponent per activity. Its activity-scoped state use case
   * therefore starts fresh each time.
   */
  private final class CommonRegistrationActivitySubcomponentFactory
      implements CommonActivityModule_BindCommonRegistrationActivity.CommonRegistrationActivitySubcomponent.Factory {
    @Override
    public CommonActivityModule_BindCommonRegistrationActivity.CommonRegistrationActivitySubcomponent create(
        CommonRegistrationActivity commonRegistrationActivity) {
      Preconditions.checkNotNull(commonRegistrationActivity);
      return new CommonRegistrationActivitySubcomponentImpl(commonRegistrationActivity);
    }
  }

  /**
   * Builds a new information page subcomponent per activity instance.
   */
  private final class CommonInformationPageActivitySubcomponentFactory
      implements CommonActivityModule_BindCommonInformationPageActivity.CommonInformationPageActivitySubcomponent.Factory {
    @Override
    public CommonActivityModule_BindCommonInformationPageActivity.CommonInformationPageActivitySubcomponent create(
        CommonInformationPageActivity commonInformationPageActivity) {
      Preconditions.checkNotNull(commonInformationPageActivity);
      return new CommonInformationPageActivitySubcomponentImpl(commonInformationPageActivity);
    }
  }

  /**
   * Holds the activity and a cached URL argument for one activity instance. It is built per
   * injection by its factory.
   */
  private final class ProductModelActivitySubcomponentImpl
      implements ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent {
    /**
     * Wraps the activity passed to the subcomponent factory, so get() returns that same object.
     */
    private Provider<ProductModelActivity> productModelActivityProvider;

    /**
     * The raw cast makes the activity itself serve as the URL argument. get() is cast to
     * ArgumentProvider<String> when the presenter is built, so the activity type must implement
     * it, or a ClassCastException follows.
     */
    private Provider<ArgumentProvider<String>> bindUrlProvider;

    private ProductModelActivitySubcomponentImpl(ProductModelActivity productModelActivityArg) {
      initialize(productModelActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductModelActivity productModelActivityArg) {
      this.productModelActivityProvider = InstanceFactory.create(productModelActivityArg);
      // The activity itself supplies the URL argument.
      this.bindUrlProvider =
          DoubleCheck.provider((Provider) productModelActivityProvider);
    }

    @Override
    public void inject(ProductModelActivity productModelActivity) {
      injectProductModelActivity(productModelActivity);
    }

    /**
     * Builds a new presenter on each call. The URL argument comes from this activity, and the
     * services and the IO and main schedulers come from the app-wide cached providers.
     */
    private ProductModelPresenter getProductModelPresenter() {
      return new ProductModelPresenter(
          bindUrlProvider.get(),
          providePimServiceProvider.get(),
          provideShoppingListServiceProvider.get(),
          provideUrlServiceProvider.get(),
          provideGodProvider.get(),
          provideAuthStateServiceProvider.get(),
          provideIoSchedulerProvider.get(),
          provideMainSchedulerProvider.get());
    }

    /**
     * The first step installs the app-level dispatching injector with seven entries, since this
     * subcomponent defines no fragments. The second step stores the presenter made for this
     * activity instance.
     */
    private ProductModelActivity injectProductModelActivity(ProductModelActivity instance) {
      ProductModelActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      ProductModelActivity_MembersInjector.injectInjectedPresenter(
          instance, getProductModelPresenter());
      return instance;
    }
  }

  /**
   * Provides only a view model factory for LoginCompletionActivity. It has no fragment table of
   * its own.
   */
  private final class LoginCompletionActivitySubcomponentImpl
      implements ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent {
    private Provider<LoginCompletionViewModel> loginCompletionViewModelProvider;

    private LoginCompletionActivitySubcomponentImpl(
        LoginCompletionActivity loginCompletionActivityArg) {
      initialize(loginCompletionActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginCompletionActivity loginCompletionActivityArg) {
      // Not cached: each get() builds a new view model from thirteen app-wide providers. Any reuse
      // of the instance is up to whoever uses the ViewModelFactory.
      this.loginCompletionViewModelProvider =
          LoginCompletionViewModel_Factory.create(
              provideGodProvider,
              commonProfileUseCaseProvider,
              provideSTS4AuthStateServiceProvider,
              provideFirebaseAuthServiceProvider,
              provideFirebaseDatabaseServiceProvider,
              provideMyMachinesServiceProvider,
              provideMyProductsServiceProvider,
              provideShoppingListServiceProvider,
              provideProfileServiceProvider,
              provideDealerServiceProvider,
              providePushNotificationControllerProvider,
              provideCrashlyticsTrackerProvider,
              provideAuthTokenUseCaseProvider);
    }

    /**
     * A single-entry map, so the ViewModelFactory for this activity knows only
     * LoginCompletionViewModel.
     */
    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfBaseViewModel() {
      return Collections
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
              LoginCompletionViewModel.class, (Provider) loginCompletionViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @Override
    public void inject(LoginCompletionActivity loginCompletionActivity) {
      injectLoginCompletionActivity(loginCompletionActivity);
    }

    /**
     * The android injector comes from the enclosing component, so any fragments hosted here can be
     * injected only if their classes are in the app-level table.
     */
    private LoginCompletionActivity injectLoginCompletionActivity(
        LoginCompletionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CommonViewModelActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Gives the information page activity one view model plus strings and locale resources.
   */
  private final class CommonInformationPageActivitySubcomponentImpl
      implements CommonActivityModule_BindCommonInformationPageActivity.CommonInformationPageActivitySubcomponent {
    private Provider<CommonInformationPageViewModel> commonInformationPageViewModelProvider;

    private CommonInformationPageActivitySubcomponentImpl(
        CommonInformationPageActivity commonInformationPageActivityArg) {
      initialize(commonInformationPageActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CommonInformationPageActivity commonInformationPageActivityArg) {
      // Uncached, built from the app config provider alone.
      this.commonInformationPageViewModelProvider =
          CommonInformationPageViewModel_Factory.create(provideAppConfigProvider);
    }

    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfBaseViewModel() {
      return Collections
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
              CommonInformationPageViewModel.class,
              (Provider) commonInformationPageViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @Override
    public void inject(CommonInformationPageActivity commonInformationPageActivity) {
      injectCommonInformationPageActivity(commonInformationPageActivity);
    }

    /**
     * Four fields in order: the app-level android injector, a single-entry view model factory, the
     * shared CommonStrings and the shared locale resources.
     */
    private CommonInformationPageActivity injectCommonInformationPageActivity(
        CommonInformationPageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CommonViewModelActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      CommonInformationPageActivity_MembersInjector.injectStrings(instance, commonStringsProvider.get());
      CommonInformationPageActivity_MembersInjector.injectLocaleResources(
          instance, provideLocaleResourcesProvider.get());
      return instance;
    }
  }

  /**
   * Registration subcomponent. Its fields live as long as this object, so the state use case and
   * the activity view model provider are shared by all nine registration fragment subcomponents
   * created from it.
   */
  private final class CommonRegistrationActivitySubcomponentImpl
      implements CommonActivityModule_BindCommonRegistrationActivity.CommonRegistrationActivitySubcomponent {
    private Provider<CommonRegistrationActivityModule_BindRegistrationEmailFragment.RegistrationEmailFragmentSubcomponent.Factory>
        registrationEmailFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationPasswordFragment.RegistrationPasswordFragmentSubcomponent.Factory>
        registrationPasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent.Factory>
        registrationTitleFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationFirstNameFragment.RegistrationFirstNameFragmentSubcomponent.Factory>
        registrationFirstNameFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationLastNameFragment.RegistrationLastNameFragmentSubcomponent.Factory>
        registrationLastNameFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment.RegistrationCustomerTypeFragmentSubcomponent.Factory>
        registrationCustomerTypeFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment.RegistrationCompanyNameFragmentSubcomponent.Factory>
        registrationCompanyNameFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment.RegistrationInformationServiceFragmentSubcomponent.Factory>
        registrationInformationServiceFragmentSubcomponentFactoryProvider;

    private Provider<CommonRegistrationActivityModule_BindRegistrationOverviewFragment.RegistrationOverviewFragmentSubcomponent.Factory>
        registrationOverviewFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the registration activity; the next field reuses it as the locale argument.
     */
    private Provider<CommonRegistrationActivity> commonRegistrationActivityProvider;

    private Provider<ArgumentProvider<String>> bindLocaleArgumentProvider;

    /**
     * Cached per subcomponent, so the registration activity view model and every registration
     * fragment view model work on one state object per activity instance.
     */
    private Provider<CommonRegistrationStateUseCase> commonRegistrationStateUseCaseProvider;

    /**
     * Not cached: each registration view model built gets its own RegisterUseCase over the
     * app-wide CommonApi.
     */
    private Provider<RegisterUseCase> registerUseCaseProvider;

    /**
     * Not cached. Each fragment's view model map points to this same provider, so fragments can
     * ask for the activity's view model type; each get() builds a new instance.
     */
    private Provider<CommonRegistrationViewModel> commonRegistrationViewModelProvider;

    private CommonRegistrationActivitySubcomponentImpl(
        CommonRegistrationActivity commonRegistrationActivityArg) {
      initialize(commonRegistrationActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommonRegistrationActivity commonRegistrationActivityArg) {
      // Nine fragment factory providers follow. Like the activity ones, each get() returns a new,
      // stateless factory.
      this.registrationEmailFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationEmailFragment.RegistrationEmailFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationEmailFragment
                    .RegistrationEmailFragmentSubcomponent.Factory
                get() {
              return new RegistrationEmailFragmentSubcomponentFactory();
            }
          };
      this.registrationPasswordFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationPasswordFragment.RegistrationPasswordFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationPasswordFragment
                    .RegistrationPasswordFragmentSubcomponent.Factory
                get() {
              return new RegistrationPasswordFragmentSubcomponentFactory();
            }
          };
      this.registrationTitleFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent.Factory
                get() {
              return new RegistrationTitleFragmentSubcomponentFactory();
            }
          };
      this.registrationFirstNameFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationFirstNameFragment.RegistrationFirstNameFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationFirstNameFragment
                    .RegistrationFirstNameFragmentSubcomponent.Factory
                get() {
              return new RegistrationFirstNameFragmentSubcomponentFactory();
            }
          };
      this.registrationLastNameFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationLastNameFragment.RegistrationLastNameFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationLastNameFragment
                    .RegistrationLastNameFragmentSubcomponent.Factory
                get() {
              return new RegistrationLastNameFragmentSubcomponentFactory();
            }
          };
      this.registrationCustomerTypeFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment.RegistrationCustomerTypeFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment
                    .RegistrationCustomerTypeFragmentSubcomponent.Factory
                get() {
              return new RegistrationCustomerTypeFragmentSubcomponentFactory();
            }
          };
      this.registrationCompanyNameFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment.RegistrationCompanyNameFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment
                    .RegistrationCompanyNameFragmentSubcomponent.Factory
                get() {
              return new RegistrationCompanyNameFragmentSubcomponentFactory();
            }
          };
      this.registrationInformationServiceFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment.RegistrationInformationServiceFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment
                    .RegistrationInformationServiceFragmentSubcomponent.Factory
                get() {
              return new RegistrationInformationServiceFragmentSubcomponentFactory();
            }
          };
      this.registrationOverviewFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonRegistrationActivityModule_BindRegistrationOverviewFragment.RegistrationOverviewFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonRegistrationActivityModule_BindRegistrationOverviewFragment
                    .RegistrationOverviewFragmentSubcomponent.Factory
                get() {
              return new RegistrationOverviewFragmentSubcomponentFactory();
            }
          };
      this.commonRegistrationActivityProvider = InstanceFactory.create(commonRegistrationActivityArg);
      // The activity itself supplies the locale argument.
      this.bindLocaleArgumentProvider =
          DoubleCheck.provider((Provider) commonRegistrationActivityProvider);
      // Assigned before the view model provider and before any fragment subcomponent reads it,
      // because both capture it.
      this.commonRegistrationStateUseCaseProvider =
          DoubleCheck.provider(CommonRegistrationStateUseCase_Factory.create());
      this.registerUseCaseProvider =
          RegisterUseCase_Factory.create(provideCommonApiProvider);
      this.commonRegistrationViewModelProvider =
          CommonRegistrationViewModel_Factory.create(
              provideAppConfigProvider,
              bindLocaleArgumentProvider,
              commonRegistrationStateUseCaseProvider,
              emailValidationUseCaseProvider,
              registerUseCaseProvider);
    }

    /**
     * Combines the seven app-level activity entries with the nine registration fragment entries: 7
     * + 9 = 16, the size hint passed to newMapBuilder.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16)
          .put(
              AppUpdateActivity.class,
              (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              CommonLoginActivity.class,
              (Provider) commonLoginActivitySubcomponentFactoryProvider)
          .put(
              CommonForgotPasswordActivity.class,
              (Provider) commonForgotPasswordActivitySubcomponentFactoryProvider)
          .put(
              CommonRegistrationActivity.class,
              (Provider) commonRegistrationActivitySubcomponentFactoryProvider)
          .put(
              CommonInformationPageActivity.class,
              (Provider) commonInformationPageActivitySubcomponentFactoryProvider)
          .put(
              LoginCompletionActivity.class,
              (Provider) loginCompletionActivitySubcomponentFactoryProvider)
          .put(
              ProductModelActivity.class,
              (Provider) productModelActivitySubcomponentFactoryProvider)
          .put(RegistrationEmailFragment.class, (Provider) registrationEmailFragmentSubcomponentFactoryProvider)
          .put(RegistrationPasswordFragment.class, (Provider) registrationPasswordFragmentSubcomponentFactoryProvider)
          .put(RegistrationTitleFragment.class, (Provider) registrationTitleFragmentSubcomponentFactoryProvider)
          .put(RegistrationFirstNameFragment.class, (Provider) registrationFirstNameFragmentSubcomponentFactoryProvider)
          .put(RegistrationLastNameFragment.class, (Provider) registrationLastNameFragmentSubcomponentFactoryProvider)
          .put(RegistrationCustomerTypeFragment.class, (Provider) registrationCustomerTypeFragmentSubcomponentFactoryProvider)
          .put(RegistrationCompanyNameFragment.class, (Provider) registrationCompanyNameFragmentSubcomponentFactoryProvider)
          .put(RegistrationInformationServiceFragment.class, (Provider) registrationInformationServiceFragmentSubcomponentFactoryProvider)
          .put(RegistrationOverviewFragment.class, (Provider) registrationOverviewFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Fragments nested in this subcomponent call this method too, through inner-class access. They
     * therefore resolve against the 16-entry table, not the app-level one.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The activity's factory maps only CommonRegistrationViewModel. Fragment factories below add
     * their own type alongside it.
     */
    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfBaseViewModel() {
      return Collections
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
              CommonRegistrationViewModel.class, (Provider) commonRegistrationViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @Override
    public void inject(CommonRegistrationActivity commonRegistrationActivity) {
      injectCommonRegistrationActivity(commonRegistrationActivity);
    }

    /**
     * Injects the 16-entry dispatching injector so the activity can inject its registration
     * fragments, then the view model factory and strings.
     */
    private CommonRegistrationActivity injectCommonRegistrationActivity(
        CommonRegistrationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CommonViewModelActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      CommonRegistrationActivity_MembersInjector.injectStrings(instance, commonStringsProvider.get());
      return instance;
    }

    /**
     * Each of the nine fragment factories that follow rejects a null fragment and returns a new
     * subcomponent. All of them are inner classes, so their products can read this activity
     * subcomponent's fields.
     */
    private final class RegistrationEmailFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationEmailFragment.RegistrationEmailFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationEmailFragment.RegistrationEmailFragmentSubcomponent create(
          RegistrationEmailFragment registrationEmailFragment) {
        Preconditions.checkNotNull(registrationEmailFragment);
        return new RegistrationEmailFragmentSubcomponentImpl(registrationEmailFragment);
      }
    }

    private final class RegistrationPasswordFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationPasswordFragment.RegistrationPasswordFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationPasswordFragment.RegistrationPasswordFragmentSubcomponent create(
          RegistrationPasswordFragment registrationPasswordFragment) {
        Preconditions.checkNotNull(registrationPasswordFragment);
        return new RegistrationPasswordFragmentSubcomponentImpl(registrationPasswordFragment);
      }
    }

    private final class RegistrationTitleFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent create(
          RegistrationTitleFragment registrationTitleFragment) {
        Preconditions.checkNotNull(registrationTitleFragment);
        return new RegistrationTitleFragmentSubcomponentImpl(registrationTitleFragment);
      }
    }

    private final class RegistrationFirstNameFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationFirstNameFragment.RegistrationFirstNameFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationFirstNameFragment.RegistrationFirstNameFragmentSubcomponent create(
          RegistrationFirstNameFragment registrationFirstNameFragment) {
        Preconditions.checkNotNull(registrationFirstNameFragment);
        return new RegistrationFirstNameFragmentSubcomponentImpl(registrationFirstNameFragment);
      }
    }

    private final class RegistrationLastNameFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationLastNameFragment.RegistrationLastNameFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationLastNameFragment.RegistrationLastNameFragmentSubcomponent create(
          RegistrationLastNameFragment registrationLastNameFragment) {
        Preconditions.checkNotNull(registrationLastNameFragment);
        return new RegistrationLastNameFragmentSubcomponentImpl(registrationLastNameFragment);
      }
    }

    private final class RegistrationCustomerTypeFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment.RegistrationCustomerTypeFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment.RegistrationCustomerTypeFragmentSubcomponent create(
          RegistrationCustomerTypeFragment registrationCustomerTypeFragment) {
        Preconditions.checkNotNull(registrationCustomerTypeFragment);
        return new RegistrationCustomerTypeFragmentSubcomponentImpl(
            registrationCustomerTypeFragment);
      }
    }

    private final class RegistrationCompanyNameFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment.RegistrationCompanyNameFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment.RegistrationCompanyNameFragmentSubcomponent create(
          RegistrationCompanyNameFragment registrationCompanyNameFragment) {
        Preconditions.checkNotNull(registrationCompanyNameFragment);
        return new RegistrationCompanyNameFragmentSubcomponentImpl(registrationCompanyNameFragment);
      }
    }

    private final class RegistrationInformationServiceFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment.RegistrationInformationServiceFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment.RegistrationInformationServiceFragmentSubcomponent create(
          RegistrationInformationServiceFragment registrationInformationServiceFragment) {
        Preconditions.checkNotNull(registrationInformationServiceFragment);
        return new RegistrationInformationServiceFragmentSubcomponentImpl(
            registrationInformationServiceFragment);
      }
    }

    private final class RegistrationOverviewFragmentSubcomponentFactory
        implements CommonRegistrationActivityModule_BindRegistrationOverviewFragment.RegistrationOverviewFragmentSubcomponent.Factory {
      @Override
      public CommonRegistrationActivityModule_BindRegistrationOverviewFragment.RegistrationOverviewFragmentSubcomponent create(
          RegistrationOverviewFragment registrationOverviewFragment) {
        Preconditions.checkNotNull(registrationOverviewFragment);
        return new RegistrationOverviewFragmentSubcomponentImpl(registrationOverviewFragment);
      }
    }

    /**
     * Fragment subcomponent for the email step. It adds only its own uncached view model provider.
     */
    private final class RegistrationEmailFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationEmailFragment.RegistrationEmailFragmentSubcomponent {
      private Provider<RegistrationEmailViewModel> registrationEmailViewModelProvider;

      private RegistrationEmailFragmentSubcomponentImpl(
          RegistrationEmailFragment registrationEmailFragmentArg) {
        initialize(registrationEmailFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationEmailFragment registrationEmailFragmentArg) {
        // Uses the activity-scoped state use case, so input from this step is visible to the other
        // registration view models of the same activity.
        this.registrationEmailViewModelProvider =
            RegistrationEmailViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      /**
       * Two entries: the activity view model and this fragment's own. The raw (Class) cast lets
       * the fragment view model class fit the declared key type.
       */
      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationEmailViewModel.class,
                (Provider) registrationEmailViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationEmailFragment registrationEmailFragment) {
        injectRegistrationEmailFragment(registrationEmailFragment);
      }

      /**
       * The android injector here is the activity's 16-entry one, not the app-level table.
       */
      private RegistrationEmailFragment injectRegistrationEmailFragment(
          RegistrationEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationEmailFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Password step subcomponent. It is built exactly like the email step, with its own view model
     * class.
     */
    private final class RegistrationPasswordFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationPasswordFragment.RegistrationPasswordFragmentSubcomponent {
      private Provider<RegistrationPasswordViewModel> registrationPasswordViewModelProvider;

      private RegistrationPasswordFragmentSubcomponentImpl(
          RegistrationPasswordFragment registrationPasswordFragmentArg) {
        initialize(registrationPasswordFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationPasswordFragment registrationPasswordFragmentArg) {
        // The password view model shares the activity-scoped registration state with the other
        // steps.
        this.registrationPasswordViewModelProvider =
            RegistrationPasswordViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      /**
       * Two entries, so this fragment can obtain both the activity view model and its own from one
       * factory.
       */
      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationPasswordViewModel.class,
                (Provider) registrationPasswordViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationPasswordFragment registrationPasswordFragment) {
        injectRegistrationPasswordFragment(registrationPasswordFragment);
      }

      /**
       * Injects the activity-level android injector, a two-entry view model factory and the shared
       * strings.
       */
      private RegistrationPasswordFragment injectRegistrationPasswordFragment(
          RegistrationPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationPasswordFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Title step subcomponent, with the same structure as the other registration steps.
     */
    private final class RegistrationTitleFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationTitleFragment.RegistrationTitleFragmentSubcomponent {
      private Provider<RegistrationTitleViewModel> registrationTitleViewModelProvider;

      private RegistrationTitleFragmentSubcomponentImpl(
          RegistrationTitleFragment registrationTitleFragmentArg) {
        initialize(registrationTitleFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationTitleFragment registrationTitleFragmentArg) {
        // Reads the same activity-scoped state use case instance as the other eight steps.
        this.registrationTitleViewModelProvider =
            RegistrationTitleViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationTitleViewModel.class,
                (Provider) registrationTitleViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationTitleFragment registrationTitleFragment) {
        injectRegistrationTitleFragment(registrationTitleFragment);
      }

      /**
       * Same three injections as the other registration fragments.
       */
      private RegistrationTitleFragment injectRegistrationTitleFragment(
          RegistrationTitleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationTitleFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * First-name step subcomponent.
     */
    private final class RegistrationFirstNameFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationFirstNameFragment.RegistrationFirstNameFragmentSubcomponent {
      private Provider<RegistrationFirstNameViewModel> registrationFirstNameViewModelProvider;

      private RegistrationFirstNameFragmentSubcomponentImpl(
          RegistrationFirstNameFragment registrationFirstNameFragmentArg) {
        initialize(registrationFirstNameFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationFirstNameFragment registrationFirstNameFragmentArg) {
        // Shares the activity-scoped registration state.
        this.registrationFirstNameViewModelProvider =
            RegistrationFirstNameViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      /**
       * Pairs the activity's view model provider with the first-name view model provider.
       */
      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationFirstNameViewModel.class,
                (Provider) registrationFirstNameViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationFirstNameFragment registrationFirstNameFragment) {
        injectRegistrationFirstNameFragment(registrationFirstNameFragment);
      }

      private RegistrationFirstNameFragment injectRegistrationFirstNameFragment(
          RegistrationFirstNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationFirstNameFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Last-name step subcomponent.
     */
    private final class RegistrationLastNameFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationLastNameFragment.RegistrationLastNameFragmentSubcomponent {
      private Provider<RegistrationLastNameViewModel> registrationLastNameViewModelProvider;

      private RegistrationLastNameFragmentSubcomponentImpl(
          RegistrationLastNameFragment registrationLastNameFragmentArg) {
        initialize(registrationLastNameFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationLastNameFragment registrationLastNameFragmentArg) {
        // Shares the activity-scoped registration state.
        this.registrationLastNameViewModelProvider =
            RegistrationLastNameViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationLastNameViewModel.class,
                (Provider) registrationLastNameViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationLastNameFragment registrationLastNameFragment) {
        injectRegistrationLastNameFragment(registrationLastNameFragment);
      }

      /**
       * Same three injections as the other registration fragments.
       */
      private RegistrationLastNameFragment injectRegistrationLastNameFragment(
          RegistrationLastNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationLastNameFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Customer-type step subcomponent.
     */
    private final class RegistrationCustomerTypeFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationCustomerTypeFragment.RegistrationCustomerTypeFragmentSubcomponent {
      private Provider<RegistrationCustomerTypeViewModel> registrationCustomerTypeViewModelProvider;

      private RegistrationCustomerTypeFragmentSubcomponentImpl(
          RegistrationCustomerTypeFragment registrationCustomerTypeFragmentArg) {
        initialize(registrationCustomerTypeFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RegistrationCustomerTypeFragment registrationCustomerTypeFragmentArg) {
        // Shares the activity-scoped registration state.
        this.registrationCustomerTypeViewModelProvider =
            RegistrationCustomerTypeViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationCustomerTypeViewModel.class,
                (Provider) registrationCustomerTypeViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationCustomerTypeFragment registrationCustomerTypeFragment) {
        injectRegistrationCustomerTypeFragment(registrationCustomerTypeFragment);
      }

      private RegistrationCustomerTypeFragment injectRegistrationCustomerTypeFragment(
          RegistrationCustomerTypeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationCustomerTypeFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Company-name step subcomponent.
     */
    private final class RegistrationCompanyNameFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationCompanyNameFragment.RegistrationCompanyNameFragmentSubcomponent {
      private Provider<RegistrationCompanyNameViewModel> registrationCompanyNameViewModelProvider;

      private RegistrationCompanyNameFragmentSubcomponentImpl(
          RegistrationCompanyNameFragment registrationCompanyNameFragmentArg) {
        initialize(registrationCompanyNameFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RegistrationCompanyNameFragment registrationCompanyNameFragmentArg) {
        // Shares the activity-scoped registration state.
        this.registrationCompanyNameViewModelProvider =
            RegistrationCompanyNameViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationCompanyNameViewModel.class,
                (Provider) registrationCompanyNameViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationCompanyNameFragment registrationCompanyNameFragment) {
        injectRegistrationCompanyNameFragment(registrationCompanyNameFragment);
      }

      private RegistrationCompanyNameFragment injectRegistrationCompanyNameFragment(
          RegistrationCompanyNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationCompanyNameFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Information-service step subcomponent. It is the only registration step whose view model
     * also reads app config.
     */
    private final class RegistrationInformationServiceFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationInformationServiceFragment.RegistrationInformationServiceFragmentSubcomponent {
      private Provider<RegistrationInformationServiceViewModel> registrationInformationServiceViewModelProvider;

      private RegistrationInformationServiceFragmentSubcomponentImpl(
          RegistrationInformationServiceFragment registrationInformationServiceFragmentArg) {
        initialize(registrationInformationServiceFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RegistrationInformationServiceFragment registrationInformationServiceFragmentArg) {
        // Needs both the activity-scoped state use case and the app-wide app config provider.
        this.registrationInformationServiceViewModelProvider =
            RegistrationInformationServiceViewModel_Factory.create(
                commonRegistrationStateUseCaseProvider, provideAppConfigProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationInformationServiceViewModel.class,
                (Provider) registrationInformationServiceViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationInformationServiceFragment registrationInformationServiceFragment) {
        injectRegistrationInformationServiceFragment(registrationInformationServiceFragment);
      }

      private RegistrationInformationServiceFragment injectRegistrationInformationServiceFragment(
          RegistrationInformationServiceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationInformationServiceFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Overview step subcomponent.
     */
    private final class RegistrationOverviewFragmentSubcomponentImpl
        implements CommonRegistrationActivityModule_BindRegistrationOverviewFragment.RegistrationOverviewFragmentSubcomponent {
      private Provider<RegistrationOverviewViewModel> registrationOverviewViewModelProvider;

      private RegistrationOverviewFragmentSubcomponentImpl(
          RegistrationOverviewFragment registrationOverviewFragmentArg) {
        initialize(registrationOverviewFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final RegistrationOverviewFragment registrationOverviewFragmentArg) {
        // Sees the same state use case that the earlier steps filled, since all steps share this
        // activity subcomponent's cached instance.
        this.registrationOverviewViewModelProvider =
            RegistrationOverviewViewModel_Factory.create(commonRegistrationStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonRegistrationViewModel.class,
                (Provider) commonRegistrationViewModelProvider)
            .put(
                (Class) RegistrationOverviewViewModel.class,
                (Provider) registrationOverviewViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(RegistrationOverviewFragment registrationOverviewFragment) {
        injectRegistrationOverviewFragment(registrationOverviewFragment);
      }

      private RegistrationOverviewFragment injectRegistrationOverviewFragment(
          RegistrationOverviewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        RegistrationOverviewFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Login subcomponent. Its state use case and login use case are cached per activity instance and
   * shared with its two fragments.
   */
  private final class CommonLoginActivitySubcomponentImpl
      implements CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent {
    private Provider<CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory>
        loginEmailFragmentSubcomponentFactoryProvider;

    private Provider<CommonLoginActivityModule_BindLoginPasswordFragment.LoginPasswordFragmentSubcomponent.Factory>
        loginPasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonLoginStateUseCase> commonLoginStateUseCaseProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<CommonLoginViewModel> commonLoginViewModelProvider;

    private CommonLoginActivitySubcomponentImpl(CommonLoginActivity commonLoginActivityArg) {
      initialize(commonLoginActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommonLoginActivity commonLoginActivityArg) {
      this.loginEmailFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory>() {
            @Override
            public CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent
                    .Factory
                get() {
              return new LoginEmailFragmentSubcomponentFactory();
            }
          };
      this.loginPasswordFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonLoginActivityModule_BindLoginPasswordFragment.LoginPasswordFragmentSubcomponent.Factory>() {
            @Override
            public CommonLoginActivityModule_BindLoginPasswordFragment
                    .LoginPasswordFragmentSubcomponent.Factory
                get() {
              return new LoginPasswordFragmentSubcomponentFactory();
            }
          };
      // One state object per login activity; the email and password fragment view models both read
      // it.
      this.commonLoginStateUseCaseProvider =
          DoubleCheck.provider(CommonLoginStateUseCase_Factory.create());
      // Cached per subcomponent, unlike RegisterUseCase in the registration subcomponent. It
      // combines CommonApi with the app-wide token use case.
      this.loginUseCaseProvider =
          DoubleCheck.provider(
              LoginUseCase_Factory.create(
                  provideCommonApiProvider, provideAuthTokenUseCaseProvider));
      // Not cached, so each get() builds a new view model around the shared state, email
      // validation and login use cases.
      this.commonLoginViewModelProvider =
          CommonLoginViewModel_Factory.create(
              commonLoginStateUseCaseProvider,
              emailValidationUseCaseProvider,
              loginUseCaseProvider);
    }

    /**
     * Seven activity entries plus two login fragments: 7 + 2 = 9, matching the size hint.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(
              AppUpdateActivity.class,
              (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              CommonLoginActivity.class,
              (Provider) commonLoginActivitySubcomponentFactoryProvider)
          .put(
              CommonForgotPasswordActivity.class,
              (Provider) commonForgotPasswordActivitySubcomponentFactoryProvider)
          .put(
              CommonRegistrationActivity.class,
              (Provider) commonRegistrationActivitySubcomponentFactoryProvider)
          .put(
              CommonInformationPageActivity.class,
              (Provider) commonInformationPageActivitySubcomponentFactoryProvider)
          .put(
              LoginCompletionActivity.class,
              (Provider) loginCompletionActivitySubcomponentFactoryProvider)
          .put(
              ProductModelActivity.class,
              (Provider) productModelActivitySubcomponentFactoryProvider)
          .put(LoginEmailFragment.class, (Provider) loginEmailFragmentSubcomponentFactoryProvider)
          .put(LoginPasswordFragment.class, (Provider) loginPasswordFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The login fragment subcomponents also resolve their dispatching injector here, through
     * inner-class access.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfBaseViewModel() {
      return Collections
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
              CommonLoginViewModel.class, (Provider) commonLoginViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @Override
    public void inject(CommonLoginActivity commonLoginActivity) {
      injectCommonLoginActivity(commonLoginActivity);
    }

    /**
     * Besides the dispatching injector, view model factory and strings, the login activity alone
     * receives the login completion intent provider.
     */
    private CommonLoginActivity injectCommonLoginActivity(CommonLoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CommonViewModelActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      CommonLoginActivity_MembersInjector.injectStrings(instance, commonStringsProvider.get());
      CommonLoginActivity_MembersInjector.injectLoginCompletionIntentProvider(
          instance, provideLoginCompletionListenerProvider.get());
      return instance;
    }

    /**
     * Creates a new email fragment subcomponent and rejects a null fragment.
     */
    private final class LoginEmailFragmentSubcomponentFactory
        implements CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.Factory {
      @Override
      public CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent create(
          LoginEmailFragment loginEmailFragment) {
        Preconditions.checkNotNull(loginEmailFragment);
        return new LoginEmailFragmentSubcomponentImpl(loginEmailFragment);
      }
    }

    private final class LoginPasswordFragmentSubcomponentFactory
        implements CommonLoginActivityModule_BindLoginPasswordFragment.LoginPasswordFragmentSubcomponent.Factory {
      @Override
      public CommonLoginActivityModule_BindLoginPasswordFragment.LoginPasswordFragmentSubcomponent create(
          LoginPasswordFragment loginPasswordFragment) {
        Preconditions.checkNotNull(loginPasswordFragment);
        return new LoginPasswordFragmentSubcomponentImpl(loginPasswordFragment);
      }
    }

    /**
     * Adds the email view model to the activity's view model, so the fragment's factory has two
     * entries.
     */
    private final class LoginEmailFragmentSubcomponentImpl
        implements CommonLoginActivityModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent {
      private Provider<LoginEmailViewModel> loginEmailViewModelProvider;

      private LoginEmailFragmentSubcomponentImpl(LoginEmailFragment loginEmailFragmentArg) {
        initialize(loginEmailFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginEmailFragment loginEmailFragmentArg) {
        // Reads the login state shared with the password fragment and the login activity view
        // model.
        this.loginEmailViewModelProvider =
            LoginEmailViewModel_Factory.create(commonLoginStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(CommonLoginViewModel.class, (Provider) commonLoginViewModelProvider)
            .put((Class) LoginEmailViewModel.class, (Provider) loginEmailViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(LoginEmailFragment loginEmailFragment) {
        injectLoginEmailFragment(loginEmailFragment);
      }

      private LoginEmailFragment injectLoginEmailFragment(LoginEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        LoginEmailFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Password fragment subcomponent, with the same structure as the email one.
     */
    private final class LoginPasswordFragmentSubcomponentImpl
        implements CommonLoginActivityModule_BindLoginPasswordFragment.LoginPasswordFragmentSubcomponent {
      private Provider<LoginPasswordViewModel> loginPasswordViewModelProvider;

      private LoginPasswordFragmentSubcomponentImpl(LoginPasswordFragment loginPasswordFragmentArg) {
        initialize(loginPasswordFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginPasswordFragment loginPasswordFragmentArg) {
        // Also reads the shared login state, so input from the email step is available here.
        this.loginPasswordViewModelProvider =
            LoginPasswordViewModel_Factory.create(commonLoginStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(CommonLoginViewModel.class, (Provider) commonLoginViewModelProvider)
            .put((Class) LoginPasswordViewModel.class, (Provider) loginPasswordViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(LoginPasswordFragment loginPasswordFragment) {
        injectLoginPasswordFragment(loginPasswordFragment);
      }

      private LoginPasswordFragment injectLoginPasswordFragment(LoginPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        LoginPasswordFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Forgot-password subcomponent. Its state and validation use cases are cached per activity and
   * shared with its email and reset fragments.
   */
  private final class CommonForgotPasswordActivitySubcomponentImpl
      implements CommonActivityModule_BindCommonForgotPasswordActivity.CommonForgotPasswordActivitySubcomponent {
    private Provider<CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment.ForgotPasswordEmailFragmentSubcomponent.Factory>
        forgotPasswordEmailFragmentSubcomponentFactoryProvider;

    private Provider<CommonForgotPasswordActivityModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory>
        resetPasswordFragmentSubcomponentFactoryProvider;

    private Provider<CommonForgotPasswordActivity> commonForgotPasswordActivityProvider;

    private Provider<ForgotPasswordStateUseCase> forgotPasswordStateUseCaseProvider;

    private Provider<ResetPasswordStateUseCase> resetPasswordStateUseCaseProvider;

    private Provider<ResetPasswordValidationUseCase> resetPasswordValidationUseCaseProvider;

    private Provider<CommonResetPasswordUseCase> commonResetPasswordUseCaseProvider;

    private Provider<CommonForgotPasswordViewModel> commonForgotPasswordViewModelProvider;

    private CommonForgotPasswordActivitySubcomponentImpl(
        CommonForgotPasswordActivity commonForgotPasswordActivityArg) {
      initialize(commonForgotPasswordActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final CommonForgotPasswordActivity commonForgotPasswordActivityArg) {
      this.forgotPasswordEmailFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment.ForgotPasswordEmailFragmentSubcomponent
                  .Factory>() {
            @Override
            public CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment
                    .ForgotPasswordEmailFragmentSubcomponent.Factory
                get() {
              return new ForgotPasswordEmailFragmentSubcomponentFactory();
            }
          };
      this.resetPasswordFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              CommonForgotPasswordActivityModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory>() {
            @Override
            public CommonForgotPasswordActivityModule_BindResetPasswordFragment
                    .ResetPasswordFragmentSubcomponent.Factory
                get() {
              return new ResetPasswordFragmentSubcomponentFactory();
            }
          };
      // Wraps the activity; the view model receives it through a raw cast.
      this.commonForgotPasswordActivityProvider =
          InstanceFactory.create(commonForgotPasswordActivityArg);
      // The forgot-password and reset-password states are two separate objects, each cached for
      // the life of this subcomponent.
      this.forgotPasswordStateUseCaseProvider =
          DoubleCheck.provider(ForgotPasswordStateUseCase_Factory.create());
      this.resetPasswordStateUseCaseProvider =
          DoubleCheck.provider(ResetPasswordStateUseCase_Factory.create());
      // Cached and shared: both the forgot-password activity view model and the reset-password
      // fragment view model receive this instance.
      this.resetPasswordValidationUseCaseProvider =
          DoubleCheck.provider(ResetPasswordValidationUseCase_Factory.create());
      this.commonResetPasswordUseCaseProvider =
          DoubleCheck.provider(
              CommonResetPasswordUseCase_Factory.create(provideCommonApiProvider));
      // Not cached. It receives the activity itself, both states, both validation use cases, the
      // reset use case and app config.
      this.commonForgotPasswordViewModelProvider =
          CommonForgotPasswordViewModel_Factory.create(
              (Provider) commonForgotPasswordActivityProvider,
              forgotPasswordStateUseCaseProvider,
              resetPasswordStateUseCaseProvider,
              resetPasswordValidationUseCaseProvider,
              emailValidationUseCaseProvider,
              commonResetPasswordUseCaseProvider,
              provideAppConfigProvider);
    }

    /**
     * Seven activity entries plus the email and reset fragments give nine, matching the size hint.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(
              AppUpdateActivity.class,
              (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              CommonLoginActivity.class,
              (Provider) commonLoginActivitySubcomponentFactoryProvider)
          .put(
              CommonForgotPasswordActivity.class,
              (Provider) commonForgotPasswordActivitySubcomponentFactoryProvider)
          .put(
              CommonRegistrationActivity.class,
              (Provider) commonRegistrationActivitySubcomponentFactoryProvider)
          .put(
              CommonInformationPageActivity.class,
              (Provider) commonInformationPageActivitySubcomponentFactoryProvider)
          .put(
              LoginCompletionActivity.class,
              (Provider) loginCompletionActivitySubcomponentFactoryProvider)
          .put(
              ProductModelActivity.class,
              (Provider) productModelActivitySubcomponentFactoryProvider)
          .put(
              ForgotPasswordEmailFragment.class,
              (Provider) forgotPasswordEmailFragmentSubcomponentFactoryProvider)
          .put(
              ResetPasswordFragment.class,
              (Provider) resetPasswordFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
        getMapOfClassOfAndProviderOfBaseViewModel() {
      return Collections
          .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
              CommonForgotPasswordViewModel.class,
              (Provider) commonForgotPasswordViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
    }

    @Override
    public void inject(CommonForgotPasswordActivity commonForgotPasswordActivity) {
      injectCommonForgotPasswordActivity(commonForgotPasswordActivity);
    }

    /**
     * The forgot-password activity alone receives the reset-password completion intent provider,
     * in addition to the usual three injections.
     */
    private CommonForgotPasswordActivity injectCommonForgotPasswordActivity(
        CommonForgotPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CommonViewModelActivity_MembersInjector.injectViewModelFactory(
          instance, getViewModelFactory());
      CommonForgotPasswordActivity_MembersInjector.injectStrings(instance, commonStringsProvider.get());
      CommonForgotPasswordActivity_MembersInjector.injectCompletionIntentProvider(
          instance, provideResetPasswordCompletionIntentProvider.get());
      return instance;
    }

    private final class ForgotPasswordEmailFragmentSubcomponentFactory
        implements CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment.ForgotPasswordEmailFragmentSubcomponent.Factory {
      @Override
      public CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment.ForgotPasswordEmailFragmentSubcomponent create(
          ForgotPasswordEmailFragment forgotPasswordEmailFragment) {
        Preconditions.checkNotNull(forgotPasswordEmailFragment);
        return new ForgotPasswordEmailFragmentSubcomponentImpl(forgotPasswordEmailFragment);
      }
    }

    private final class ResetPasswordFragmentSubcomponentFactory
        implements CommonForgotPasswordActivityModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory {
      @Override
      public CommonForgotPasswordActivityModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent create(
          ResetPasswordFragment resetPasswordFragment) {
        Preconditions.checkNotNull(resetPasswordFragment);
        return new ResetPasswordFragmentSubcomponentImpl(resetPasswordFragment);
      }
    }

    /**
     * Email fragment subcomponent. Unlike the other fragment subcomponents, it wraps its own
     * fragment instance for its view model.
     */
    private final class ForgotPasswordEmailFragmentSubcomponentImpl
        implements CommonForgotPasswordActivityModule_BindForgotPasswordEmailFragment.ForgotPasswordEmailFragmentSubcomponent {
      private Provider<ForgotPasswordEmailFragment> forgotPasswordEmailFragmentProvider;

      private Provider<ForgotPasswordEmailViewModel> forgotPasswordEmailViewModelProvider;

      private ForgotPasswordEmailFragmentSubcomponentImpl(
          ForgotPasswordEmailFragment forgotPasswordEmailFragmentArg) {
        initialize(forgotPasswordEmailFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ForgotPasswordEmailFragment forgotPasswordEmailFragmentArg) {
        this.forgotPasswordEmailFragmentProvider =
            InstanceFactory.create(forgotPasswordEmailFragmentArg);
        // Built with the fragment instance and the forgot-password state. Each get() makes a new
        // view model tied to this fragment.
        this.forgotPasswordEmailViewModelProvider =
            ForgotPasswordEmailViewModel_Factory.create(
                forgotPasswordEmailFragmentProvider, forgotPasswordStateUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonForgotPasswordViewModel.class,
                (Provider) commonForgotPasswordViewModelProvider)
            .put(
                (Class) ForgotPasswordEmailViewModel.class,
                (Provider) forgotPasswordEmailViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(ForgotPasswordEmailFragment forgotPasswordEmailFragment) {
        injectForgotPasswordEmailFragment(forgotPasswordEmailFragment);
      }

      private ForgotPasswordEmailFragment injectForgotPasswordEmailFragment(
          ForgotPasswordEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        ForgotPasswordEmailFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }

    /**
     * Reset fragment subcomponent. Its view model uses the reset state and the shared validation
     * use case.
     */
    private final class ResetPasswordFragmentSubcomponentImpl
        implements CommonForgotPasswordActivityModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent {
      private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

      private ResetPasswordFragmentSubcomponentImpl(
          ResetPasswordFragment resetPasswordFragmentArg) {
        initialize(resetPasswordFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ResetPasswordFragment resetPasswordFragmentArg) {
        this.resetPasswordViewModelProvider =
            ResetPasswordViewModel_Factory.create(
                resetPasswordStateUseCaseProvider, resetPasswordValidationUseCaseProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return MapBuilder
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>newMapBuilder(2)
            .put(
                CommonForgotPasswordViewModel.class,
                (Provider) commonForgotPasswordViewModelProvider)
            .put(
                (Class) ResetPasswordViewModel.class,
                (Provider) resetPasswordViewModelProvider)
            .build();
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(ResetPasswordFragment resetPasswordFragment) {
        injectResetPasswordFragment(resetPasswordFragment);
      }

      private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        ResetPasswordFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        return instance;
      }
    }
  }

  /**
   * App update subcomponent. It adds two fragment factories and no view model or use case of its
   * own.
   */
  private final class AppUpdateActivitySubcomponentImpl
      implements CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent {
    private Provider<AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent.Factory>
        appUpdateFragmentSubcomponentFactoryProvider;

    private Provider<AppUpdateActivityModule_BindAppUpdatePageFragment.AppUpdatePageFragmentSubcomponent.Factory>
        appUpdatePageFragmentSubcomponentFactoryProvider;

    private AppUpdateActivitySubcomponentImpl(AppUpdateActivity appUpdateActivityArg) {
      initialize(appUpdateActivityArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppUpdateActivity appUpdateActivityArg) {
      this.appUpdateFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent.Factory>() {
            @Override
            public AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent
                    .Factory
                get() {
              return new AppUpdateFragmentSubcomponentFactory();
            }
          };
      this.appUpdatePageFragmentSubcomponentFactoryProvider =
          new javax.inject.Provider<
              AppUpdateActivityModule_BindAppUpdatePageFragment.AppUpdatePageFragmentSubcomponent.Factory>() {
            @Override
            public AppUpdateActivityModule_BindAppUpdatePageFragment
                    .AppUpdatePageFragmentSubcomponent.Factory
                get() {
              return new AppUpdatePageFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Seven activity entries plus the two app update fragments, 9 in total.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(
              AppUpdateActivity.class,
              (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              CommonLoginActivity.class,
              (Provider) commonLoginActivitySubcomponentFactoryProvider)
          .put(
              CommonForgotPasswordActivity.class,
              (Provider) commonForgotPasswordActivitySubcomponentFactoryProvider)
          .put(
              CommonRegistrationActivity.class,
              (Provider) commonRegistrationActivitySubcomponentFactoryProvider)
          .put(
              CommonInformationPageActivity.class,
              (Provider) commonInformationPageActivitySubcomponentFactoryProvider)
          .put(
              LoginCompletionActivity.class,
              (Provider) loginCompletionActivitySubcomponentFactoryProvider)
          .put(
              ProductModelActivity.class,
              (Provider) productModelActivitySubcomponentFactoryProvider)
          .put(
              AppUpdateFragment.class,
              (Provider) appUpdateFragmentSubcomponentFactoryProvider)
          .put(
              AppUpdatePageFragment.class,
              (Provider) appUpdatePageFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(AppUpdateActivity appUpdateActivity) {
      injectAppUpdateActivity(appUpdateActivity);
    }

    /**
     * Unlike the other activities, it receives only the dispatching injector, with no view model
     * factory or strings.
     */
    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class AppUpdateFragmentSubcomponentFactory
        implements AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent.Factory {
      @Override
      public AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent create(
          AppUpdateFragment appUpdateFragment) {
        Preconditions.checkNotNull(appUpdateFragment);
        return new AppUpdateFragmentSubcomponentImpl(appUpdateFragment);
      }
    }

    private final class AppUpdatePageFragmentSubcomponentFactory
        implements AppUpdateActivityModule_BindAppUpdatePageFragment.AppUpdatePageFragmentSubcomponent.Factory {
      @Override
      public AppUpdateActivityModule_BindAppUpdatePageFragment.AppUpdatePageFragmentSubcomponent create(
          AppUpdatePageFragment appUpdatePageFragment) {
        Preconditions.checkNotNull(appUpdatePageFragment);
        return new AppUpdatePageFragmentSubcomponentImpl(appUpdatePageFragment);
      }
    }

    /**
     * Main app update fragment subcomponent, with a single uncached view model.
     */
    private final class AppUpdateFragmentSubcomponentImpl
        implements AppUpdateActivityModule_BindAppUpdateFragment.AppUpdateFragmentSubcomponent {
      private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

      private AppUpdateFragmentSubcomponentImpl(AppUpdateFragment appUpdateFragmentArg) {
        initialize(appUpdateFragmentArg);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AppUpdateFragment appUpdateFragmentArg) {
        // Receives only the computation scheduler, this provider's sole consumer in the component.
        this.appUpdateViewModelProvider =
            AppUpdateViewModel_Factory.create(provideComputationSchedulerProvider);
      }

      private Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>
          getMapOfClassOfAndProviderOfBaseViewModel() {
        return Collections
            .<Class<? extends BaseViewModel>, Provider<BaseViewModel>>singletonMap(
                AppUpdateViewModel.class, (Provider) appUpdateViewModelProvider);
      }

      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
      }

      @Override
      public void inject(AppUpdateFragment appUpdateFragment) {
        injectAppUpdateFragment(appUpdateFragment);
      }

      /**
       * After the android injector and the single-entry view model factory, it receives the shared
       * assets, strings and app config instances.
       */
      private AppUpdateFragment injectAppUpdateFragment(AppUpdateFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        CommonViewModelFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        AppUpdateFragment_MembersInjector.injectAppUpdateAssets(instance, provideAppUpdateAssetsProvider.get());
        AppUpdateFragment_MembersInjector.injectStrings(instance, commonStringsProvider.get());
        AppUpdateFragment_MembersInjector.injectAppConfigProvider(instance, provideAppConfigProvider.get());
        return instance;
      }
    }

    /**
     * Holds no state; the fragment passed to the constructor is not kept.
     */
    private final class AppUpdatePageFragmentSubcomponentImpl
        implements AppUpdateActivityModule_BindAppUpdatePageFragment.AppUpdatePageFragmentSubcomponent {
      private AppUpdatePageFragmentSubcomponentImpl(AppUpdatePageFragment appUpdatePageFragmentArg) {
      }

      @Override
      public void inject(AppUpdatePageFragment appUpdatePageFragment) {
        injectAppUpdatePageFragment(appUpdatePageFragment);
      }

      /**
       * Receives the activity-level android injector and the shared locale resources, but no view
       * model factory.
       */
      private AppUpdatePageFragment injectAppUpdatePageFragment(AppUpdatePageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        AppUpdatePageFragment_MembersInjector.injectLocaleResources(instance, provideLocaleResourcesProvider.get());
        return instance;
      }
    }
  }

  /**
   * Creates the forgot-password subcomponent, so each activity instance gets fresh cached states
   * and use cases.
   */
  private final class CommonForgotPasswordActivitySubcomponentFactory
      implements CommonActivityModule_BindCommonForgotPasswordActivity.CommonForgotPasswordActivitySubcomponent.Factory {
    @Override
    public CommonActivityModule_BindCommonForgotPasswordActivity.CommonForgotPasswordActivitySubcomponent create(
        CommonForgotPasswordActivity commonForgotPasswordActivity) {
      Preconditions.checkNotNull(commonForgotPasswordActivity);
      return new CommonForgotPasswordActivitySubcomponentImpl(commonForgotPasswordActivity);
    }
  }

  /**
   * Creates the login subcomponent, so each login activity instance gets its own cached login
   * state and login use case.
   */
  private final class CommonLoginActivitySubcomponentFactory
      implements CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent.Factory {
    @Override
    public CommonActivityModule_BindCommonLoginActivity.CommonLoginActivitySubcomponent create(CommonLoginActivity commonLoginActivity) {
      Preconditions.checkNotNull(commonLoginActivity);
      return new CommonLoginActivitySubcomponentImpl(commonLoginActivity);
    }
  }

  /**
   * Creates a new app update subcomponent per activity and rejects a null activity.
   */
  private final class AppUpdateActivitySubcomponentFactory
      implements CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent.Factory {
    @Override
    public CommonActivityModule_BindAppUpdateActivity.AppUpdateActivitySubcomponent create(AppUpdateActivity appUpdateActivity) {
      Preconditions.checkNotNull(appUpdateActivity);
      return new AppUpdateActivitySubcomponentImpl(appUpdateActivity);
    }
  }
}
