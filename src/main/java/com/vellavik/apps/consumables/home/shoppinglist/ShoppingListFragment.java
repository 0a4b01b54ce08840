/*
 * Android fragment that acts as the passive view for ShoppingListPresenter. It inflates the list
 * layout and passes item taps, dialog buttons and the empty-state button on to the presenter. It
 * shows whatever sections, empty state or dialogs the presenter asks for. Sections reach the
 * RecyclerView through the section adapter's swap, and the navigation methods only start other
 * activities with the data handed in. providePresenter builds the presenter from services in the
 * app component, with an IO scheduler for background work and the main thread for results.
 */
package com.vellavik.apps.consumables.home.shoppinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.myproducts.otheraccessory.OtherAccessoryActivity;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.order.OrderServiceConstants;
import com.vellavik.apps.consumables.order.create.OrderCreateActivity;
import com.vellavik.apps.consumables.order.outbox.OrderOutboxActivity;
import com.vellavik.apps.consumables.pim.CatalogActivity;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListSectionAdapter;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.consumables.utils.MarginDecoration;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListFragment extends TiBaseFragment<ShoppingListPresenter, ShoppingListView> implements ShoppingListView {

    private ViewGroup mEmptyView;
    private ShoppingListSectionAdapter mShoppingListSectionAdapter;

    /**
     * The adapter and the empty-view reference are created here, so every presenter call that
     * touches mEmptyView or mShoppingListSectionAdapter depends on this having run first.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle intent) {
        super.onCreateView(layoutInflater, viewGroup, intent);
        final View view = layoutInflater.inflate(R.layout.fragment_shoppinglist, viewGroup, false);
        mEmptyView = view.findViewById(R.id.empty_view);
        // Each adapter callback passes the tapped item straight to the presenter, which decides
        // whether to open a dialog or another screen.
        mShoppingListSectionAdapter = new ShoppingListSectionAdapter(GlideApp.with(this), new ShoppingListSectionAdapter.OnShoppingListViewItemClickListener() {
            @Override
            public void onChangeQuantityShoppingListViewItemClicked(final ShoppingListViewItem shoppingListViewItem) {
                getPresenter().onChangeQuantityOfItemClicked(shoppingListViewItem);
            }

            @Override
            public void onDeleteShoppingListViewItemClicked(final ShoppingListViewItem shoppingListViewItem) {
                getPresenter().onDeleteItemClicked(shoppingListViewItem);
            }

            @Override
            public void onShoppingListViewItemClicked(final ShoppingListViewItem shoppingListViewItem) {
                getPresenter().onShoppingListViewItemClicked(shoppingListViewItem);
            }
        });

        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new MarginDecoration(getActivity(),
                R.dimen.margin_none,
                R.dimen.margin_none,
                R.dimen.material_margin_tiny,
                R.dimen.material_margin_tiny));
        recyclerView.setAdapter(mShoppingListSectionAdapter);

        return view;
    }

    @Override
    public void hideEmptyView() {
        // The button's listener is removed whenever the empty view is hidden, and showEmptyView
        // installs a fresh one each time the view is shown again.
        mEmptyView.findViewById(R.id.empty_button).setOnClickListener(null);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void openPimCatalog(@StringRes final int titleResId) {
        startActivity(CatalogActivity.newInstance(getActivity(), titleResId));
    }

    @NonNull
    @Override
    public ShoppingListPresenter providePresenter() {
        // The presenter gets Schedulers.io() for subscribeOn and the Android main-thread scheduler
        // for observeOn, so every result that touches this view arrives on the UI thread.
        final ShoppingListService shoppingListService = App.component().getShoppingListService();
        final OrderService orderService = App.component().getOrderService();
        final AuthStateService authStateService = App.component().getAuthStateService();
        return new ShoppingListPresenter(shoppingListService, orderService, authStateService, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Casts the host activity to HomeActivity, so this works only while the fragment is hosted by
     * HomeActivity; any other host gives a ClassCastException.
     */
    @Override
    public void setInboxAmount(final Integer integer) {
        ((HomeActivity) getActivity()).getPresenter().setInboxAmount(integer);
    }

    @Override
    public void setItems(@Nullable final List<ShoppingListSection> items) {
        // The presenter passes null here when it has no sections, and pairs that call with
        // showEmptyView.
        mShoppingListSectionAdapter.swap(items);
    }

    @Override
    public void showChangeQuantityDialog(final String productName, final String productNumber, @StringRes final int titleResId, @StringRes final int positiveButton, @StringRes final int negativeButton, final String itemId) {
        // The presenter fills the title with the product name and the subtitle with the item's
        // subtitle, and passes the description as a resource id.
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.view_quantity_dialog, null, false);
        final TextView titleTextView = dialogView.findViewById(R.id.title);
        titleTextView.setText(productName);
        final TextView productNumberTextView = dialogView.findViewById(R.id.subtitle);
        productNumberTextView.setText(productNumber);
        final TextView descriptionTextView = dialogView.findViewById(R.id.description);
        descriptionTextView.setText(titleResId);
        final EditText quantityEditText = dialogView.findViewById(R.id.quantity);
        // The quantity field is read only when the positive button is pressed, and its raw text
        // goes to the presenter, which parses it and drops zero or non-numeric input. The negative
        // button only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(positiveButton, (dialogInterface, i) -> getPresenter().changeQuantityOfItem(itemId, quantityEditText.getText().toString()))
                .setNegativeButton(negativeButton, null)
                .create()
                .show();
    }

    @Override
    public void showDeleteDialog(@StringRes final int titleResId, @StringRes final int messageResId, @StringRes final int positiveButtonResId, @StringRes final int negativeButtonResId, final ShoppingListViewItem shoppingListViewItem) {
        // Confirming passes the same view item back to deleteItem, while the null negative
        // listener just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(positiveButtonResId, (dialogInterface, i) -> getPresenter().deleteItem(shoppingListViewItem))
                .setNegativeButton(negativeButtonResId, null)
                .create()
                .show();
    }

    @Override
    public void showEmptyView(@DrawableRes final int imageResId, @StringRes final int titleResId, @StringRes final int messageResId, @StringRes final int buttonResId) {
        // Each call sets the image, the texts and the button label again, so the one container can
        // show whichever empty state the presenter picks.
        mEmptyView.setVisibility(View.VISIBLE);
        ((ImageView) mEmptyView.findViewById(R.id.empty_image)).setImageResource(imageResId);
        ((TextView) mEmptyView.findViewById(R.id.empty_title)).setText(titleResId);
        ((TextView) mEmptyView.findViewById(R.id.empty_message)).setText(messageResId);
        ((Button) mEmptyView.findViewById(R.id.empty_button)).setText(buttonResId);
        // The button leads to onFindProductsClicked, which tracks the event and opens the catalog.
        mEmptyView.findViewById(R.id.empty_button).setOnClickListener(view -> getPresenter().onFindProductsClicked());
    }

    @Override
    public void showOrderWarningDialog(@StringRes final int titleRes, @StringRes final int messageRes, @StringRes final int hideRes, @StringRes final int continueRes) {
        // Both buttons report their `which` code. The presenter treats BUTTON_POSITIVE, the hide
        // button, as a request to suppress future warnings, and both buttons then go on to order
        // creation.
        new AlertDialog.Builder(getContext())
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(hideRes, (dialog, which) -> getPresenter().handleOrderWarningDialogClick(which))
                .setNegativeButton(continueRes, (dialog, which) -> getPresenter().handleOrderWarningDialogClick(which))
                .create()
                .show();
    }

    @Override
    public void showSyncErrorDialog(@StringRes final int titleRes, @StringRes final int messageRes, @StringRes final int positiveRes, @StringRes final int negativeRes) {
        // Offered when a sync finds both local and server changes: the positive button uploads the
        // local list and the negative button downloads the server list.
        new AlertDialog.Builder(getContext())
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, (dialog, which) -> getPresenter().uploadShoppingList())
                .setNegativeButton(negativeRes, (dialog, which) -> getPresenter().downloadShoppingList())
                .create()
                .show();
    }

    @Override
    public void startOrderCreateActivity(final ArrayList<ShoppingListViewItem> items) {
        // Receives only checked items, and the presenter never calls it with an empty list.
        startActivity(OrderCreateActivity.newInstance(getActivity(), items));
    }

    @Override
    public void startOtherAccessoryActivity(final ShoppingListItem shoppingListItem) {
        startActivity(OtherAccessoryActivity.newInstance(getActivity(), shoppingListItem));
    }

    @Override
    public void startOutboxActivity(final OrderServiceConstants.ORDER_SEND_TYPE sendType, final ArrayList<ShoppingListItem> shoppingListItems) {
        startActivity(OrderOutboxActivity.newInstance(getActivity(), sendType, shoppingListItems));
    }

    @Override
    public void startProductModelActivity(final String productLink) {
        // The factory is reached through Companion because ProductModelActivity is a Kotlin class
        // with a companion object.
        startActivity(ProductModelActivity.Companion.newInstance(getActivity(), productLink));
    }
}
