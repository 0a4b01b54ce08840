/*
 * Fills four fields of a DealerSearchResultFragment. injectMembers asks each stored provider for a
 * value and passes it to a matching static setter. The analytics tracker is a base-class field, so
 * its setter is in the base-fragment injector; the country filter use case, the dealer service and
 * the places service are written by setters in this class. create is the usual way to build the
 * injector, and it passes its four providers straight to the constructor.
 */
package com.vellavik.apps.consumables.dealers.search.result;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerSearchResultFragment_MembersInjector implements MembersInjector<DealerSearchResultFragment> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<PlacesService> placesServiceProvider;

  public DealerSearchResultFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<PlacesService> placesServiceProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.dealerByCountryFilterProvider = dealerByCountryFilterProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.placesServiceProvider = placesServiceProvider;
  }

  /**
   * Returns a new injector on every call, holding the four providers it was given.
   */
  public static MembersInjector<DealerSearchResultFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<PlacesService> placesServiceProvider) {
    return new DealerSearchResultFragment_MembersInjector(mAnalyticsTrackerProvider, dealerByCountryFilterProvider, dealerServiceProvider, placesServiceProvider);
  }

  @Override
  public void injectMembers(DealerSearchResultFragment instance) {
    // Each get runs once per injectMembers call, so whether two fragments receive the same service
    // instance depends on how the passed provider is scoped.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectDealerByCountryFilter(instance, dealerByCountryFilterProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectPlacesService(instance, placesServiceProvider.get());
  }

  public static void injectDealerByCountryFilter(DealerSearchResultFragment instance,
      DealerFilterByCountryUseCase dealerByCountryFilter) {
    instance.dealerByCountryFilter = dealerByCountryFilter;
  }

  /**
   * Writes the field directly, with no null check, so DealerSearchResultFragment.dealerService
   * must stay non-private for this setter to compile.
   */
  public static void injectDealerService(DealerSearchResultFragment instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  /**
   * Can be called alone to replace only the places service, for example in a test, and leaves the
   * other three fields untouched.
   */
  public static void injectPlacesService(DealerSearchResultFragment instance,
      PlacesService placesService) {
    instance.placesService = placesService;
  }
}
