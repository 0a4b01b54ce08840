/*
 * Shows the dealer search options screen: four clickable rows and a label that names the current
 * search country. Each click goes to the presenter first. The presenter records a tracking event
 * and then calls the matching view method on this fragment, which passes the action on to the
 * hosting DealerSearchActivity. providePresenter builds the presenter from the app component, and
 * when the view is attached the presenter fills the country label through setSearchCountry.
 */
package com.vellavik.apps.consumables.dealers.search.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.dealers.search.DealerSearchActivity;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

public class DealerSearchOptionsFragment
		extends TiBaseFragment<DealerSearchOptionsPresenter, DealerSearchOptionsView>
		implements DealerSearchOptionsView {

	public static DealerSearchOptionsFragment newInstance() {
		return new DealerSearchOptionsFragment();
	}

	/**
	 * Assigned in onCreateView. setSearchCountry dereferences it, so that method must be called
	 * only after onCreateView has run.
	 */
	private TextView mSearchCountry;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class call runs first and its return value is ignored; the layout inflated
		// below is returned instead.
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_dealers_search_options, container, false);
		// Clicks go to the presenter rather than straight to the activity, so each one is tracked
		// before the presenter calls back into the view methods below.
		rootView.findViewById(R.id.dealer_add_manual).setOnClickListener(view -> getPresenter().onAddDealerManuallyClicked());
		rootView.findViewById(R.id.dealer_add_contacts).setOnClickListener(view -> getPresenter().onAddDealerFromContactsClicked());
		rootView.findViewById(R.id.dealer_change_search_country).setOnClickListener(view -> getPresenter().onChangeSearchCountryClicked());
		rootView.findViewById(R.id.dealer_search_vicinity).setOnClickListener(view -> getPresenter().onVicinitySearchClicked());

		mSearchCountry = (TextView) rootView.findViewById(R.id.search_properties_country);
		return rootView;
	}

	@Override
	public void onAddDealerFromContactsClicked() {
		// getActivity() is null while the fragment is detached, and the click is then dropped. The
		// cast assumes the host is a DealerSearchActivity.
		DealerSearchActivity activity = (DealerSearchActivity) getActivity();
		if (activity != null) activity.onAddDealerFromContactsClicked();
	}

	@Override
	public void onAddDealerManuallyClicked() {
		DealerSearchActivity activity = (DealerSearchActivity) getActivity();
		if (activity != null) activity.onAddDealerManuallyClicked();
	}

	@Override
	public void onChangeSearchCountryClicked() {
		DealerSearchActivity activity = (DealerSearchActivity) getActivity();
		if (activity != null) activity.onChangeSearchCountryClicked();
	}

	@Override
	public void onVicinitySearchClicked() {
		DealerSearchActivity activity = (DealerSearchActivity) getActivity();
		if (activity != null) activity.onVicinitySearchClicked();
	}

	@Override
	public DealerSearchOptionsPresenter providePresenter() {
		// Both dependencies come from the app-wide component. The presenter uses them to look up
		// the selected country and its localized string resource.
		DealerFilterByCountryUseCase dealerByCountryFilter = App.component().getDealerByCountryFilter();
		DealerLocalisation dealerLocatisation = App.component().getDealerLocatisation();

		return new DealerSearchOptionsPresenter(dealerByCountryFilter, dealerLocatisation);
	}

	@Override
	public void setSearchCountry(int resId) {
		mSearchCountry.setText(resId);
	}
}
