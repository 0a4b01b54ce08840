/*
 * Fills the injectable fields of a DealerSearchOptionsFragment from three providers that are held
 * from construction onward. injectMembers takes one value from each provider in turn and passes it
 * to a setter. The analytics tracker is a base-fragment field, so its setter is in the
 * base-fragment injector; the country filter use case and the localisation use setters in this
 * class. The static setters can also be called alone, for example to put a test double into one
 * field and leave the others untouched.
 */
package com.vellavik.apps.consumables.dealers.search.options;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerSearchOptionsFragment_MembersInjector implements MembersInjector<DealerSearchOptionsFragment> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider;

  private final Provider<DealerLocalisation> dealerLocalisationProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public DealerSearchOptionsFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.dealerByCountryFilterProvider = dealerByCountryFilterProvider;
    this.dealerLocalisationProvider = dealerLocalisationProvider;
  }

  public static MembersInjector<DealerSearchOptionsFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    return new DealerSearchOptionsFragment_MembersInjector(mAnalyticsTrackerProvider, dealerByCountryFilterProvider, dealerLocalisationProvider);
  }

  @Override
  public void injectMembers(DealerSearchOptionsFragment instance) {
    // The base-class field is set first and this class's own fields follow; if a provider throws,
    // every field after it stays unset.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectDealerByCountryFilter(instance, dealerByCountryFilterProvider.get());
    injectDealerLocalisation(instance, dealerLocalisationProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field cannot be private and must be reachable
   * from this package.
   */
  public static void injectDealerByCountryFilter(DealerSearchOptionsFragment instance,
      DealerFilterByCountryUseCase dealerByCountryFilter) {
    instance.dealerByCountryFilter = dealerByCountryFilter;
  }

  public static void injectDealerLocalisation(DealerSearchOptionsFragment instance,
      DealerLocalisation dealerLocalisation) {
    instance.dealerLocalisation = dealerLocalisation;
  }
}
