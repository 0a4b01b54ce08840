package com.vellavik.apps.consumables;

import com.vellavik.apps.consumables.dealers.choose.DealersChooseActivity_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.details.DealerDetailsActivity_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.overview.DealersOverviewActivity_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.search.DealerSearchActivity_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.search.filter.DealerSearchFilterActivity_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.search.options.DealerSearchOptionsFragment_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.search.result.DealerSearchResultFragment_GeneratedInjector;
import com.vellavik.apps.consumables.dealers.search.vicinity.DealerVicinitySearchActivity_GeneratedInjector;
import com.vellavik.apps.consumables.di.ActivitiesModule;
import com.vellavik.apps.consumables.di.AppModule;
import com.vellavik.apps.consumables.di.AuthModule;
import com.vellavik.apps.consumables.di.DealerModule;
import com.vellavik.apps.consumables.di.FirebaseModule;
import com.vellavik.apps.consumables.di.ForCommonModule;
import com.vellavik.apps.consumables.di.LocalizationModule;
import com.vellavik.apps.consumables.di.MyMachinesModule;
import com.vellavik.apps.consumables.di.MyProductsModule;
import com.vellavik.apps.consumables.di.NetworkModule;
import com.vellavik.apps.consumables.di.OrderModule;
import com.vellavik.apps.consumables.di.PimModule;
import com.vellavik.apps.consumables.di.PreferencesModule;
import com.vellavik.apps.consumables.di.PushNotificationsModule;
import com.vellavik.apps.consumables.di.StorageModule;
import com.vellavik.apps.consumables.di.TrackingModule;
import com.vellavik.apps.consumables.home.HomeActivity_GeneratedInjector;
import com.vellavik.apps.consumables.home.cart.CartFragment_GeneratedInjector;
import com.vellavik.apps.consumables.home.cart.CartViewModel_HiltModules;
import com.vellavik.apps.consumables.home.dashboard.DashboardFragment_GeneratedInjector;
import com.vellavik.apps.consumables.home.profile.ProfileFragment_GeneratedInjector;
import com.vellavik.apps.consumables.home.wishlist.WishlistViewModel_HiltModules;
import com.vellavik.apps.consumables.linkreceiver.LinkReceiverActivity_GeneratedInjector;
import com.vellavik.apps.consumables.login.guest.GuestLoginCompletionActivity_GeneratedInjector;
import com.vellavik.apps.consumables.login.guest.GuestLoginCompletionViewModel_HiltModules;
import com.vellavik.apps.consumables.mymachines.MyMachinesActivity_GeneratedInjector;
import com.vellavik.apps.consumables.order.comment.OrderCommentActivity_GeneratedInjector;
import com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationActivity_GeneratedInjector;
import com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationViewModel_HiltModules;
import com.vellavik.apps.consumables.order.create.OrderCreateActivity_GeneratedInjector;
import com.vellavik.apps.consumables.order.sender.OrderSenderActivity_GeneratedInjector;
import com.vellavik.apps.consumables.order.warning.OrderWarningActivity_GeneratedInjector;
import com.vellavik.apps.consumables.pim.CatalogActivity_GeneratedInjector;
import com.vellavik.apps.consumables.pim.CatalogFragment_GeneratedInjector;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity_GeneratedInjector;
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryActivity_GeneratedInjector;
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryFragment_GeneratedInjector;
import com.vellavik.apps.consumables.pim.searchresult.SearchResultFragment_GeneratedInjector;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity_GeneratedInjector;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryFragment_GeneratedInjector;
import com.vellavik.apps.consumables.profile.info.ProfileInformationActivity_GeneratedInjector;
import com.vellavik.apps.consumables.scanner.ScannerActivity_GeneratedInjector;
import com.vellavik.apps.consumables.splash.SplashActivity_GeneratedInjector;
import com.vellavik.apps.consumables.transition.OneAppTransitionActivity_GeneratedInjector;
import com.vellavik.common.app_maintenance_mode.AppMaintenanceModeActivity_GeneratedInjector;
import com.vellavik.common.app_update.AppUpdateActivity_GeneratedInjector;
import com.vellavik.common.auth.delete_account.CommonDeleteAccountActivity_GeneratedInjector;
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordActivity_GeneratedInjector;
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordViewModel_HiltModules;
import com.vellavik.common.auth.login.CommonLoginActivity_GeneratedInjector;
import com.vellavik.common.auth.registration.CommonRegistrationActivity_GeneratedInjector;
import com.vellavik.common.auth.registration.CommonRegistrationViewModel_HiltModules;
import com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameViewModel_HiltModules;
import com.vellavik.common.auth.registration.country.RegistrationCountryViewModel_HiltModules;
import com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel_HiltModules;
import com.vellavik.common.auth.registration.email.RegistrationEmailViewModel_HiltModules;
import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel_HiltModules;
import com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel_HiltModules;
import com.vellavik.common.auth.registration.language.RegistrationLanguageViewModel_HiltModules;
import com.vellavik.common.auth.registration.last_name.RegistrationLastNameViewModel_HiltModules;
import com.vellavik.common.auth.registration.overview.RegistrationOverviewViewModel_HiltModules;
import com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel_HiltModules;
import com.vellavik.common.auth.registration.title.RegistrationTitleViewModel_HiltModules;
import com.vellavik.common.auth.reset_password.CommonResetPasswordActivity_GeneratedInjector;
import com.vellavik.common.di.CommonModule;
import com.vellavik.common.di.WebViewsModule;
import com.vellavik.common.di.modules.SchedulerModule;
import com.vellavik.common.ecommerce.CommonCheckoutActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.CommonCheckoutViewModel_HiltModules;
import com.vellavik.common.ecommerce.CommonExpressCheckoutActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.CommonExpressCheckoutViewModel_HiltModules;
import com.vellavik.common.ecommerce.confirmation.CommonConfirmationActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.confirmation.CommonConfirmationViewModel_HiltModules;
import com.vellavik.common.ecommerce.delivery_details.DeliveryDetailsScreenViewModel_HiltModules;
import com.vellavik.common.ecommerce.delivery_details.new_address.CommonNewAddressActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.delivery_details.new_address.CommonNewAddressViewModel_HiltModules;
import com.vellavik.common.ecommerce.delivery_details.select_address.CommonSelectAddressActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.delivery_details.select_address.CommonSelectAddressViewModel_HiltModules;
import com.vellavik.common.ecommerce.payment.PaymentSelectionViewModel_HiltModules;
import com.vellavik.common.ecommerce.review_cart.ReviewCartViewModel_HiltModules;
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity_GeneratedInjector;
import com.vellavik.common.ecommerce.search.CommonSearchAddressViewModel_HiltModules;
import com.vellavik.common.ecommerce.shipping.ShippingOptionViewModel_HiltModules;
import com.vellavik.common.info.CommonInformationPageViewModel_HiltModules;
import com.vellavik.common.onboard.CommonOnboardViewModel_HiltModules;
import com.vellavik.common.onboard.country.CountryViewModel_HiltModules;
import com.vellavik.common.onboard.language.LanguageViewModel_HiltModules;
import com.vellavik.common.onboard.terms_of_use.TermsOfUseViewModel_HiltModules;
import com.vellavik.common.onboard.we_need_you.WeNeedYouViewModel_HiltModules;
import com.vellavik.common.onboard.welcome.WelcomeActivity_GeneratedInjector;
import com.vellavik.common.onboard.welcome.WelcomeViewModel_HiltModules;
import com.vellavik.common.util.browser.DynamicWebBrowserActivity_GeneratedInjector;
import com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsActivity_GeneratedInjector;
import com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsViewModel_HiltModules;

import android.app.Application;
import com.vellavik.apps.consumables.auth.OrderLogoutUseCase;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.di.AssignmentsModule;
import com.vellavik.apps.consumables.di.ShoppingListModule;
import com.vellavik.common.auth.LogoutUseCase;
import com.vellavik.common.di.SchedulerType;
import com.vellavik.firebase.machine.ValidMachineFilter;
import io.reactivex.Scheduler;
import javax.inject.Singleton;
import com.vellavik.apps.frameworks.services.network.NetworkType;
import com.vellavik.common.util.network.RefreshApi;
import dagger.Binds;
import dagger.Provides;
import dagger.android.support.AndroidSupportInjectionModule;
import retrofit2.Retrofit;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the whole component tree as nested types. The hierarchy is: SingletonC owns
 * ActivityRetainedC and ServiceC. ActivityRetainedC owns ActivityC and ViewModelC. ActivityC owns
 * FragmentC and ViewC. FragmentC owns ViewWithFragmentC. Each parent lists its children through
 * the matching builder module, so moving a builder module to another component moves that whole
 * branch of the tree.
 */
public final class App_HiltComponents {
  /**
   * The private constructor means this holder is never instantiated. Only its nested types are
   * used.
   */
  private App_HiltComponents() {
  }

  /**
   * Declaring a subcomponent on a module makes it a child of whichever component installs that
   * module. The binding below exposes the concrete builder under the library's generic builder
   * type. That lets the component manager request the builder without knowing this file's nested
   * class names.
   */
  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This module is installed on SingletonC, so retained components are created from the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * This module is installed on ActivityRetainedC, which makes every activity component a child of
   * a retained component rather than of the root.
   */
  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This module is installed on ActivityRetainedC. A view model component therefore shares the
   * retained scope, but it cannot see activity bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * This module is installed on ActivityC, so a view attached directly to an activity gets a child
   * of that activity's component.
   */
  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * This module is installed on ActivityC. The fragment component for a fragment is built from the
   * component of the activity that hosts it.
   */
  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This module is installed on FragmentC, so this builder is only available where a fragment
   * component exists.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * This component is created per service. It is a direct child of the root and has no modules, so
   * its bindings are only those inherited from SingletonC. No service injector is listed on it.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * The builder body is empty because its methods come from ServiceComponentBuilder, which the
     * service component manager requests.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * This component outlives configuration changes of a single activity. It installs one KeyModule
   * for every view model. The matching BindsModule for each view model sits in ViewModelC. Every
   * view model in this list must also appear in the ViewModelC list, and removing it from only one
   * side leaves the view model unavailable. HiltWrapper_SavedStateHandleModule is installed here,
   * so a SavedStateHandle can be provided below this level. ViewModelCBuilderModule is also
   * installed here rather than in ActivityC, which makes view model components siblings of
   * activity components instead of children of them.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CommonCheckoutViewModel_HiltModules.KeyModule.class,
          CommonConfirmationViewModel_HiltModules.KeyModule.class,
          CommonExpressCheckoutViewModel_HiltModules.KeyModule.class,
          CommonForgotPasswordViewModel_HiltModules.KeyModule.class,
          CommonInformationPageViewModel_HiltModules.KeyModule.class,
          CommonNewAddressViewModel_HiltModules.KeyModule.class,
          CommonOnboardViewModel_HiltModules.KeyModule.class,
          CommonRegistrationViewModel_HiltModules.KeyModule.class,
          CommonSearchAddressViewModel_HiltModules.KeyModule.class,
          CommonSelectAddressViewModel_HiltModules.KeyModule.class,
          CountryViewModel_HiltModules.KeyModule.class,
          DealerOrderConfirmationViewModel_HiltModules.KeyModule.class,
          DeliveryDetailsScreenViewModel_HiltModules.KeyModule.class,
          GuestLoginCompletionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LocalFeatureFlagsViewModel_HiltModules.KeyModule.class,
          PaymentSelectionViewModel_HiltModules.KeyModule.class,
          RegistrationCompanyNameViewModel_HiltModules.KeyModule.class,
          RegistrationCountryViewModel_HiltModules.KeyModule.class,
          RegistrationCustomerTypeViewModel_HiltModules.KeyModule.class,
          RegistrationEmailViewModel_HiltModules.KeyModule.class,
          RegistrationFirstNameViewModel_HiltModules.KeyModule.class,
          RegistrationInformationServiceViewModel_HiltModules.KeyModule.class,
          RegistrationLanguageViewModel_HiltModules.KeyModule.class,
          RegistrationLastNameViewModel_HiltModules.KeyModule.class,
          RegistrationOverviewViewModel_HiltModules.KeyModule.class,
          RegistrationPasswordViewModel_HiltModules.KeyModule.class,
          RegistrationTitleViewModel_HiltModules.KeyModule.class,
          ReviewCartViewModel_HiltModules.KeyModule.class,
          ShippingOptionViewModel_HiltModules.KeyModule.class,
          TermsOfUseViewModel_HiltModules.KeyModule.class,
          WeNeedYouViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder is left empty on purpose. It inherits its setter and build methods from the
    // library's builder interface, which is the type requested through the binding in
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This is a per-activity component. Each *_GeneratedInjector interface it implements gives it an
   * injection method for one activity type, so an activity that is missing from this list has no
   * way to be injected here. FragmentCBuilderModule and ViewCBuilderModule make fragment
   * components and view components children of this component, which means they can see
   * activity-scoped bindings. The two entry points for the default view model factories are also
   * exposed here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements DealersChooseActivity_GeneratedInjector,
      DealerDetailsActivity_GeneratedInjector,
      DealersOverviewActivity_GeneratedInjector,
      DealerSearchActivity_GeneratedInjector,
      DealerSearchFilterActivity_GeneratedInjector,
      DealerVicinitySearchActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LinkReceiverActivity_GeneratedInjector,
      GuestLoginCompletionActivity_GeneratedInjector,
      MyMachinesActivity_GeneratedInjector,
      OrderCommentActivity_GeneratedInjector,
      DealerOrderConfirmationActivity_GeneratedInjector,
      OrderCreateActivity_GeneratedInjector,
      OrderSenderActivity_GeneratedInjector,
      OrderWarningActivity_GeneratedInjector,
      CatalogActivity_GeneratedInjector,
      CatalogSearchActivity_GeneratedInjector,
      ApplicationCategoryActivity_GeneratedInjector,
      SupplyCategoryActivity_GeneratedInjector,
      ProfileInformationActivity_GeneratedInjector,
      ScannerActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      OneAppTransitionActivity_GeneratedInjector,
      AppMaintenanceModeActivity_GeneratedInjector,
      AppUpdateActivity_GeneratedInjector,
      CommonDeleteAccountActivity_GeneratedInjector,
      CommonForgotPasswordActivity_GeneratedInjector,
      CommonLoginActivity_GeneratedInjector,
      CommonRegistrationActivity_GeneratedInjector,
      CommonResetPasswordActivity_GeneratedInjector,
      CommonCheckoutActivity_GeneratedInjector,
      CommonExpressCheckoutActivity_GeneratedInjector,
      CommonConfirmationActivity_GeneratedInjector,
      CommonNewAddressActivity_GeneratedInjector,
      CommonSelectAddressActivity_GeneratedInjector,
      CommonSearchAddressActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      DynamicWebBrowserActivity_GeneratedInjector,
      LocalFeatureFlagsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder body is empty because its methods come from ActivityComponentBuilder. That is
    // also the type the fragment and view managers ask for.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component is built per view model instance and holds the BindsModule half of each view
   * model registration. Its set of entries must match the KeyModule list in ActivityRetainedC one
   * for one: 36 KeyModules there and 36 BindsModules here, not counting the wrapper modules.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is what lets the view model factory look up
   * these bindings.
   */
  @Subcomponent(
      modules = {
          CartViewModel_HiltModules.BindsModule.class,
          CommonCheckoutViewModel_HiltModules.BindsModule.class,
          CommonConfirmationViewModel_HiltModules.BindsModule.class,
          CommonExpressCheckoutViewModel_HiltModules.BindsModule.class,
          CommonForgotPasswordViewModel_HiltModules.BindsModule.class,
          CommonInformationPageViewModel_HiltModules.BindsModule.class,
          CommonNewAddressViewModel_HiltModules.BindsModule.class,
          CommonOnboardViewModel_HiltModules.BindsModule.class,
          CommonRegistrationViewModel_HiltModules.BindsModule.class,
          CommonSearchAddressViewModel_HiltModules.BindsModule.class,
          CommonSelectAddressViewModel_HiltModules.BindsModule.class,
          CountryViewModel_HiltModules.BindsModule.class,
          DealerOrderConfirmationViewModel_HiltModules.BindsModule.class,
          DeliveryDetailsScreenViewModel_HiltModules.BindsModule.class,
          GuestLoginCompletionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LocalFeatureFlagsViewModel_HiltModules.BindsModule.class,
          PaymentSelectionViewModel_HiltModules.BindsModule.class,
          RegistrationCompanyNameViewModel_HiltModules.BindsModule.class,
          RegistrationCountryViewModel_HiltModules.BindsModule.class,
          RegistrationCustomerTypeViewModel_HiltModules.BindsModule.class,
          RegistrationEmailViewModel_HiltModules.BindsModule.class,
          RegistrationFirstNameViewModel_HiltModules.BindsModule.class,
          RegistrationInformationServiceViewModel_HiltModules.BindsModule.class,
          RegistrationLanguageViewModel_HiltModules.BindsModule.class,
          RegistrationLastNameViewModel_HiltModules.BindsModule.class,
          RegistrationOverviewViewModel_HiltModules.BindsModule.class,
          RegistrationPasswordViewModel_HiltModules.BindsModule.class,
          RegistrationTitleViewModel_HiltModules.BindsModule.class,
          ReviewCartViewModel_HiltModules.BindsModule.class,
          ShippingOptionViewModel_HiltModules.BindsModule.class,
          TermsOfUseViewModel_HiltModules.BindsModule.class,
          WeNeedYouViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WishlistViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The builder adds no methods. The view model factory reaches it through the
    // ViewModelComponentBuilder binding and supplies the SavedStateHandle and lifecycle through
    // the inherited setters.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This component serves views attached directly to an activity. It declares no modules, so
   * everything it provides comes from ActivityC and the components above it.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The builder is empty. It is obtained through the ViewComponentBuilder binding declared in
     * ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This is a per-fragment component for the fragments listed as injectors. Its
   * ViewWithFragmentCBuilderModule lets views created inside a fragment get a component that sees
   * fragment bindings as well as activity bindings. FragmentGetContextFix is installed at the
   * root, not here, so its flag applies to every fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements DealerSearchOptionsFragment_GeneratedInjector,
      DealerSearchResultFragment_GeneratedInjector,
      CartFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      CatalogFragment_GeneratedInjector,
      ApplicationCategoryFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      SupplyCategoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The builder body is empty because all of its methods are inherited from
     * FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This component serves views that are attached inside a fragment. It has no modules of its own,
   * so it only resolves bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder is empty. It is obtained through the ViewWithFragmentComponentBuilder binding
     * declared in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This is the root component, and it lives as long as the application. Bindings scoped with
   * Singleton are created once per instance of this component. Only ActivityRetainedCBuilderModule
   * and ServiceCBuilderModule are installed here, because those are the root's only direct
   * children. The other builder modules belong lower in the tree. Two modules share the simple
   * name AuthModule. The common one is written fully qualified because the imported name already
   * refers to the app's own di package. Dropping either one removes its bindings, and anything
   * that depends on them fails to resolve.
   */
  @Component(
      modules = {
          AppModule.class,
          com.vellavik.common.di.AuthModule.class,
          AuthModule.class,
          OrderModule.class,
          DealerModule.class,
          MyMachinesModule.class,
          MyProductsModule.class,
          ApplicationContextModule.class,
          NetworkModule.class,
          CommonModule.class,
          LocalizationModule.class,
          PreferencesModule.class,
          TrackingModule.class,
          ActivitiesModule.class,
          PimModule.class,
          FirebaseModule.class,
          PushNotificationsModule.class,
          ForCommonModule.class,
          SchedulerModule.class,
          StorageModule.class,
          WebViewsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AssignmentsModule.class,
          ShoppingListModule.class,
          AndroidSupportInjectionModule.class,
          AppInstanceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      AppComponent,
      App.AppEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The app's modules ask for App itself (AppModule binds it as the Context, NetworkModule reads
   * the screen name from it): it is the graph's Application. The common names of the refresh
   * endpoint and of logout are bound here too.
   */
  @Module
  abstract static class AppInstanceModule {
    @Provides
    static App provideApp(Application application) {
      return (App) application;
    }

    /** The refresh endpoint under the common clients' name, on the token refresh client (no authenticator). */
    @Provides
    static RefreshApi provideRefreshApi(@NetworkType.ForTokenRefresh Retrofit retrofit) {
      return retrofit.create(RefreshApi.class);
    }

    /**
     * The copy of the user's machines that OrderLogoutUseCase tears down on logout (it reads
     * users/<uid>/machines as MachineRepository does).
     */
    @Provides
    @Singleton
    static com.vellavik.apps.consumables.mymachines.MyMachinesService provideLogoutMachinesService(
        @SchedulerType.Firebase Scheduler firebaseScheduler,
        @SchedulerType.Conversion Scheduler conversionScheduler) {
      return new com.vellavik.apps.consumables.mymachines.MyMachinesService(
          firebaseScheduler, conversionScheduler, ValidMachineFilter.AnyMachine);
    }

    /** Logging out clears every service's user data and tokens. */
    @Binds
    abstract LogoutUseCase bindLogoutUseCase(OrderLogoutUseCase useCase);

    /**
     * What the common screens' view models ask for: the shared code's app config and update check,
     * the app's product models for the shop's lines and its login state.
     */
    @Provides
    static com.vellavik.multiplatform.utils.AppConfig.Provider provideAppConfigProvider() {
      return com.vellavik.multiplatform.utils.SharedAppConfigProvider.INSTANCE;
    }

    @Provides
    static com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase provideAppUpdateUseCase() {
      return com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase.INSTANCE;
    }

    @Binds
    abstract com.vellavik.common.ecommerce.EcommerceProductModelProvider bindEcommerceProductModelProvider(
        com.vellavik.apps.consumables.extensions.DefaultEcommerceProductModelProvider provider);

    @Binds
    abstract com.vellavik.common.auth.AuthorizedStateObserver bindAuthorizedStateObserver(
        com.vellavik.apps.consumables.auth.AuthorizedStateObserverUseCase useCase);
  }
}
