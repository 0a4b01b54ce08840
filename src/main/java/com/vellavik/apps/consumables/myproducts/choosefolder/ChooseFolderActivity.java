/*
 * Lets the user pick a destination folder, either to add products to it or to move selected
 * folders and products into it, optionally creating a new named folder inside the picked one. The
 * static newInstance factories pack the request into intent extras. providePresenter reads them
 * back and builds a create-mode presenter when no current folder id is present, otherwise a
 * move-mode one. Events from the add-folder switch, list taps, title edits and the save menu item
 * are forwarded to the presenter, which drives this activity back through the ChooseFolderView
 * methods such as setFolders, showSnackbar and finish.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.utils.MarginDecoration;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseFolderActivity extends ObserveAuthStateActivity<ChooseFolderPresenter, ChooseFolderView> implements ChooseFolderView,
                                                                                                                      TextWatcher {

    /**
     * Extra keys shared by the newInstance factories, providePresenter and onResume; whether the
     * current folder id extra is present is what tells move mode from create mode.
     */
    private static final String BUNDLE_KEY_CURRENT_FOLDER_ID = "bundle:key:current:folder:id";
    private static final String BUNDLE_KEY_TO_CREATE_ACCESSORIES = "bundle:key:tocreate:accessories";
    private static final String BUNDLE_KEY_TO_MOVE_FOLDER_IDS = "bundle:key:tomove:folder:ids";
    private static final String BUNDLE_KEY_TO_MOVE_ACCESSORY_IDS = "bundle:key:tomove:accessory:ids";

    private ChooseFolderAdapter mChooseFolderAdapter;
    private ViewGroup mAddFolderContainer;
    private TextInputEditText mAddFolderTitleEditText;
    /**
     * The one snackbar currently shown, kept so showSnackbar and dismissSnackbar can remove it;
     * null until the first snackbar is made.
     */
    private Snackbar mSnackbar;

    /**
     * Create the intent for a move operation (folders, accessories)
     * @param context context
     * @param currentFolderId currentfolder, this is where the selected folders and accessories are in now
     * @param toMoveFolderIds folderIds that should be moved
     * @param toMoveAccessoryIds accessoryIds that should be moved
     * @return the intent
     */
    public static Intent newInstance(Context context, String currentFolderId, ArrayList<String> toMoveFolderIds, ArrayList<String> toMoveAccessoryIds) {
        // Move mode: providePresenter and onResume test the current folder id, so a non-null id
        // here selects the move presenter, which receives both id lists.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_CURRENT_FOLDER_ID, currentFolderId);
        bundle.putStringArrayList(BUNDLE_KEY_TO_MOVE_FOLDER_IDS, toMoveFolderIds);
        bundle.putStringArrayList(BUNDLE_KEY_TO_MOVE_ACCESSORY_IDS, toMoveAccessoryIds);

        Intent intent = new Intent(context, ChooseFolderActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Create the intent for a create operation
     * @param context context
     * @param accessories accessories that should be created in the folder
     * @return the intent
     */
    public static Intent newInstance(Context context, ArrayList<ProductModel> accessories) {
        // Create mode: no current folder id is stored, so providePresenter builds the create
        // presenter from this list.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_KEY_TO_CREATE_ACCESSORIES, accessories);

        Intent intent = new Intent(context, ChooseFolderActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Create the intent for a create operation
     * @param context context
     * @param accessory accessory that should be created in the folder
     * @return the intent
     */
    public static Intent newInstance(Context context, ProductModel accessory) {
        Bundle bundle = new Bundle();
        // Wraps the single product in a one-element list so it travels under the same extra key as
        // the list factory, and the presenter handles both the same way.
        ArrayList<ProductModel> accessories = new ArrayList<>();
        accessories.add(accessory);
        bundle.putParcelableArrayList(BUNDLE_KEY_TO_CREATE_ACCESSORIES, accessories);

        Intent intent = new Intent(context, ChooseFolderActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_folder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Uses a close icon in place of the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);

        SwitchCompat addFolderSwitch = findViewById(R.id.add_folder_switch);
        // Turning the switch on shows the title field and turning it off clears the typed name;
        // both decisions are made in the presenter's onCheckedChanged.
        addFolderSwitch.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> getPresenter().onCheckedChanged(isChecked));

        mAddFolderContainer = findViewById(R.id.add_folder_container);
        mAddFolderTitleEditText = findViewById(R.id.add_folder_edit_text);

        // The medium margin is the indentation step per folder depth. Each row tap passes its
        // adapter position to the presenter, which indexes its own item list with it.
        mChooseFolderAdapter = new ChooseFolderAdapter(
                GlideApp.with(this),
                getResources().getDimensionPixelSize(R.dimen.material_margin_medium),
                position -> getPresenter().onFolderClicked(position));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(
                new MarginDecoration(this,
                        R.dimen.margin_none,
                        R.dimen.margin_none,
                        R.dimen.material_margin_small,
                        R.dimen.material_margin_small));
        recyclerView.setAdapter(mChooseFolderAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        // Same mode test as providePresenter: a missing current folder id means the screen was
        // opened to add products.
        String currentFolderId = bundle != null ? bundle.getString(BUNDLE_KEY_CURRENT_FOLDER_ID) : null;
        trackScreen(currentFolderId == null ? "folder_selection_add_products" : "folder_selection_move_products");
    }

    @Override
    public void dismissKeyboard() {
        // The soft keyboard is hidden only when some view holds focus, because that view's window
        // token is needed.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void dismissSnackbar() {
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }

    @Override
    public void hideAddFolderLayout() {
        mAddFolderContainer.setVisibility(View.GONE);
        // The watcher is removed before the text is cleared. Otherwise setText(null) would reach
        // onTextChanged with an empty title, and the presenter would show the missing-name
        // snackbar while the field is being hidden.
        mAddFolderTitleEditText.removeTextChangedListener(this);
        mAddFolderTitleEditText.setText(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_folder_menu, menu);

        // The save icon is wrapped and tinted white, then set back on the menu item.
        Drawable icon = DrawableCompat.wrap(menu.findItem(R.id.action_save).getIcon());
        DrawableCompat.setTint(icon, ContextCompat.getColor(this, R.color.white));
        menu.findItem(R.id.action_save).setIcon(icon);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            getPresenter().onSaveClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit while the add-folder field is shown, so the presenter holds the
        // latest typed title for onSaveClicked.
        getPresenter().onTitleChanged(s.toString());
    }

    @Override
    public void setFolders(List<ChooseFolderItem> folders) {
        // Replaces the adapter's content with the presenter's list; later check changes to that
        // same list are shown through updateFolders.
        mChooseFolderAdapter.swap(folders);
    }

    @Override
    public void showAddFolderLayout() {
        mAddFolderContainer.setVisibility(View.VISIBLE);
        // The watcher is attached only while the field is visible, pairing with its removal in
        // hideAddFolderLayout; showing the empty field by itself does not raise the snackbar.
        mAddFolderTitleEditText.addTextChangedListener(this);
    }

    @Override
    public void showSnackbar(int stringResource) {
        // At most one snackbar is kept: the previous one is dismissed before the new one replaces
        // the field. Being indefinite, it stays until dismissSnackbar is called.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }

        mSnackbar = Snackbar.make(findViewById(R.id.coordinator_layout), stringResource, Snackbar.LENGTH_INDEFINITE);
        mSnackbar.show();
    }

    @Override
    public void updateFolders() {
        // Rebinds all rows after the presenter changed checked flags on items the adapter already
        // holds, for example after a tap moves the check mark.
        mChooseFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public ChooseFolderPresenter providePresenter() {
        AppComponent appComponent = App.component();
        MyProductsService myProductsService = appComponent.getMyProductsService();
        AuthStateService authStateService = appComponent.getAuthStateService();

        Intent intent = getIntent();
        // A null current folder id selects the create presenter with the product list; otherwise
        // the move presenter gets the current folder id and the two id lists.
        if (intent.getStringExtra(BUNDLE_KEY_CURRENT_FOLDER_ID) == null) {
            return new ChooseFolderPresenter(
                    intent.getParcelableArrayListExtra(BUNDLE_KEY_TO_CREATE_ACCESSORIES),
                    myProductsService,
                    authStateService,
                    Schedulers.io(),
                    AndroidSchedulers.mainThread());
        }
        else {
            return new ChooseFolderPresenter(
                    intent.getStringExtra(BUNDLE_KEY_CURRENT_FOLDER_ID),
                    intent.getStringArrayListExtra(BUNDLE_KEY_TO_MOVE_FOLDER_IDS),
                    intent.getStringArrayListExtra(BUNDLE_KEY_TO_MOVE_ACCESSORY_IDS),
                    myProductsService,
                    authStateService,
                    Schedulers.io(),
                    AndroidSchedulers.mainThread());
        }
    }

    /**
     * Required by TextWatcher; only onTextChanged does any work.
     */
    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
