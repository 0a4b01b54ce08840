/*
 * Shows dealers near a place and hosts DealerVicinitySearchPresenter, which is built with the
 * place id from the intent; the id is null when the device's location is used. The activity
 * forwards list taps to the presenter, and it answers the presenter's permission request by
 * checking or requesting ACCESS_FINE_LOCATION and passing the outcome back. It renders the results
 * or the empty message the presenter sends. When the saved-dealer hint is clicked, the activity
 * finishes with RESULT_OK.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.dealers.search.DealerSearchResultItemAdapter;
import com.vellavik.apps.consumables.dealers.search.result.DealerSearchResultPresenter;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The dealers around a picked place or the device's location, nearest first; a tapped dealer is
 * kept as one of the user's dealers and the screen closes with RESULT_OK.
 */
public class DealerVicinitySearchActivity extends TiBaseActivity<DealerVicinitySearchPresenter, DealerVicinitySearchView>
        implements DealerVicinitySearchView, ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * The place name is used only as the screen title.
     */
    private static final String BUNDLE_KEY_PLACE_NAME = "bundle:key:placeName";
    /**
     * The presence of this extra decides both the presenter's mode and the tracked search term.
     */
    private static final String BUNDLE_KEY_PLACE_ID = "bundle:key:placeId";
    /**
     * Used to recognise this screen's own permission request in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 3001;

    DealerFilterByCountryUseCase mDealerByCountryFilter;
    DealerService mDealerService;
    AuthStateService mAuthStateService;
    LegacyAnonymousAuthenticator mLegacyAnonymousAuthenticator;
    PlacesService mPlacesService;

    private DealerSearchResultItemAdapter mAdapter;

    /**
     * The dealers around the device's location.
     */
    public static Intent newInstance(Context context) {
        // Without extras the presenter receives a null place id and asks for location permission
        // instead of searching right away.
        return new Intent(context, DealerVicinitySearchActivity.class);
    }

    public static Intent newInstance(Context context, String placeName, String placeId) {
        return newInstance(context)
                .putExtra(BUNDLE_KEY_PLACE_NAME, placeName)
                .putExtra(BUNDLE_KEY_PLACE_ID, placeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_vicinity_search_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);
        String placeName = getIntent().getStringExtra(BUNDLE_KEY_PLACE_NAME);
        // Uses the picked place's name as the title, and falls back to the generic vicinity title
        // for a location search.
        if (placeName != null) setTitle(placeName);
        else setTitle(R.string.dealer_search_options_vicinity);

        // true turns on the distance column. Taps go to the presenter, which saves the dealer.
        mAdapter = new DealerSearchResultItemAdapter(true, item -> getPresenter().onDealerSearchResultItemClicked(item));
        RecyclerView recyclerView = findViewById(R.id.category_recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
        recyclerView.setAdapter(mAdapter);
        ((TextView) findViewById(R.id.category_title)).setText(R.string.dealer_search_result_dealers_title);
        findViewById(R.id.category_footer).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hasExtra checks for the key, not its value, so an intent built with the place overload
        // counts as a place search even when the id passed was null.
        trackEvent("search", com.vellavik.apps.consumables.tracking.TrackingPair.of("search_term",
                getIntent().hasExtra(BUNDLE_KEY_PLACE_ID) ? "dealer_text_location" : "dealer_gps"));
    }

    @Override
    public DealerVicinitySearchPresenter providePresenter() {
        // The place id is read from the intent again here; null makes the presenter use the
        // device's location.
        return new DealerVicinitySearchPresenter(
                App.component().getDealerByCountryFilter(),
                App.component().getDealerService(),
                App.component().getPlacesService(),
                getIntent().getStringExtra(BUNDLE_KEY_PLACE_ID),
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void setDealerResult(List<DealerSearchResultItem> items) {
        // An empty list hides the dealer container. The empty text is always hidden here, so the
        // presenter calls showEmptyMessage after this method for an empty result.
        findViewById(R.id.dealers_container).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.empty_result_text_view).setVisibility(View.GONE);
        mAdapter.swap(items);
    }

    @Override
    public void showEmptyMessage(int resourceId) {
        TextView emptyText = findViewById(R.id.empty_result_text_view);
        emptyText.setText(resourceId);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestLocationPermission() {
        // An existing grant is reported immediately, without showing the system dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getPresenter().onLocationPermissionResult(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // treated as denied.
            getPresenter().onLocationPermissionResult(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onDialogClick(int choice, int requestCode) {
        // The hint that the dealer was saved closes the search.
        if (requestCode == DealerSearchResultPresenter.HINT_DEALER_SAVED_REQUEST_CODE) {
            // RESULT_OK matters here: DealerSearchActivity started this screen with its add
            // request code and finishes itself on that result.
            setResult(RESULT_OK);
            finish();
        }
    }
}
