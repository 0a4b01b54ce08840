/*
 * Shows the result screen after an order has been sent or shared, with a switch for deleting the
 * sent shopping-list items. newInstance packs the send type and the items into the intent, and
 * providePresenter builds the presenter from those extras. The switch, back key, toolbar home
 * button and dialog clicks are all passed to the presenter. The presenter decides what to show
 * through the two showStatusMessage variants and when to finish.
 */
package com.vellavik.apps.consumables.order.outbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.order.OrderServiceConstants.ORDER_SEND_TYPE;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderOutboxActivity extends ObserveAuthStateActivity<OrderOutboxPresenter, OrderOutboxView>
        implements OrderOutboxView, ExtendedDialogFragment.OnDialogCLickListener {

    private final static String BUNDLE_KEY_ORDER_SEND_TYPE = "bundle:key:orderSendType";
    private final static String BUNDLE_KEY_SELECTED_ITEMS = "bundle:key:selectedItems";

    /**
     * The send type is stored as its enum ordinal, and OrderOutboxPresenter turns it back into the
     * constant with values()[ordinal], so both sides rely on the same constant order.
     */
    public static Intent newInstance(Context context, ORDER_SEND_TYPE sendType, ArrayList<ShoppingListItem> items) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_ORDER_SEND_TYPE, sendType.ordinal());
        bundle.putParcelableArrayList(BUNDLE_KEY_SELECTED_ITEMS, items);

        Intent i = new Intent(context, OrderOutboxActivity.class);
        i.putExtras(bundle);

        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shoppinglist_outbox);


        // Toolbar

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        SwitchCompat switchCompat = findViewById(R.id.delete_switch);

        // This only records the choice in the presenter; items are deleted later, when the user
        // leaves the screen.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getPresenter().onCheckedChanged(isChecked);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        final Bundle extras = getIntent().getExtras();

        if(extras != null) {
            // Screen naming: EMPLOYEE tracks "outbox_employee", while every other type, and a
            // launch without extras, tracks "order_confirmation".
            final ORDER_SEND_TYPE orderSendType = ORDER_SEND_TYPE.values()[extras.getInt(BUNDLE_KEY_ORDER_SEND_TYPE)];

            if (orderSendType != null) {
                if (orderSendType == ORDER_SEND_TYPE.EMPLOYEE) {
                    trackScreen("outbox_employee");
                } else {
                    trackScreen("order_confirmation");
                }
            }
        } else {
            trackScreen("order_confirmation");
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter decides whether to delete items first and finishes the activity itself, so
        // super is not called here.
        getPresenter().onBackPressed();
    }

    @Override
    public void onDialogClick(int requestCode, int buttonId) {
        // Only the button id is passed on; the request code is dropped.
        getPresenter().onDialogClick(buttonId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow takes the same path as the system back key, so the delete
                // switch is honoured both ways.
                getPresenter().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public OrderOutboxPresenter providePresenter() {
        AppComponent appComponent = App.component();

        AssignmentsService assignmentsService = appComponent.getAssignmentsService();
        ShoppingListService shoppingListService = appComponent.getShoppingListService();
        AuthStateService authStateService = appComponent.getAuthStateService();

        // Without extras the presenter gets ordinal 0 and a null item list, and its onCreate then
        // finishes the screen for a null or empty list.
        int orderSendType = 0;
        ArrayList<ShoppingListItem> selectedItems = null;

        Bundle extras = getIntent().getExtras();

        if(extras != null) {
            orderSendType = extras.getInt(BUNDLE_KEY_ORDER_SEND_TYPE, 0);
            selectedItems = extras.getParcelableArrayList(BUNDLE_KEY_SELECTED_ITEMS);
        }

        return new OrderOutboxPresenter(orderSendType,
                selectedItems,
                assignmentsService,
                shoppingListService,
                authStateService,
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void showStatusMessage(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int messageRes, boolean hasDeleteButton) {
        // This variant has a message line; the delete switch row is shown only when
        // hasDeleteButton is true.
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        findViewById(R.id.delete_container).setVisibility((hasDeleteButton) ? View.VISIBLE : View.GONE);

        ImageView imageView = findViewById(R.id.status_image);
        imageView.setImageResource(iconRes);

        TextView title = findViewById(R.id.status_title);
        title.setText(titleRes);

        TextView message = findViewById(R.id.status_message);
        message.setText(messageRes);
    }

    @Override
    public void showStatusMessage(@DrawableRes int iconRes, @StringRes int titleRes, boolean hasDeleteButton) {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        // This short variant hides the message line, leaving only the icon and title.
        findViewById(R.id.status_message).setVisibility(View.GONE);
        findViewById(R.id.delete_container).setVisibility((hasDeleteButton) ? View.VISIBLE : View.GONE);

        ImageView imageView = findViewById(R.id.status_image);
        imageView.setImageResource(iconRes);

        TextView title = findViewById(R.id.status_title);
        title.setText(titleRes);
    }
}
