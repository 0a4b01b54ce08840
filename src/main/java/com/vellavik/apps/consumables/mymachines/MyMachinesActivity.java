/*
 * Runs the machine list screen: a swipe-to-refresh layout with a toolbar, an add button and two
 * cards, one for registered machines and one for not registered machines, each with its own
 * RecyclerView and MyMachinesItemAdapter. The activity keeps no list logic of its own. Refreshes,
 * toolbar clicks, dialog clicks, row selections and the add button are handed to
 * MyMachinesPresenter. The presenter calls back through the MyMachinesView methods to fill, hide
 * or page the cards, to show the delete dialog and to switch the toolbar actions. The edit and
 * delete menu items sit in DeferringItem holders, because the presenter can ask for their
 * visibility at times when the menu has not been built.
 */
package com.vellavik.apps.consumables.mymachines;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.utils.DeferringItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyMachinesActivity extends ObserveAuthStateActivity<MyMachinesPresenter, MyMachinesView>
        implements MyMachinesView,
        MyMachinesItemAdapter.OnMachineItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * Filled in onCreateOptionsMenu and emptied in invalidateOptionsMenu, so it only ever holds an
     * item of the current menu.
     */
    private final DeferringItem<MenuItem> mDeleteMenuItem = new DeferringItem<>();
    private final DeferringItem<MenuItem> mEditMenuItem = new DeferringItem<>();

    private CardView mNotRegisteredMachinesCard;
    /**
     * Null until the presenter first delivers not registered machines; each delivery replaces it
     * with a new adapter.
     */
    private MyMachinesItemAdapter mNotRegisteredMachinesAdapter;
    private CardView mRegisteredMachinesCard;
    /**
     * Null until the presenter first delivers registered machines; each delivery replaces it with
     * a new adapter.
     */
    private MyMachinesItemAdapter mRegisteredMachinesAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;

    /**
     * Plain explicit intent with no extras; the screen loads all of its data through the
     * presenter.
     */
    public static Intent newInstance(@NonNull final Context pContext) {
        return new Intent(pContext, MyMachinesActivity.class);
    }

    @Override
    protected void onCreate(
            @Nullable final Bundle pSavedInstanceState) {

        super.onCreate(pSavedInstanceState);

        setContentView(R.layout.activity_my_machines);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar set on the line before, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_machines_title);

        mSwipeRefreshLayout = findViewById(R.id.swipe_to_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green, R.color.vellavikWarmGrey);

        // Both cards hold the same inner ids (category_recycler_view, category_title), so each
        // lookup is scoped to its card; an activity-wide findViewById would only ever find the
        // first of them.
        mRegisteredMachinesCard = findViewById(R.id.registered_machines_card);
        RecyclerView registeredRecyclerView =
                mRegisteredMachinesCard.findViewById(R.id.category_recycler_view);
        // Decorations are added once here, while adapters are swapped on every update, so dividers
        // are not stacked up on repeated deliveries.
        registeredRecyclerView.addItemDecoration(
                new ListDividerDecoration(
                        this,
                        R.drawable.divider_padding_none,
                        R.dimen.list_item_divider_height));

        mNotRegisteredMachinesCard = findViewById(R.id.not_registered_machines_card);
        RecyclerView favoritesRecyclerView =
                mNotRegisteredMachinesCard.findViewById(R.id.category_recycler_view);
        favoritesRecyclerView.addItemDecoration(
                new ListDividerDecoration(
                        this,
                        R.drawable.divider_padding_none,
                        R.dimen.list_item_divider_height));

        final View addMachineFab = findViewById(R.id.floating_action_button);
        // The presenter logs an event and opens the catalog search in its add-machine mode.
        addMachineFab.setOnClickListener(pView -> getPresenter().onAddMachineClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("my_machines");
    }

    @Override
    public void activateEditMode() {

        // A card whose adapter does not exist yet is skipped; lists delivered later still open in
        // edit mode, because the presenter passes its edit flag as pShowCheckBoxes.
        if (mRegisteredMachinesAdapter != null) {
            mRegisteredMachinesAdapter.activateEditMode();
        }
        if (mNotRegisteredMachinesAdapter != null) {
            mNotRegisteredMachinesAdapter.activateEditMode();
        }
    }

    @Override
    public void hideNotRegisteredMachines() {

        // Gone, not invisible, so the other card takes the freed space; setNotRegisteredMachines
        // makes it visible again.
        mNotRegisteredMachinesCard.setVisibility(View.GONE);
    }

    @Override
    public void hideRegisteredMachines() {

        mRegisteredMachinesCard.setVisibility(View.GONE);
    }

    @Override
    public void invalidateOptionsMenu() {
        // The holders are emptied before the rebuild is asked for; onCreateOptionsMenu fills them
        // again with the new items.
        mDeleteMenuItem.reset();
        mEditMenuItem.reset();
        super.invalidateOptionsMenu();

    }

    @Override
    public boolean onCreateOptionsMenu(
            final Menu pMenu) {

        getMenuInflater().inflate(R.menu.my_machines_menu, pMenu);

        // Tint the toolbar icons white
        final Drawable editIcon = DrawableCompat.wrap(pMenu.findItem(R.id.action_edit).getIcon());
        // DrawableCompat.wrap returns a drawable that setTint works on across API levels, and it
        // may be a different object, so it is set back on the item.
        DrawableCompat.setTint(editIcon, ContextCompat.getColor(this, R.color.white));
        pMenu.findItem(R.id.action_edit).setIcon(editIcon);

        final Drawable deleteIcon = DrawableCompat.wrap(pMenu.findItem(R.id.action_delete).getIcon());
        DrawableCompat.setTint(deleteIcon, ContextCompat.getColor(this, R.color.white));
        pMenu.findItem(R.id.action_delete).setIcon(deleteIcon);

        // The holders must be filled before the presenter is told, because the presenter reacts by
        // setting the visibility of these two items.
        mEditMenuItem.set(pMenu.findItem(R.id.action_edit));
        mDeleteMenuItem.set(pMenu.findItem(R.id.action_delete));

        getPresenter().onOptionsMenuCreated();
        return true;
    }

    @Override
    public void onDialogClick(final int pWhich, final int pRequestCode) {
        getPresenter().onDialogClick(pWhich, pRequestCode);
    }

    @Override
    public void onMachineSelected(final MyMachinesItem pModelItem) {
        getPresenter().onMachineSelected(pModelItem);
    }

    @Override
    public boolean onOptionsItemSelected(
            final MenuItem pItem) {

        // The presenter acts only on the edit and delete ids. Super still runs, so other items
        // such as home/up go through the base class, and its result is returned.
        getPresenter().onOptionsItemSelected(pItem.getItemId());

        return super.onOptionsItemSelected(pItem);
    }

    @Override
    public void onRefresh() {
        // The presenter turns the spinner off when synchronisation completes or fails.
        getPresenter().updateMachines();
    }

    @Override
    public MyMachinesPresenter providePresenter() {
        // The services come from the app component, with RxJava's io scheduler for work and the
        // main-thread scheduler for view updates, in the order the constructor expects.
        final AppComponent component = App.component();

        final MyMachinesService myMachinesService = component.getMyMachinesService();
        final AuthStateService authStateService = component.getAuthStateService();
        final DealerService dealerService = component.getDealerService();

        return new MyMachinesPresenter(
                myMachinesService,
                dealerService,
                authStateService,
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void setNotRegisteredMachines(
            @StringRes final int pTitleResId,
            final boolean pShowCheckBoxes,
            @NonNull final List<MyMachinesItem> pFavoriteItems) {

        // Undoes an earlier hideNotRegisteredMachines. A new adapter is built on each call, so its
        // edit state comes only from pShowCheckBoxes.
        mNotRegisteredMachinesCard.setVisibility(View.VISIBLE);
        final RecyclerView recyclerView =
                mNotRegisteredMachinesCard.findViewById(R.id.category_recycler_view);
        final TextView title = mNotRegisteredMachinesCard.findViewById(R.id.category_title);
        title.setText(pTitleResId);

        mNotRegisteredMachinesAdapter =
                new MyMachinesItemAdapter(GlideApp.with(this), pFavoriteItems, pShowCheckBoxes, this);
        recyclerView.setAdapter(mNotRegisteredMachinesAdapter);
    }

    @Override
    public void setRefreshing(
            final boolean pRefreshing) {
        mSwipeRefreshLayout.setRefreshing(pRefreshing);
    }

    @Override
    public void setRegisteredMachines(
            @StringRes final int pTitleResId,
            final boolean pShowCheckBoxes,
            @NonNull final List<MyMachinesItem> pFavoriteItems) {

        mRegisteredMachinesCard.setVisibility(View.VISIBLE);
        // The footer is hidden on every delivery. The presenter calls showMoreButton after this
        // method when more machines remain, so that order keeps the button.
        mRegisteredMachinesCard.findViewById(R.id.category_footer).setVisibility(View.GONE);
        final RecyclerView recyclerView =
                mRegisteredMachinesCard.findViewById(R.id.category_recycler_view);
        final TextView title = mRegisteredMachinesCard.findViewById(R.id.category_title);
        title.setText(pTitleResId);

        mRegisteredMachinesAdapter =
                new MyMachinesItemAdapter(GlideApp.with(this), pFavoriteItems, pShowCheckBoxes, this);
        recyclerView.setAdapter(mRegisteredMachinesAdapter);
    }

    @Override
    public void setupToolbarActions(
            final boolean pEditMode) {

        // Outside edit mode only edit is shown, inside it only delete; once the menu exists,
        // exactly one of the two is visible.
        mEditMenuItem.performOrDefer(menuItem -> menuItem.setVisible(!pEditMode));

        mDeleteMenuItem.performOrDefer(menuItem -> menuItem.setVisible(pEditMode));
    }

    @Override
    public void showDeleteDialog(
            @StringRes final int pTitleResId,
            @StringRes final int pMessageResId,
            @StringRes final int pPositiveButtonResId,
            @StringRes final int pNegativeButtonResId,
            final int pRequestCode,
            final boolean pShowCancelButton) {

        // The click returns through onDialogClick with pRequestCode, which lets the presenter tell
        // its delete dialog apart.
        final ExtendedDialogFragment dialogFragment = ExtendedDialogFragment.newChoiceDialog(
                pTitleResId,
                pMessageResId,
                pPositiveButtonResId,
                pNegativeButtonResId,
                pRequestCode,
                pShowCancelButton);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMoreButton(
            @PluralsRes final int pTextPluralRes,
            final int pCurrentCount,
            final int pRemainingCount) {

        mRegisteredMachinesCard.findViewById(R.id.category_footer).setVisibility(View.VISIBLE);
        final Button button = mRegisteredMachinesCard.findViewById(R.id.button);
        // The remaining count selects the plural form and both counts fill the format arguments,
        // e.g. 3 shown of 8 remaining gives quantity 8 with arguments 3 and 8.
        button.setText(getResources().getQuantityString(pTextPluralRes,
                pRemainingCount,
                pCurrentCount,
                pRemainingCount));
        // The listener is replaced on each call; the presenter enlarges the page and calls its
        // view update again.
        button.setOnClickListener(view -> getPresenter().onShowMoreMachinesClicked());
    }

    @Override
    public void startMachineSearch(CatalogSearchPresenter.CATALOGTYPE catalogType) {
        // The presenter passes ADD_MACHINE here.
        startActivity(CatalogSearchActivity.newInstance(this, catalogType));
    }
}
