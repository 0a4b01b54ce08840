/*
 * Contract the dashboard screen implements: a presenter pushes machine and catalog tile lists
 * through the setters and triggers navigation through the open methods.
 */
package com.vellavik.apps.consumables.home.dashboard;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.home.dashboard.viewmodels.DashboardItem;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface DashboardView extends TiBaseView {

    void openSearchResult(CatalogSearchPresenter.CATALOGTYPE type);

    /**
     * ThirtyInch skips annotated calls whose arguments are unchanged from the previous call, so
     * DashboardItem's equality drives redraws.
     */
    @DistinctUntilChanged
    void setMachines(List<DashboardItem> machines);

    @DistinctUntilChanged
    void setPimItems(List<DashboardItem> pimItems);

    void openSupplyCategories(MachineChapter machineChapter);
    void openCatalog(int title);
    void openManageMyMachines();
    void openScanner();
}
