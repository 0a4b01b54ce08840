/*
 * Shows one level of the supply catalog as up to three card grids (sub-categories, machine models,
 * supply models) plus an optional substitute banner, all filled by a SupplyCategoryPresenter built
 * from whichever extra started the screen. Each newInstance overload puts one key into the extras,
 * and providePresenter reads all four keys, so the ones not set reach the presenter as null. Taps
 * in the grids go to the presenter, which calls back openSupplyCategory or openSupplyModel. Both
 * start the next screen for a result under NAVIGATE_UP_CODE. A RESULT_OK coming back makes this
 * screen set RESULT_OK and go up as well, so a stack of these screens unwinds in turn.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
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

import timber.log.Timber;

public class SupplyCategoryActivity extends ObserveAuthStateActivity<SupplyCategoryPresenter, SupplyCategoryView>
        implements SupplyCategoryView {
    /**
     * The four keys name the four ways of starting this screen, and providePresenter reads the
     * same constants back, so a key changed here changes both sides together.
     */
    private static final String BUNDLE_KEY_MACHINE_CHAPTER = "bundle:key:machineChapter";
    private static final String BUNDLE_KEY_PRODUCT_MODEL = "bundle:key:productModel";
    private static final String BUNDLE_KEY_PRODUCT_NUMBER = "bundle:key:productNumber";
    private static final String BUNDLE_KEY_SUPPLY_CATEGORY = "bundle:key:supplyCategory";
    /**
     * Request code for every screen opened from here; onActivityResult reacts only to results that
     * carry it.
     */
    private static final int NAVIGATE_UP_CODE = 1001;
    /**
     * Section container holding a title and a grid; setCategories makes it visible, and the
     * machine and supply-model containers below work the same way.
     */
    private ViewGroup mSupplyCategories;
    private SupplyCategoryAdapter mSupplyCategoryAdapter;
    private LinearLayout mMachineModels;
    private MachineModelAdapter mMachineModelAdapter;
    private LinearLayout mSupplyModels;
    private ProductModelAdapter mProductModelAdapter;
    private SubstituteBannerView mSubstituteBannerView;

    /**
     * Starts the screen for one category; the presenter then gets null for the chapter, product
     * model and product number.
     */
    public static Intent newInstance(Context context, SupplyCategory supplyCategory) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_SUPPLY_CATEGORY, supplyCategory);

        Intent intent = new Intent(context, SupplyCategoryActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    public static Intent newInstance(Context context, MachineChapter machineChapter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_MACHINE_CHAPTER, machineChapter);

        Intent intent = new Intent(context, SupplyCategoryActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    public static Intent newInstance(Context context, ProductModel productModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_PRODUCT_MODEL, productModel);

        Intent intent = new Intent(context, SupplyCategoryActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Starts the screen from a bare product number string, stored with putString rather than as a
     * Parcelable.
     */
    public static Intent newInstance(Context context, String productNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PRODUCT_NUMBER, productNumber);

        Intent intent = new Intent(context, SupplyCategoryActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One Glide request manager tied to this activity's lifecycle, shared by all three
        // adapters.
        GlideRequests glideRequests = GlideApp.with(this);
        setContentView(R.layout.activity_pim_supply_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first, otherwise getSupportActionBar below returns null.
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSubstituteBannerView = findViewById(R.id.banner_substitute);

        mSupplyCategories = findViewById(R.id.supply_categories);
        // The tap goes to the presenter rather than straight to navigation; the presenter answers
        // through openSupplyCategory.
        mSupplyCategoryAdapter = new SupplyCategoryAdapter(glideRequests, supplyCategory ->
                getPresenter().onSupplyCategoryClicked(supplyCategory));

        // All three sections reuse the same inner ids (category_recycler_view, category_title), so
        // each lookup is scoped to its own container and not made on the whole activity.
        RecyclerView mSupplyCategoriesRV = mSupplyCategories.findViewById(R.id.category_recycler_view);
        mSupplyCategoriesRV.setLayoutManager(new AutoGridLayoutManager(
                this,
                getResources().getDimension(R.dimen.card_item_width),
                2));
        mSupplyCategoriesRV.addItemDecoration(new GridDecoration(this, R.dimen.grid_inner_margin));
        mSupplyCategoriesRV.setAdapter(mSupplyCategoryAdapter);

        mSupplyModels = findViewById(R.id.supplymodel_card);
        // The listener is a Kotlin function type returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        mProductModelAdapter = new ProductModelAdapter(glideRequests, false, productModel -> {
            getPresenter().onSupplyModelClicked(productModel);
            return Unit.INSTANCE;
        });

        RecyclerView supplyModelsRV = mSupplyModels.findViewById(R.id.category_recycler_view);
        supplyModelsRV.setLayoutManager(new AutoGridLayoutManager(
                this,
                getResources().getDimension(R.dimen.card_item_width),
                2));
        supplyModelsRV.addItemDecoration(new GridDecoration(this, R.dimen.grid_inner_margin));
        supplyModelsRV.setAdapter(mProductModelAdapter);

        mMachineModels = findViewById(R.id.supply_machines);
        mMachineModelAdapter = new MachineModelAdapter(glideRequests, false, machineModel -> {
            getPresenter().onMachineClicked(machineModel);
            return Unit.INSTANCE;
        });
        RecyclerView machineModelsRV = mMachineModels.findViewById(R.id.category_recycler_view);
        // Here the adapter is set before the layout manager, while the other two grids do it the
        // other way round; the grid lays out only once both are present.
        machineModelsRV.setAdapter(mMachineModelAdapter);
        machineModelsRV.setLayoutManager(new AutoGridLayoutManager(
                this,
                getResources().getDimension(R.dimen.card_item_width),
                2));
        machineModelsRV.addItemDecoration(new GridDecoration(this, R.dimen.grid_inner_margin));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A back press leaves the result at RESULT_CANCELED, so only a child that went up through
        // navigateUp closes this screen too.
        if (requestCode == NAVIGATE_UP_CODE  && resultCode == RESULT_OK) {
            navigateUp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reported on every resume, not just the first, so returning from a child screen counts
        // again.
        trackScreen("catalog");
    }

    @Override
    public SupplyCategoryPresenter providePresenter() {

        // Services come from the app-wide component, not from the intent.
        AppComponent component = App.component();
        AuthStateService authStateService = component.getAuthStateService();
        PimService pimService = component.getPimService();

        SupplyCategory supplyCategory = null;
        MachineChapter machineChapter = null;
        ProductModel productModel = null;
        String productNumber = null;
        Bundle bundle = null;
        // If reading the extras throws IllegalArgumentException, it is only logged and the
        // presenter is built with all four inputs null.
        try {
            bundle = getIntent() != null ? getIntent().getExtras() : null;
        } catch (IllegalArgumentException exception) {
            Timber.w(exception, "Caught while getting intent extras!");
        }
        if (bundle != null) {
            supplyCategory = bundle.getParcelable(BUNDLE_KEY_SUPPLY_CATEGORY);
            machineChapter = bundle.getParcelable(BUNDLE_KEY_MACHINE_CHAPTER);
            productModel = bundle.getParcelable(BUNDLE_KEY_PRODUCT_MODEL);
            productNumber = bundle.getString(BUNDLE_KEY_PRODUCT_NUMBER);
        }

        // The three flags sit where the fragment passes its selection-mode and machine-section
        // values and then false; here selection is off, the machine section is on and the last
        // flag is true.
        return new SupplyCategoryPresenter(supplyCategory, machineChapter, productModel, productNumber,
                false, true, true, pimService, authStateService, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public void setCategories(int titleId, List<SupplyCategory> data) {
        // The section is made visible before its data arrives, so an empty list still shows the
        // titled card.
        mSupplyCategories.setVisibility(View.VISIBLE);
        TextView categoryTitle = mSupplyCategories.findViewById(R.id.category_title);
        // titleId is a string resource id chosen by the presenter, not literal text.
        categoryTitle.setText(titleId);
        // swap replaces the adapter's whole list with the given one.
        mSupplyCategoryAdapter.swap(data);
    }

    @Override
    public void setMachineModels(int titleId, List<ProductModel> data) {
        mMachineModels.setVisibility(View.VISIBLE);
        TextView modelTitle = mMachineModels.findViewById(R.id.category_title);
        modelTitle.setText(titleId);
        mMachineModelAdapter.swap(data);
    }

    @Override
    public void setSupplyModels(int titleId, List<ProductModel> data) {
        mSupplyModels.setVisibility(View.VISIBLE);

        TextView modelTitle = mSupplyModels.findViewById(R.id.category_title);
        modelTitle.setText(titleId);
        mProductModelAdapter.swap(data);
    }

    @Override
    public void showSubstituteBanner(String productImageUrl, String productTitle, String productNumber) {
        // The banner becomes visible even if some of the three values are null; each setter
        // receives them as given.
        mSubstituteBannerView.setVisibility(View.VISIBLE);
        mSubstituteBannerView.setImage(productImageUrl);
        mSubstituteBannerView.setProductName(productTitle);
        mSubstituteBannerView.setProductNumber(productNumber);
    }

    @Override
    public void startActionMode() {

    }

    @Override
    public void closeActionMode() {

    }

    @Override
    public void updateSupplyModelAdapter() {
        // Rebinds every supply-model card from the adapter's current list without replacing it.
        mProductModelAdapter.notifyDataSetChanged();
    }

    @Override
    public void addToMyProducts(ArrayList<ProductModel> selectedItems) {

    }

    @Override
    public void setActionModeTitle(int title, int selectedCount) {

    }


    @Override
    public void openSupplyCategory(SupplyCategory supplyCategory) {
        // Opens another instance of this activity for the tapped category, for a result, so its
        // navigateUp can close this one as well.
        startActivityForResult(SupplyCategoryActivity.newInstance(this, supplyCategory), NAVIGATE_UP_CODE);
    }

    @Override
    public void openSupplyModel(String manufacturerItemModelNumber) {
        // Opens the product model screen for a result under the same code, so going up from there
        // also closes this screen.
        startActivityForResult(ProductModelActivity.Companion.newInstance(this, manufacturerItemModelNumber), NAVIGATE_UP_CODE);
    }

    /**
     * Leaves as the toolbar's up does and tells the screen below (RESULT_OK) to go up as well.
     */
    private void navigateUp() {
        setResult(RESULT_OK);
        // setResult has already run, so the result is in place before the activity finishes and
        // reaches the screen that started it.
        onSupportNavigateUp();
    }
}
