/*
 * Loads one catalogue screen (sub-categories, supply models and, if enabled, machine models) and
 * pushes it to a SupplyCategoryView, with multi-selection of supply models. onCreate picks one
 * source, checking supply category, then machine chapter, then product model, then product number.
 * The last two first resolve a substituted machine model into a machine chapter plus an optional
 * predecessor, then continue with the machine-chapter load. Results collect in the presenter's
 * lists, and updateView replays them whenever a view attaches, so a reattached view is filled from
 * memory without a new request.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.extensions.PimProductModelExtKt;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyCategory;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

import timber.log.Timber;

public class SupplyCategoryPresenter extends ObserveAuthStatePresenter<SupplyCategoryView> {

    /**
     * Replaced once a product model or number resolves to a chapter. On NoSuchElementException it
     * becomes a chapter with null fields, so showErrorMessage picks the null-URL message.
     */
    private MachineChapter mMachineChapter;
    /**
     * True while the view's action mode is open. updateTitleView uses it to reopen action mode
     * with the current count on a reattached view.
     */
    private boolean mIsInActionMode;
    /**
     * Machine model that the loaded one substitutes, or null. When set, updateView shows the
     * substitute banner.
     */
    private ProductModel mPredecessor = null;
    private final boolean mSelectionMode;
    private final boolean mShowMachines;
    /**
     * Filled by the load callbacks and read by updateView; mCategories and mMachines work the same
     * way.
     */
    private final List<ProductModel> mProductModels;
    private final List<SupplyCategory> mCategories;
    private final List<ProductModel> mMachines;
    /**
     * Selected supply models keyed by URL, so one URL holds at most one entry. As a HashMap it
     * keeps no selection order.
     */
    private final Map<String, ProductModel> mSelectedSupplyModels;
    private final PimService mPimService;
    private final SupplyCategory mSupplyCategory;
    private final ProductModel mProductModel;
    private final String mProductNumber;

    /**
     * onCreate uses only the first non-null of supplyCategory, machineChapter, productModel and
     * productNumber. selectionMode decides whether a supply-model click toggles selection or opens
     * the model. showMachines decides whether a chapter's machine models are kept.
     */
    SupplyCategoryPresenter(SupplyCategory supplyCategory,
                            MachineChapter machineChapter,
                            ProductModel productModel,
                            String productNumber,
                            boolean selectionMode,
                            boolean showMachines,
                            boolean fromEntryPoint,
                            PimService pimService,
                            AuthStateService authStateService,
                            Scheduler ioScheduler,
                            Scheduler mainThreadScheduler) {

        super(fromEntryPoint, authStateService, ioScheduler, mainThreadScheduler);
        mSupplyCategory = supplyCategory;
        mMachineChapter = machineChapter;
        mProductModel = productModel;
        mProductNumber = productNumber;
        mSelectionMode = selectionMode;
        mShowMachines = showMachines;
        mProductModels = new ArrayList<>();
        mCategories = new ArrayList<>();
        mMachines = new ArrayList<>();
        mSelectedSupplyModels = new HashMap<>();
        mPimService = pimService;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The loading indicator is set on the view before the request starts. At most one of the
        // four branches runs.
        sendToView(viewMvp -> {
            viewMvp.showLoadingIndicator(true);
            if (mSupplyCategory != null) {
                getCategoriesForSupplyCategory();
            } else if (mMachineChapter != null) {
                getCategoriesForMachineChapter();
            } else if (mProductModel != null) {
                getCategoriesForProductModel(mProductModel);
            } else if (mProductNumber != null) {
                getCategoriesForProductNumber(mProductNumber);
            }
        });
    }

    @Override
    protected void onAttachView(SupplyCategoryView view) {
        super.onAttachView(view);
        // Refills the new view from stored results and selection state rather than fetching again.
        updateView(view);
    }

    /**
     * Each selected model is toggled back before the map is cleared; clearing first would leave
     * those models flagged as selected in the adapter.
     */
    void onDestroyActionMode() {
        mIsInActionMode = false;
        for (ProductModel productModel : mSelectedSupplyModels.values()) {
            productModel.toggleSelection();
        }
        mSelectedSupplyModels.clear();
        sendToView(SupplyCategoryView::updateSupplyModelAdapter);
    }

    void onMachineClicked(ProductModel productModel) {
        openSupplyModel(productModel);
    }

    /**
     * Sends one add_to_wishlist event per selected model, then passes the view a new ArrayList of
     * them. The selection itself is left as it is.
     */
    void onSaveSelectemItems() {
        for (ProductModel productModel : mSelectedSupplyModels.values()) {
            getViewOrThrow().trackEvent("add_to_wishlist", TrackingPair.of("item_id", productModel.getSalesProductNumber()));
        }
        getViewOrThrow().addToMyProducts(new ArrayList<>(mSelectedSupplyModels.values()));
    }

    /**
     * Closes an open action mode before tracking and navigating to the tapped category.
     */
    void onSupplyCategoryClicked(SupplyCategory category) {
        if (mIsInActionMode) {
            getViewOrThrow().closeActionMode();
        }
        getViewOrThrow().trackEvent("select_content",
                TrackingPair.of("content_type", "supply_category"),
                TrackingPair.of("item_id", category.getTitle()));

        getViewOrThrow().openSupplyCategory(category);
    }

    /**
     * isSelected is read as the model's new state: true adds it by URL, false removes it. Example:
     * tapping A then B gives sizes 1 and 2; the first starts action mode with title count 1, the
     * second updates the title to 2. Deselecting both brings the size to 0, which clears
     * mIsInActionMode and closes action mode.
     */
    void onSupplyModelClicked(ProductModel productModel) {
        if (mSelectionMode) {
            if (productModel.isSelected()) {
                mSelectedSupplyModels.put(productModel.getUrl(), productModel);
            } else {
                mSelectedSupplyModels.remove(productModel.getUrl());
            }
            if (mSelectedSupplyModels.isEmpty()) {
                mIsInActionMode = false;
                getViewOrThrow().closeActionMode();
            } else {
                if (mIsInActionMode) {
                    getViewOrThrow().setActionModeTitle(R.plurals.supplymodel_category_action_mode_title,
                            mSelectedSupplyModels.size());
                } else {
                    mIsInActionMode = true;
                    getViewOrThrow().startActionMode();
                    getViewOrThrow().setActionModeTitle(R.plurals.supplymodel_category_action_mode_title,
                            mSelectedSupplyModels.size());
                }
            }
        } else {
            openSupplyModel(productModel);
        }
    }

    /**
     * Appends one SupplyCategory per fetched entry, built from its self link, title and image URL.
     */
    private void convertToSupplyCategories(List<PimSupplyCategory> pimSupplyCategories) {
        for (PimSupplyCategory pimSupplyCategory : pimSupplyCategories) {
            mCategories.add(new SupplyCategory(pimSupplyCategory.getSelfLinkHref(), pimSupplyCategory.getTitle(), pimSupplyCategory.getImageUrl()));
        }
    }

    /**
     * A null chapter URL is sent as an empty string. doOnSuccess fills the lists before observeOn
     * moves to the main thread, so updateView sees the complete results.
     */
    private void getCategoriesForMachineChapter() {
        String url = mMachineChapter.getUrl();
        mRxHelper.manageViewDisposable(mPimService.getMachineChapter(url == null ? "" : url)
                .doOnSuccess(pimMachineChapter -> {
                    convertToSupplyCategories(pimMachineChapter.getSupplyCategories());
                    mProductModels.addAll(PimProductModelExtKt.toProductModels(pimMachineChapter.getSupplyModels()));
                    if (mShowMachines) {
                        mMachines.addAll(PimProductModelExtKt.toProductModels(pimMachineChapter.getMachineModels()));
                    }
                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(machineChapter -> updateView(getViewOrThrow()), throwable -> {
                    Timber.d(throwable);
                    showErrorMessage(getViewOrThrow());
                }));
    }

    /**
     * Two requests run in sequence: this resolves the chapter, and its success callback starts the
     * chapter load. The Pair holds the new chapter and the predecessor as a ProductModel, or null
     * when there is none.
     */
    private void getCategoriesForProductModel(ProductModel productModel) {
        String productModelUrl = productModel.getUrl();
        mRxHelper.manageViewDisposable(mPimService.getMachineModelSubstituted(productModelUrl == null ? "" : productModelUrl)
                .flatMap(substitutedMachineModel -> {

                    PimMachineModel actualMachineModel = substitutedMachineModel.getActual();
                    String machineChapterUrl = actualMachineModel.getMachineChapterLink();
                    // A missing or empty chapter link ends the chain with
                    // IllegalArgumentException, which goes to the error branch below.
                    if (machineChapterUrl == null || machineChapterUrl.length() < 1) {
                        return Single.error(new IllegalArgumentException());
                    }

                    String machineChapterTitle = actualMachineModel.getProperties().getProductTypeName();
                    String imageUrl = actualMachineModel.getImageUrl();

                    PimMachineModel predecessorMachineModel = substitutedMachineModel.getNullOrPredecessor();

                    return Single.just(new Pair<>(new MachineChapter(machineChapterUrl,
                            machineChapterTitle,
                            imageUrl),
                            predecessorMachineModel != null ? PimProductModelExtKt.toProductModel(predecessorMachineModel) : null));

                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(pimChapterTitleImageUrlTuple -> {
                            mPredecessor = pimChapterTitleImageUrlTuple.getSecond();
                            mMachineChapter = pimChapterTitleImageUrlTuple.getFirst();
                            getCategoriesForMachineChapter();
                        }, throwable -> {
                            Timber.e(throwable);
                            // Only NoSuchElementException sets the null-URL placeholder. Any other
                            // error leaves mMachineChapter as it was, which here is null because
                            // onCreate only takes this path when no chapter was given, so the
                            // generic message is shown.
                            if (throwable instanceof NoSuchElementException) { //missing machine chapter
                                mMachineChapter = new MachineChapter(null, null, null);
                            }
                            showErrorMessage(getViewOrThrow());
                        }
                ));
    }

    /**
     * Same resolution as getCategoriesForProductModel, but the substituted machine model is looked
     * up by sales product number.
     */
    private void getCategoriesForProductNumber(String productNumber) {
        mRxHelper.manageViewDisposable(mPimService.getMachineModelSubstitutedBySalesProductNumber(productNumber)
                .flatMap(substitutedMachineModel -> {

                    PimMachineModel actualMachineModel = substitutedMachineModel.getActual();
                    String machineChapterUrl = actualMachineModel.getMachineChapterLink();
                    if (machineChapterUrl == null || machineChapterUrl.length() < 1) {
                        return Single.error(new IllegalArgumentException());
                    }

                    String machineChapterTitle = actualMachineModel.getProperties().getProductTypeName();
                    String imageUrl = actualMachineModel.getImageUrl();

                    PimMachineModel predecessorMachineModel = substitutedMachineModel.getNullOrPredecessor();
                    return Single.just(new Pair<>(new MachineChapter(machineChapterUrl,
                            machineChapterTitle,
                            imageUrl),
                            predecessorMachineModel != null ? PimProductModelExtKt.toProductModel(predecessorMachineModel) : null));

                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(pimChapterTitleImageUrlTuple -> {
                            mPredecessor = pimChapterTitleImageUrlTuple.getSecond();
                            mMachineChapter = pimChapterTitleImageUrlTuple.getFirst();
                            getCategoriesForMachineChapter();
                        }, throwable -> {
                            Timber.e(throwable);
                            if (throwable instanceof NoSuchElementException) { //missing machine chapter
                                mMachineChapter = new MachineChapter(null, null, null);
                            }
                            showErrorMessage(getViewOrThrow());
                        }
                ));
    }

    /**
     * A null id is sent as an empty string. Only sub-categories and supply models are loaded;
     * machine models are not, whatever showMachines says.
     */
    private void getCategoriesForSupplyCategory() {
        String id = mSupplyCategory.getId();
        mRxHelper.manageViewDisposable(mPimService.getSupplyCategory(id == null ? "" : id)
                .doOnSuccess(pimSupplyCategory -> {
                    convertToSupplyCategories(pimSupplyCategory.getSupplyCategories());
                    mProductModels.addAll(PimProductModelExtKt.toProductModels(pimSupplyCategory.getSupplyModels()));
                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(categories -> updateView(getViewOrThrow()), throwable -> {
                    Timber.d(throwable);
                    showErrorMessage(getViewOrThrow());
                }));
    }

    private void openSupplyModel(ProductModel productModel) {
        getViewOrThrow().trackEvent("select_content",
                TrackingPair.of("content_type", "supply_model"),
                TrackingPair.of("item_id", productModel.getSalesProductNumber()));
        getViewOrThrow().openSupplyModel(productModel.getUrl());
    }

    /**
     * The chapter-specific message needs a non-null chapter whose URL is null or empty, for
     * example the placeholder set after NoSuchElementException. A null mMachineChapter gets the
     * generic loading-failed message.
     */
    private void showErrorMessage(SupplyCategoryView viewMvp) {
        viewMvp.showLoadingIndicator(false);
        if (mMachineChapter != null && (mMachineChapter.getUrl() == null || mMachineChapter.getUrl().isEmpty())) {
            viewMvp.showErrorMessage(R.string.generic_error_title, R.string.pim_open_machine_chapter_null_url_error_message);
        } else {
            viewMvp.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_loading_failed);
        }
    }

    /**
     * Action mode takes precedence over a normal title. On the product-number path, a title
     * appears only after the chapter has been resolved into mMachineChapter.
     */
    private void updateTitleView(SupplyCategoryView viewMvp) {
        if (mIsInActionMode) {
            viewMvp.startActionMode();
            viewMvp.setActionModeTitle(R.plurals.supplymodel_category_action_mode_title, mSelectedSupplyModels.size());
        } else {
            if(mSupplyCategory != null) {
                viewMvp.setTitle(mSupplyCategory.getTitle());
            } else if (mMachineChapter != null) {
                viewMvp.setTitle(mMachineChapter.getTitle());
            } else if (mProductModel != null) {
                viewMvp.setTitle(mProductModel.getFullname());
            }
        }
    }

    /**
     * Each section is set only when its list is non-empty, so an empty result leaves that section
     * of the view untouched.
     */
    private void updateView(SupplyCategoryView viewMvp) {
        viewMvp.showLoadingIndicator(false);
        if (mPredecessor != null) {
            viewMvp.showSubstituteBanner(mPredecessor.getProductImageUrl(),
                    mPredecessor.getFullname(),
                    mPredecessor.getSalesProductNumber());
        }

        if (!mCategories.isEmpty()) {
            viewMvp.setCategories(
                    R.string.pim_supply_categories_title,
                    mCategories);
        }
        if (!mProductModels.isEmpty()) {
            viewMvp.setSupplyModels(
                    R.string.pim_productmodels_title,
                    mProductModels);
        }
        if (!mMachines.isEmpty()) {
            viewMvp.setMachineModels(R.string.pim_machine_models_title, mMachines);
        }
        updateTitleView(viewMvp);
    }

}
