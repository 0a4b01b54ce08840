/*
 * Android fragment that shows the user's saved products as a sectioned list and acts as the
 * passive view for MyProductsPresenter. onCreateView builds the list and forwards every adapter
 * click to the presenter, which then calls back into the setters, dialog methods and open methods
 * here. Dialog buttons route the user's choice back to the presenter, and navigation starts other
 * activities through the host activity. The empty-view and adapter fields are assigned in
 * onCreateView, so presenter callbacks that use them must arrive after it.
 */
package com.vellavik.apps.consumables.home.myproducts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.myproducts.MyProductsBasePresenter;
import com.vellavik.apps.consumables.myproducts.MyProductsSectionAdapter;
import com.vellavik.apps.consumables.myproducts.contents.MyProductsContentsActivity;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;
import com.vellavik.apps.consumables.myproducts.otheraccessory.OtherAccessoryActivity;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.utils.MarginDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyProductsFragment extends TiBaseFragment<MyProductsPresenter, MyProductsView>
    implements MyProductsView {

    /**
     * Placeholder container toggled by showEmptyView and hideEmptyView; it is null until
     * onCreateView runs.
     */
    private ViewGroup mEmptyView;
    private MyProductsSectionAdapter mMyProductsSectionAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_myproducts, container, false);
        mEmptyView = view.findViewById(R.id.empty_view);

        // The listener holds no logic. Each callback forwards the item or URL to the presenter,
        // which decides what adding to the cart, deleting, opening or sharing does.
        mMyProductsSectionAdapter = new MyProductsSectionAdapter(GlideApp.with(this),
            new MyProductsSectionAdapter.OnMyProductsItemClickListener() {

                @Override
                public void onAddProductToCartClicked(MyProductsItem item) {
                    getPresenter().onAddProductToCartClicked(item);
                }

                @Override
                public void onDeleteProductClicked(MyProductsItem item) {
                    getPresenter().onDeleteProductClicked(item);
                }

                @Override
                public void onProductItemClicked(MyProductsItem item) {
                    getPresenter().onProductItemClicked(item);
                }

                @Override
                public void onShareProductClicked(String url) {
                    getPresenter().onShareProductClicked(url);
                }
            });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Spacing around list items comes from dimension resources passed to the decoration, not
        // from the row layout.
        recyclerView.addItemDecoration(new MarginDecoration(getActivity(),
            R.dimen.margin_none,
            R.dimen.margin_none,
            R.dimen.material_margin_tiny,
            R.dimen.material_margin_tiny));
        recyclerView.setAdapter(mMyProductsSectionAdapter);

        return view;
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void openContentsActivity(String parentFolderId, String childFolderId,
        FolderFB childFolderFB) {
        getActivity().startActivity(MyProductsContentsActivity.newInstance(getActivity(),
            parentFolderId,
            childFolderId,
            childFolderFB));
    }

    @Override
    public void openVellavikAccessory(String salesNumber) {
        // ProductModelActivity is declared in Kotlin, hence the Companion accessor for its factory
        // method.
        getActivity().startActivity(ProductModelActivity.Companion
            .newInstance(getActivity(), salesNumber));
    }

    @Override
    public void openOtherAccessory(String folderId, String productId, ProductFB productFB) {
        getActivity().startActivity(OtherAccessoryActivity.newInstance(getActivity(),
            folderId,
            productId,
            productFB));
    }

    @Override
    public MyProductsPresenter providePresenter() {
        // Builds the presenter from the application's dependency component. The presenter
        // subscribes to loading work on the I/O scheduler and observes results on the Android main
        // thread.
        AppComponent component = App.component();
        return new MyProductsPresenter(component.getAuthStateService(),
            component.getMyProductsService(),
            component.getShoppingListService(),
            component.getUrlService(),
            Schedulers.io(),
            AndroidSchedulers.mainThread());
    }

    @Override
    public void setItems(List<MyProductsSection> myProductsSections) {
        // Rendering is delegated entirely to the adapter; this fragment keeps no copy of the
        // sections.
        mMyProductsSectionAdapter.swap(myProductsSections);
    }

    /**
     * The cast requires this fragment to be hosted by HomeActivity; any other host throws
     * ClassCastException when the presenter updates the app bar.
     */
    @Override
    public void setShowAppBarActions(boolean showAppBarActions) {
        ((HomeActivity) getActivity()).setShowMyProductsActions(showAppBarActions);
    }

    @Override
    public void shareMyProduct(Uri url, int titleResId) {
        // Sends the link as plain text through the system chooser, titled from titleResId, so the
        // user can pick any app that accepts text.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url.toString());
        shareIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(shareIntent, getString(titleResId));
        startActivity(chooser);
    }

    @Override
    public void showChangeQuantityDialog(String title, String text, @StringRes int descriptionRes,
        @StringRes int positiveTextRes, @StringRes int negativeTextRes,
        @StringRes int neutralTextRes, MyProductsItem item) {
        // Inflated with no parent because the dialog supplies its own. The quantity field is read
        // only when the positive button is pressed, so the presenter receives the raw typed text,
        // which may be empty.
        View view = getLayoutInflater().inflate(R.layout.view_quantity_dialog, null, false);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        subtitle.setText(text);
        TextView description = view.findViewById(R.id.description);
        description.setText(descriptionRes);
        EditText quantity = view.findViewById(R.id.quantity);

        new AlertDialog.Builder(getContext())
            .setView(view)
            .setPositiveButton(positiveTextRes,
                (dialog, which) -> {
                    // The presenter is looked up at click time instead of being captured when the
                    // dialog opens.
                    MyProductsBasePresenter presenter = getPresenter();
                    presenter.changeQuantityOfItemInCart(quantity.getText().toString(), item);
                })
            .setNegativeButton(negativeTextRes,
                (dialog, which) -> {
                    MyProductsBasePresenter presenter = getPresenter();
                    // In this variant the negative button removes the item from the cart, while
                    // the neutral button only closes the dialog.
                    presenter.removeItemFromCart(item);
                })
            .setNeutralButton(neutralTextRes, null)
            .create()
            .show();
    }

    /**
     * Two-button variant: the negative button only dismisses, so the cart item stays unchanged
     * unless a quantity is confirmed.
     */
    @Override
    public void showChangeQuantityDialog(String title, String text, @StringRes int descriptionRes,
        @StringRes int positiveTextRes, @StringRes int negativeTextRes, MyProductsItem item) {
        View view = getLayoutInflater().inflate(R.layout.view_quantity_dialog, null, false);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        subtitle.setText(text);
        TextView description = view.findViewById(R.id.description);
        description.setText(descriptionRes);
        EditText quantity = view.findViewById(R.id.quantity);

        new AlertDialog.Builder(getContext())
            .setView(view)
            .setPositiveButton(positiveTextRes,
                (dialog, which) -> {
                    MyProductsBasePresenter presenter = getPresenter();
                    presenter.changeQuantityOfItemInCart(quantity.getText().toString(), item);
                })
            .setNegativeButton(negativeTextRes, null)
            .create()
            .show();
    }

    @Override
    public void showDeleteDialog(@StringRes int title, @StringRes int message,
        @StringRes int positiveTextRes, @StringRes int negativeTextRes, MyProductsItem item) {
        // Deletion happens only on the positive button; the negative button dismisses without
        // calling the presenter.
        new AlertDialog.Builder(getContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveTextRes,
                (dialog, which) -> {
                    MyProductsBasePresenter presenter = getPresenter();
                    presenter.deleteItem(item);
                })
            .setNegativeButton(negativeTextRes, null)
            .create()
            .show();
    }

    @Override
    public void showEmptyView(@DrawableRes int imageRes, @StringRes int title,
        @StringRes int message) {
        // Fills the placeholder from the given resources and hides its action button each time it
        // is shown.
        ImageView imageView = mEmptyView.findViewById(R.id.empty_image);
        imageView.setImageResource(imageRes);
        TextView titleTextView = mEmptyView.findViewById(R.id.empty_title);
        titleTextView.setText(title);
        TextView messageTextView = mEmptyView.findViewById(R.id.empty_message);
        messageTextView.setText(message);
        View button = mEmptyView.findViewById(R.id.empty_button);
        button.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSyncErrorDialog(@StringRes int title, @StringRes int message,
        @StringRes int positiveTextRes, @StringRes int negativeTextRes) {
        // Offers two ways out of a sync error: the positive button calls uploadShoppingList and
        // the negative button calls downloadShoppingList. Cancelling the dialog, for example with
        // Back, calls neither.
        new AlertDialog.Builder(getContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveTextRes,
                (dialog, which) -> getPresenter().uploadShoppingList())
            .setNegativeButton(negativeTextRes,
                (dialog, which) -> getPresenter().downloadShoppingList())
            .create()
            .show();
    }

    @Override
    public void finish() {
    }
}
