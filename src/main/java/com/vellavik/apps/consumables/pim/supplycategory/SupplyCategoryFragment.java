/*
 * Fragment form of the category screen, hosted by CatalogSearchActivity: it shows the same three
 * grids and substitute banner and builds its SupplyCategoryPresenter from a category or machine
 * chapter plus a selection-mode flag and a machines-section flag in its arguments. Taps go to the
 * presenter, and navigation requests are passed on to the host activity. In selection mode the
 * presenter drives a support ActionMode: startActionMode opens it with this fragment as callback,
 * setActionModeTitle shows the selected count, the save item calls onSaveSelectemItems, and
 * closing it in any way ends in onDestroyActionMode on the presenter. setActionModeTitle and
 * closeActionMode use mActionMode directly, so they need startActionMode to have run first.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;
import com.vellavik.apps.consumables.pim.views.SubstituteBannerView;
import com.vellavik.apps.consumables.utils.AutoGridLayoutManager;
import com.vellavik.apps.consumables.utils.GridDecoration;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SupplyCategoryFragment extends TiBaseFragment<SupplyCategoryPresenter, SupplyCategoryView> implements SupplyCategoryView, ActionMode.Callback {
    /**
     * Category and chapter keys use the same strings as in the activity; all four are read back in
     * providePresenter, and the selection flag also in onResume.
     */
    private static final String BUNDLE_KEY_SUPPLY_CATEGORY = "bundle:key:supplyCategory";
    private static final String BUNDLE_KEY_IS_SELECTIONMODE = "bundle:key:isSelectionMode";
    private static final String BUNDLE_KEY_MACHINE_CHAPTER = "bundle:key:machineChapter";
    private static final String BUNDLE_KEY_SHOW_MACHINES = "bundle:key:showMachinesSection";

    private ViewGroup mSupplyCategories;
    private SupplyCategoryAdapter mSupplyCategoryAdapter;
    private LinearLayout mMachineModels;
    private MachineModelAdapter mMachineModelAdapter;
    private LinearLayout mSupplyModels;
    private ProductModelAdapter mProductModelAdapter;
    private SubstituteBannerView mSubstituteBannerView;

    /**
     * Set by startActionMode and cleared by closeActionMode; it is null whenever no action mode is
     * open.
     */
    private ActionMode mActionMode;

    /**
     * Starts the fragment for one category; the chapter key stays unset and reaches the presenter
     * as null.
     */
    public static SupplyCategoryFragment newInstance(SupplyCategory supplyCategory, boolean isSelectionMode, boolean showMachinesSection) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_SUPPLY_CATEGORY, supplyCategory);
        bundle.putBoolean(BUNDLE_KEY_IS_SELECTIONMODE, isSelectionMode);
        bundle.putBoolean(BUNDLE_KEY_SHOW_MACHINES, showMachinesSection);
        SupplyCategoryFragment fragment = new SupplyCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the fragment for one machine chapter; the category key stays unset and reaches the
     * presenter as null.
     */
    public static SupplyCategoryFragment newInstance(MachineChapter machineChapter, boolean isSelectionMode, boolean showMachinesSection) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_MACHINE_CHAPTER, machineChapter);
        bundle.putBoolean(BUNDLE_KEY_IS_SELECTIONMODE, isSelectionMode);
        bundle.putBoolean(BUNDLE_KEY_SHOW_MACHINES, showMachinesSection);
        SupplyCategoryFragment fragment = new SupplyCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_pim_supply_category, container, false);

        mSubstituteBannerView = rootView.findViewById(R.id.banner_substitute);

        mSupplyCategories = rootView.findViewById(R.id.supply_categories);
        // The Glide requests here are tied to the fragment's lifecycle, not the activity's, so
        // loads stop when the fragment goes away.
        mSupplyCategoryAdapter = new SupplyCategoryAdapter(GlideApp.with(this), supplyCategory ->
                getPresenter().onSupplyCategoryClicked(supplyCategory));

        RecyclerView mSupplyCategoriesRV = mSupplyCategories.findViewById(R.id.category_recycler_view);
        mSupplyCategoriesRV.setLayoutManager(new AutoGridLayoutManager(
                requireContext(),
                getResources().getDimension(R.dimen.card_item_width),
                2));
        mSupplyCategoriesRV.addItemDecoration(new GridDecoration(requireContext(), R.dimen.grid_inner_margin));
        mSupplyCategoriesRV.setAdapter(mSupplyCategoryAdapter);

        mSupplyModels = rootView.findViewById(R.id.supplymodel_card);
        // This adapter gets true as its second argument, where the activity passes false.
        mProductModelAdapter = new ProductModelAdapter(GlideApp.with(this), true, productModel -> {
            getPresenter().onSupplyModelClicked(productModel);
            return Unit.INSTANCE;
        });

        RecyclerView supplyModelsRV = mSupplyModels.findViewById(R.id.category_recycler_view);
        supplyModelsRV.setLayoutManager(new AutoGridLayoutManager(
                requireContext(),
                getResources().getDimension(R.dimen.card_item_width),
                2));
        supplyModelsRV.addItemDecoration(new GridDecoration(requireContext(), R.dimen.grid_inner_margin));
        supplyModelsRV.setAdapter(mProductModelAdapter);

        mMachineModels = rootView.findViewById(R.id.supply_machines);
        mMachineModelAdapter = new MachineModelAdapter(GlideApp.with(this), false, machineModel -> {
            getPresenter().onMachineClicked(machineModel);
            return Unit.INSTANCE;
        });
        // The inner recycler view is looked up inside the machines container because all three
        // sections share the same inner ids.
        RecyclerView machineModelsRV = mMachineModels.findViewById(R.id.category_recycler_view);
        machineModelsRV.setAdapter(mMachineModelAdapter);
        machineModelsRV.setLayoutManager(new AutoGridLayoutManager(
                requireContext(),
                getResources().getDimension(R.dimen.card_item_width),
                2));
        machineModelsRV.addItemDecoration(new GridDecoration(requireContext(), R.dimen.grid_inner_margin));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // With no arguments the screen counts as not in selection mode.
        boolean isActionMode = false;
        if (bundle != null) {
            isActionMode = bundle.getBoolean(BUNDLE_KEY_IS_SELECTIONMODE, false);
        }
        // Selection mode is reported under the accessory-adding screen name; everything else is
        // reported as "catalog".
        trackScreen(isActionMode ? "add_vellavik_accessory" : "catalog");
    }


    @Override
    public void setTitle(CharSequence title) {
        // The title is set on the host activity, so it is shown in the activity's toolbar.
        getActivity().setTitle(title);
    }

    @Override
    public void addToMyProducts(ArrayList<ProductModel> selectedItems) {
        // getActivity() returns null once the fragment is detached, so the call is skipped then;
        // the cast assumes CatalogSearchActivity is the host.
        CatalogSearchActivity catalogSearchActivity = (CatalogSearchActivity) getActivity();
        if (catalogSearchActivity != null) {
            catalogSearchActivity.addToMyProducts(selectedItems);
        }
    }

    @Override
    public void closeActionMode() {
        // finish() calls back onDestroyActionMode, so the presenter hears about it here as well as
        // when the user closes the mode.
        mActionMode.finish();
        // Cleared so a later setActionModeTitle or closeActionMode cannot reach a finished mode.
        mActionMode = null;
    }

    @Override
    public void startActionMode() {
        // startSupportActionMode uses this fragment as the callback, which leads at once to
        // onCreateActionMode.
        mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
    }

    @Override
    public void setActionModeTitle(int title, int selectedCount) {
        // title is a plurals resource id; selectedCount picks the plural form and is also filled
        // into it, so 3 selected picks the "other" form with 3 in the text.
        String localizedTitle = getResources().getQuantityString(title, selectedCount, selectedCount);
        mActionMode.setTitle(localizedTitle);
    }

    @Override
    public void updateSupplyModelAdapter() {
        mProductModelAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.pim_supplymodel_categories_action_mode_menu, menu);
        // The save icon is wrapped before tinting so the tint applies to the wrapped copy, which
        // then replaces the menu item's icon.
        Drawable bag = menu.findItem(R.id.action_save).getIcon();
        Drawable drawable = DrawableCompat.wrap(bag);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.white));
        menu.findItem(R.id.action_save).setIcon(drawable);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning true keeps the action mode open; the menu stays as onCreateActionMode built
        // it.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean result = false;
        // Only the save item is handled; other items return false.
        if (menuItem.getItemId() == R.id.action_save) {
            getPresenter().onSaveSelectemItems();
            result = true;
        }
        return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs both when the user closes the action mode and after closeActionMode calls finish().
        getPresenter().onDestroyActionMode();
    }

    @Override
    public void openSupplyCategory(SupplyCategory supplyCategory) {
        CatalogSearchActivity catalogSearchActivity = (CatalogSearchActivity) getActivity();
        if (catalogSearchActivity != null) {
            catalogSearchActivity.openSupplyCategory(supplyCategory);
        }
    }

    @Override
    public void openSupplyModel(String manufacturerItemModelNumber) {
        CatalogSearchActivity catalogSearchActivity = (CatalogSearchActivity) getActivity();
        if (catalogSearchActivity != null) {
            catalogSearchActivity.openSupplyModel(manufacturerItemModelNumber);
        }
    }

    @Override
    public SupplyCategoryPresenter providePresenter() {

        AppComponent component = App.component();
        AuthStateService authStateService = component.getAuthStateService();
        PimService pimService = component.getPimService();

        SupplyCategory supplyCategory = null;
        MachineChapter machineChapter = null;
        boolean isSelectionMode = false;
        // The machines section defaults to shown, both with no arguments and when the key is
        // missing.
        boolean showMachinesSection = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplyCategory = bundle.getParcelable(BUNDLE_KEY_SUPPLY_CATEGORY);
            machineChapter = bundle.getParcelable(BUNDLE_KEY_MACHINE_CHAPTER);
            isSelectionMode = bundle.getBoolean(BUNDLE_KEY_IS_SELECTIONMODE, false);
            showMachinesSection = bundle.getBoolean(BUNDLE_KEY_SHOW_MACHINES, true);
        }

        // The fragment cannot be started from a product model or product number, so both go in as
        // null, and its last flag is false where the activity passes true.
        return new SupplyCategoryPresenter(
                supplyCategory,
                machineChapter,
                null,
                null,
                isSelectionMode,
                showMachinesSection,
                false,
                pimService,
                authStateService,
                Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void setCategories(int titleId, @NonNull List<SupplyCategory> data) {
        // The section is made visible first, so an empty list still shows its titled card.
        mSupplyCategories.setVisibility(View.VISIBLE);
        TextView categoryTitle = mSupplyCategories.findViewById(R.id.category_title);
        categoryTitle.setText(titleId);
        // swap replaces the adapter's whole list with data.
        mSupplyCategoryAdapter.swap(data);
    }

    @Override
    public void setMachineModels(int titleId, @NonNull List<ProductModel> data) {
        // The machines section is made visible here even when the presenter was built with
        // showMachinesSection false; hiding it depends on the presenter not calling this.
        mMachineModels.setVisibility(View.VISIBLE);
        TextView modelTitle = mMachineModels.findViewById(R.id.category_title);
        modelTitle.setText(titleId);
        mMachineModelAdapter.swap(data);

    }

    @Override
    public void setSupplyModels(int titleId, @NonNull List<ProductModel> data) {
        mSupplyModels.setVisibility(View.VISIBLE);

        TextView modelTitle = mSupplyModels.findViewById(R.id.category_title);
        modelTitle.setText(titleId);
        // Selection state is not part of the swap; updateSupplyModelAdapter only rebinds the cards
        // from the current list.
        mProductModelAdapter.swap(data);
    }

    @Override
    public void showSubstituteBanner(String productImageUrl, String productTitle, String productNumber) {
        // The banner shows the substitute's image, name and number as passed by the presenter.
        mSubstituteBannerView.setVisibility(View.VISIBLE);
        mSubstituteBannerView.setImage(productImageUrl);
        mSubstituteBannerView.setProductName(productTitle);
        mSubstituteBannerView.setProductNumber(productNumber);
    }
}
