/*
 * Drives the dealer search options screen. On attach it asks the country filter for the selected
 * country code, with its fallback, and turns that code into a localized string resource id for the
 * view's label. Each click handler sends a tracking event and then calls the view method of the
 * same name, so the view both reports each click and carries out its action.
 */
package com.vellavik.apps.consumables.dealers.search.options;

import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

class DealerSearchOptionsPresenter extends TiBasePresenter<DealerSearchOptionsView> {

	private final DealerFilterByCountryUseCase mDealerByCountryFilter;
	private final DealerLocalisation mDealerLocalisation;


	DealerSearchOptionsPresenter(DealerFilterByCountryUseCase dealerByCountryFilter,
								 DealerLocalisation dealerLocatisation) {

		mDealerByCountryFilter = dealerByCountryFilter;
		mDealerLocalisation = dealerLocatisation;
	}

	@Override
	protected void onAttachView(DealerSearchOptionsView v) {
		super.onAttachView(v);

		updateView(v);
	}

	void onAddDealerFromContactsClicked() {
		getViewOrThrow().trackEvent("search",
				TrackingPair.of("search_term", "dealer_from_contacts"));

		getViewOrThrow().onAddDealerFromContactsClicked();
	}

	void onAddDealerManuallyClicked() {
		getViewOrThrow().trackEvent("search", TrackingPair.of("search_term", "dealer_manual"));

		getViewOrThrow().onAddDealerManuallyClicked();
	}

	void onChangeSearchCountryClicked() {
		getViewOrThrow().trackEvent("choose_dealer_country");

		getViewOrThrow().onChangeSearchCountryClicked();
	}

	void onVicinitySearchClicked() {
		getViewOrThrow().trackEvent("search", TrackingPair.of("search_term", "dealer_gps"));

		getViewOrThrow().onVicinitySearchClicked();
	}

	/**
	 * Only onAttachView calls this, so the label shows the filter's state at attach time and does
	 * not change if the selection changes while the view stays attached.
	 */
	private void updateView(DealerSearchOptionsView v) {
		String selectedCountryCodeWithFallback = mDealerByCountryFilter.getSelectedCountryCodeWithFallback();
		int countryResourceId = mDealerLocalisation.getLocalizedCountryId(selectedCountryCodeWithFallback);
		v.setSearchCountry(countryResourceId);
	}
}
