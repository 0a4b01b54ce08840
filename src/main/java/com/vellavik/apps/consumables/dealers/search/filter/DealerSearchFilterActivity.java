/*
 * Lets the user pick the country the dealer search uses. onCreate builds one item per available
 * country from the country filter, marks the item whose code equals the selected code (with
 * fallback) as checked, and shows the items in the first filter container while hiding the second.
 * Tapping a row writes that country back to the filter, sets RESULT_OK and finishes. Screens that
 * read the filter later therefore see the new choice.
 */
package com.vellavik.apps.consumables.dealers.search.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchFilterItem;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.frameworks.services.Country;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The country the dealer search looks in (with its neighbours): the current one is checked, a tap
 * picks another and closes the screen.
 */
public class DealerSearchFilterActivity
        extends ObserveAuthStateActivity<ObserveAuthStatePresenter<ObserveAuthStateView>, ObserveAuthStateView>
        implements ObserveAuthStateView {

    DealerFilterByCountryUseCase dealerByCountryFilter;
    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;
    DealerLocalisation dealerLocalisation;

    public static Intent newInstance(Context context) {
        return new Intent(context, DealerSearchFilterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealers_search_filter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);
        setTitle(R.string.dealer_search_options_properties_header);

        DealerFilterByCountryUseCase countryFilter = App.component().getDealerByCountryFilter();
        DealerLocalisation localisation = App.component().getDealerLocatisation();
        // The selection is read once, so the check mark reflects the selection at the time the
        // screen opened; the list is never rebuilt here.
        String selected = countryFilter.getSelectedCountryCodeWithFallback();
        List<DealerSearchFilterItem> items = new ArrayList<>();
        for (Country country : countryFilter.getAvailableCountryList()) {
            // Each row shows the localised name resource for its code. A row is checked only when
            // its code equals the selected one; for example, with "DE" selected, only the "DE" row
            // is checked. A null selection checks nothing.
            items.add(new DealerSearchFilterItem(localisation.getLocalizedCountryId(country.getCode()),
                    country.getCode(), country, country.getCode().equals(selected)));
        }

        DealerSearchFilterAdapter adapter = new DealerSearchFilterAdapter(item -> {
            // The Country is looked up again from the available list by the tapped row's code
            // before it is stored as the selection.
            countryFilter.setSelectedCountry(countryFilter.findAvailableCountry(item.getCountryCode()));
            setResult(RESULT_OK);
            finish();
        });
        adapter.swap(items);
        RecyclerView recyclerView = findViewById(R.id.first_filter_container_recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(R.id.first_filter_container_title)).setText(R.string.dealer_search_options_country);
        findViewById(R.id.second_filter_container).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen is tracked again.
        trackScreen("choose_dealer_country");
    }

    @Override
    public ObserveAuthStatePresenter<ObserveAuthStateView> providePresenter() {
        return new ObserveAuthStatePresenter<>(App.component().getAuthStateService(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
