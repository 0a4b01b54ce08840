/*
 * Shows one folder's sections in a RecyclerView and passes every user action to
 * MyProductsContentsPresenter. The presenter calls back through MyProductsBaseView to fill the
 * list, show the empty state, open dialogs or navigate. Only the folder id extra identifies the
 * folder and reaches the presenter; the parcelable folder sets the toolbar title and nothing else.
 * Opening a nested folder starts another instance of this activity, so the back stack follows the
 * path through the folders. Each dialog button is bound to the item its dialog was opened for and
 * calls the presenter directly when pressed.
 */
package com.vellavik.apps.consumables.myproducts.contents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.MyProductsBaseView;
import com.vellavik.apps.consumables.myproducts.MyProductsSectionAdapter;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;
import com.vellavik.apps.consumables.myproducts.otheraccessory.OtherAccessoryActivity;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The contents of one subfolder of my products (its subfolders and products), opened from the
 * folder above it.
 */
public class MyProductsContentsActivity extends ObserveAuthStateActivity<MyProductsContentsPresenter, MyProductsBaseView>
        implements MyProductsBaseView {

    /**
     * Extra keys; BUNDLE_KEY_FOLDER carries a parcelable FolderFB.
     */
    private static final String BUNDLE_KEY_PARENT_FOLDER_ID = "bundle:key:folder:parent";
    private static final String BUNDLE_KEY_FOLDER_ID = "bundle:key:folder:id";
    private static final String BUNDLE_KEY_FOLDER = "bundle:key:folder";

    private ViewGroup mEmptyView;
    private MyProductsSectionAdapter mMyProductsSectionAdapter;

    public static Intent newInstance(Context context, String parentFolderId, String folderId, FolderFB folder) {
        return new Intent(context, MyProductsContentsActivity.class)
            .putExtra(BUNDLE_KEY_PARENT_FOLDER_ID, parentFolderId)
            .putExtra(BUNDLE_KEY_FOLDER_ID, folderId)
            .putExtra(BUNDLE_KEY_FOLDER, folder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myproducts_contents);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because the toolbar was set as the action bar on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FolderFB folder = getIntent().getParcelableExtra(BUNDLE_KEY_FOLDER);
        // A launch without the folder keeps the default title.
        if (folder != null) {
            setTitle(folder.getTitle());
        }

        mEmptyView = findViewById(R.id.empty_view);
        // Item clicks are forwarded unchanged, and the presenter reacts through the view methods
        // below.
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
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mMyProductsSectionAdapter);
    }

    @Override
    public void setItems(List<MyProductsSection> items) {
        // The adapter receives the whole new list of sections on each update.
        mMyProductsSectionAdapter.swap(items);
    }

    @Override
    public void showEmptyView(int imageResource, int titleResource, int descriptionResource) {
        ((ImageView) mEmptyView.findViewById(R.id.empty_image)).setImageResource(imageResource);
        ((TextView) mEmptyView.findViewById(R.id.empty_title)).setText(titleResource);
        ((TextView) mEmptyView.findViewById(R.id.empty_message)).setText(descriptionResource);
        // This screen offers no action for the empty state, so its button is always hidden here.
        mEmptyView.findViewById(R.id.empty_button).setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void shareMyProduct(Uri shareUrl, int chooserTitle) {
        // The link is shared as plain text through the system chooser, titled by the given string
        // resource.
        Intent shareIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, shareUrl.toString()).setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(chooserTitle)));
    }

    @Override
    public void openContentsActivity(String folderId, String itemId, FolderFB folder) {
        // The current folder becomes the parent of the opened one. For itemId "b" inside folderId
        // "a", the new screen gets parent "a" and folder id "b", and loads the contents of "b".
        startActivity(newInstance(this, folderId, itemId, folder));
    }

    @Override
    public void openOtherAccessory(String folderId, String itemId, ProductFB productFB) {
        startActivity(OtherAccessoryActivity.newInstance(this, folderId, itemId, productFB));
    }

    @Override
    public void openVellavikAccessory(String vellavikId) {
        startActivity(ProductModelActivity.Companion.newInstance(this, vellavikId));
    }

    @Override
    public void showDeleteDialog(int title, int selectedItems, int deleteAction, int cancelAction, MyProductsItem item) {
        // Only the positive button deletes. The negative one has no listener and just closes the
        // dialog.
        new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(selectedItems)
            .setPositiveButton(deleteAction, (dialog, which) -> getPresenter().deleteItem(item))
            .setNegativeButton(cancelAction, null)
            .show();
    }

    @Override
    public void showChangeQuantityDialog(String title, String subtitle, int description, int shoppinglistConfirmButton,
                                         int shoppinglistRemoveButton, int shoppinglistAbortButton, MyProductsItem item) {
        // Variant with a remove option: negative removes the item from the cart, neutral aborts.
        quantityDialog(title, subtitle, description, shoppinglistConfirmButton, item)
            .setNegativeButton(shoppinglistRemoveButton, (dialog, which) -> getPresenter().removeItemFromCart(item))
            .setNeutralButton(shoppinglistAbortButton, null)
            .show();
    }

    @Override
    public void showChangeQuantityDialog(String title, String subtitle, int description, int shoppinglistConfirmButton,
                                         int shoppinglistAbortButton, MyProductsItem item) {
        // Variant without removal: negative aborts.
        quantityDialog(title, subtitle, description, shoppinglistConfirmButton, item)
            .setNegativeButton(shoppinglistAbortButton, null)
            .show();
    }

    /**
     * The quantity dialog; its positive button hands the typed quantity to the presenter.
     */
    private AlertDialog.Builder quantityDialog(String title, String subtitle, int description, int confirmButton,
                                               MyProductsItem item) {
        // Inflated with no parent because the dialog attaches it through setView, so the root's
        // layout parameters are not applied.
        View view = getLayoutInflater().inflate(R.layout.view_quantity_dialog, null, false);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.subtitle)).setText(subtitle);
        ((TextView) view.findViewById(R.id.description)).setText(description);
        EditText quantity = view.findViewById(R.id.quantity);
        // The quantity is read from the field when the button is pressed and passed on as typed,
        // so an empty or non-numeric entry reaches the presenter unchanged. The caller adds the
        // remaining buttons and shows the dialog.
        return new AlertDialog.Builder(this).setView(view).setPositiveButton(confirmButton,
            (dialog, which) -> getPresenter().changeQuantityOfItemInCart(quantity.getText().toString(), item));
    }

    @Override
    public void showSyncErrorDialog(int title, int selectedItems, int forceSyncAction, int cancelSyncAction) {
        // Both buttons sync the shopping list, in opposite directions: positive uploads, negative
        // downloads. Cancelling the dialog calls neither.
        new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(selectedItems)
            .setPositiveButton(forceSyncAction, (dialog, which) -> getPresenter().uploadShoppingList())
            .setNegativeButton(cancelSyncAction, (dialog, which) -> getPresenter().downloadShoppingList())
            .show();
    }

    @Override
    public MyProductsContentsPresenter providePresenter() {
        AppComponent component = App.component();
        // Only the folder id is read here; without that extra the presenter gets null.
        return new MyProductsContentsPresenter(getIntent().getStringExtra(BUNDLE_KEY_FOLDER_ID),
            component.getAuthStateService(), component.getMyProductsService(), component.getShoppingListService(),
            component.getUrlService(), Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
