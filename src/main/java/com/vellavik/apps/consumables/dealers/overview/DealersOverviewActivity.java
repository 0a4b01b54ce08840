/*
 * Shows the user's dealers in a list that is kept current by subscribing to the dealer service
 * while the activity is started and disposing the subscription on stop. Each emission replaces the
 * adapter contents and shows either the list card or the empty view. The empty view's button and
 * the floating action button both open the dealer search, and a tapped row opens that dealer's
 * details. The title and adapter come from two overridable methods, so a subclass can reuse the
 * screen with other rows or another title.
 */
package com.vellavik.apps.consumables.dealers.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.details.DealerDetailsActivity;
import com.vellavik.apps.consumables.dealers.search.DealerSearchActivity;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.models.DealerDao;
import com.vellavik.apps.frameworks.services.item.DealerListItem;
import com.vellavik.apps.frameworks.services.item.DealerListItemKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The user's dealers (their favourites in Firebase), kept up to date while shown; the button
 * finds and adds more. With checkable rows a tap picks the dealer an order goes to (see
 * {@link com.vellavik.apps.consumables.dealers.choose.DealersChooseActivity}).
 */
public class DealersOverviewActivity
        extends ObserveAuthStateActivity<ObserveAuthStatePresenter<ObserveAuthStateView>, ObserveAuthStateView>
        implements ObserveAuthStateView {

    DealerService dealerService;
    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;

    private DealersAdapter mAdapter;
    private Disposable mDealers;

    public static Intent newInstance(Context context) {
        return new Intent(context, DealersOverviewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealers_overview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes the action bar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTitleRes());

        // The adapter must exist before onStart subscribes, because setDealers swaps into it;
        // onCreate always runs before onStart, so it is set by then.
        mAdapter = createAdapter();
        RecyclerView recyclerView = findViewById(R.id.category_recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
        recyclerView.setAdapter(mAdapter);
        ((TextView) findViewById(R.id.category_title)).setText(R.string.home_profile_dealers_title);
        findViewById(R.id.category_footer).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.empty_title)).setText(R.string.dealers_overview_empty_title);
        ((TextView) findViewById(R.id.empty_message)).setText(R.string.dealers_overview_empty_message);
        Button emptyButton = findViewById(R.id.empty_button);
        emptyButton.setText(R.string.dealers_overview_add_dealer);
        emptyButton.setOnClickListener(v -> startDealerSearch());
        findViewById(R.id.floating_action_button).setOnClickListener(v -> startDealerSearch());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is opened in onStart and disposed in onStop, so list updates arrive
        // only while the screen is visible. Each return to the screen opens a fresh subscription.
        // Errors are only logged, and the list keeps whatever it last showed.
        mDealers = App.component().getDealerService().subscribeToDealers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setDealers, Timber::e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("dealer_overview");
    }

    @Override
    protected void onStop() {
        // mDealers is always assigned here, because onStart runs before every onStop.
        mDealers.dispose();
        super.onStop();
    }

    @Override
    public ObserveAuthStatePresenter<ObserveAuthStateView> providePresenter() {
        return new ObserveAuthStatePresenter<>(App.component().getAuthStateService(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Subclasses override this together with createAdapter to show the same list under a different
     * title.
     */
    protected int getTitleRes() {
        return R.string.home_profile_dealers_title;
    }

    protected DealersAdapter createAdapter() {
        // Tapping a row opens the details screen for that dealer's id.
        return new DealersAdapter(false, item -> startActivity(DealerDetailsActivity.newInstance(this, item.getId())));
    }

    /**
     * Converts each DealerDao to an overview item and makes exactly one of the card and the empty
     * view visible. For example, zero dealers hide the card and show the empty view; one dealer
     * does the reverse.
     */
    private void setDealers(List<DealerDao> dealers) {
        List<DealerListItem.ForOverview> items = new ArrayList<>();
        for (DealerDao dealer : dealers) items.add(DealerListItemKt.DealerForOverview(dealer));
        mAdapter.swap(items);
        findViewById(R.id.dealers_card).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.empty_view).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * No result is read back, because a dealer added through the search reaches this list through
     * the running subscription.
     */
    private void startDealerSearch() {
        startActivity(DealerSearchActivity.newInstance(this));
    }
}
