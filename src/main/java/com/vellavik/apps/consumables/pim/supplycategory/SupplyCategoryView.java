/*
 * Operations that SupplyCategoryPresenter calls on its screen: filling the category, supply-model
 * and machine lists, showing the substitute banner, navigation, title, and action-mode control for
 * multi-selection. ThirtyInch skips calls to methods marked DistinctUntilChanged when their
 * arguments equal the previous call's, so replaying unchanged data on reattach does not redraw
 * them.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

interface SupplyCategoryView extends ObserveAuthStateView {

    @DistinctUntilChanged
    void setSupplyModels(int supplyModelTitleId, List<ProductModel> supplyModels);

    @DistinctUntilChanged
    void setCategories(int supplyCategoryTitleId, List<SupplyCategory> supplyCategories);

    @DistinctUntilChanged
    void setMachineModels(int machineModelTitleId, List<ProductModel> machines);

    void openSupplyModel(String supplyModelUrl);

    void openSupplyCategory(SupplyCategory category);

    /**
     * quantityStringRes is a plurals resource resolved for quantity, which the presenter passes as
     * the number of selected supply models.
     */
    void setActionModeTitle(int quantityStringRes, int quantity);

    void startActionMode();

    void closeActionMode();

    void updateSupplyModelAdapter();

    @DistinctUntilChanged
    void showSubstituteBanner(String imageUrl, String productName, String productNumber);

    void addToMyProducts(ArrayList<ProductModel> productsModels);

    void setTitle(CharSequence productName);

}
