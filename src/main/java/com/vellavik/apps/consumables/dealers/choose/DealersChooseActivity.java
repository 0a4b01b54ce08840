/*
 * Reuses the dealer overview screen, with its own title and a checkable adapter, to let the user
 * pick a dealer. The row whose id matches the order service's recently used dealer id starts
 * ticked. Tapping a dealer stores its id as the new recently used one and closes the screen with
 * RESULT_OK.
 */
package com.vellavik.apps.consumables.dealers.choose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.overview.DealersAdapter;
import com.vellavik.apps.consumables.dealers.overview.DealersOverviewActivity;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.item.DealerListItem;

/**
 * Picks the dealer an order goes to from the user's dealers: the pick is kept as the recently used
 * dealer and the screen closes with RESULT_OK.
 */
public class DealersChooseActivity extends DealersOverviewActivity {

    // The graph's injector sets this class's own fields.
    DealerService dealerService;
    OrderService orderService;
    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;

    public static Intent newInstance(Context context) {
        return new Intent(context, DealersChooseActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.dealers_choose_title;
    }

    @Override
    protected DealersAdapter createAdapter() {
        // true makes the rows show checkboxes, and both row and checkbox taps go to
        // onDealerChosen.
        DealersAdapter adapter = new DealersAdapter(true, this::onDealerChosen);
        // The checked id is set before the adapter is returned, so the first bind already ticks
        // the current dealer; a null id ticks no row.
        adapter.setCheckedId(App.component().getOrderService().getRecentlyUsedDealerId());
        return adapter;
    }

    private void onDealerChosen(DealerListItem.ForOverview item) {
        // The id is stored before finish, so it is already saved by the time this screen closes.
        App.component().getOrderService().saveRecentlyUsedDealerId(item.getId());
        setResult(Activity.RESULT_OK);
        finish();
    }
}
