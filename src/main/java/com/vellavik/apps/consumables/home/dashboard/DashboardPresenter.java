/*
 * Supplies the dashboard's card lists and handles clicks on them. It keeps a machines list,
 * rebuilt from the machines stream and always ending with an add-machine card, and a fixed list of
 * two pim cards for the catalog and the scanner. On attach it pushes both lists to the view, then
 * subscribes to the filtered machines stream on the IO scheduler and delivers updates on the main
 * thread. Clicks are dispatched by card type: 3 opens a machine's supply categories, and 0–2 start
 * machine search, the catalog or the scanner, each after a tracking event.
 */
package com.vellavik.apps.consumables.home.dashboard;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.home.dashboard.viewmodels.DashboardItem;
import com.vellavik.apps.consumables.mymachines.MyMachinesConverter;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DashboardPresenter extends TiBasePresenter<DashboardView> {

    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;
    private final MyMachinesService mMyMachinesService;
    /**
     * Machine cards followed by mAddMyMachineItem; this same list instance is cleared, refilled
     * and sent to the view again on each emission.
     */
    private final List<DashboardItem> mMyMachines;
    /**
     * Type 0 card kept as one instance so it can be re-appended after every rebuild of
     * mMyMachines.
     */
    private final DashboardItem mAddMyMachineItem;
    private final List<DashboardItem> mPimItems;

    DashboardPresenter(final MyMachinesService myMachinesService,
                       final Scheduler ioScheduler, final Scheduler mainThreadScheduler) {
        mMyMachinesService = myMachinesService;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;

        mAddMyMachineItem =
            new DashboardItem(0,
                R.drawable.ic_add_light_blue_68dp, R.string.home_dashboard_add_tool);

        mMyMachines = new ArrayList<>();
        // Before the first emission the machines grid holds only the add card.
        mMyMachines.add(mAddMyMachineItem);

        mPimItems = new ArrayList<>();
        mPimItems.add(new DashboardItem(1,
            R.drawable.ic_vellavik_katalog, R.string.home_dashboard_pim_catalog_title));
        mPimItems.add(new DashboardItem(2,
            R.drawable.ic_scanner, R.string.home_dashboard_pim_scanner_title));
    }

    @Override
    protected void onAttachView(final DashboardView view) {
        super.onAttachView(view);
        view.setMachines(mMyMachines);
        view.setPimItems(mPimItems);
        // Emissions pass through MyMachinesConverter.filterBluetoothAndNotVisibleMachines, and
        // distinctUntilChanged drops one equal to the previous so an unchanged list is not pushed
        // again. An error is logged, shown as a generic loading error, and ends the subscription.
        mRxHelper.manageViewDisposable(mMyMachinesService.subscribeToFirebaseMachines()
            .flatMap(MyMachinesConverter::filterBluetoothAndNotVisibleMachines)
            .distinctUntilChanged()
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(myMachineFbs -> {
                    convertToDashboardItems(myMachineFbs);
                    getViewOrThrow().setMachines(mMyMachines);
                },
                throwable -> {
                    Timber.d(throwable);
                    getViewOrThrow().showErrorMessage(R.string.generic_error_title,
                        R.string.generic_error_message_loading_failed);
                }
            ));
    }

    void onDashboardItemClicked(DashboardItem item) {
        // Type 3 marks a machine card; every other type is a fixed button card.
        if (item.getType() == 3) {
            handleMachineButtonClick(item);
        } else {
            handleCardButtonClick(item.getType());
        }
    }

    void onManageMyMachinesClicked() {
        getViewOrThrow().trackEvent("open_myVellavik_machines");
        getViewOrThrow().openManageMyMachines();
    }

    private void convertToDashboardItems(List<MyMachinesItem> myMachineFbs) {

        // Rebuilds in place: two machines give [machine, machine, add], and an empty result leaves
        // only [add].
        mMyMachines.clear();

        for (final MyMachinesItem myMachinesItem : myMachineFbs) {
            mMyMachines.add(new DashboardItem(3, myMachinesItem));
        }

        mMyMachines.add(mAddMyMachineItem);
    }

    private void handleCardButtonClick(final int cardType) {
        switch (cardType) {
            case 0:
                TrackingPair<String> tracker = TrackingPair
                    .of("search_term",
                        "add_machine");

                getViewOrThrow().trackEvent("search", tracker);
                getViewOrThrow().openSearchResult(CatalogSearchPresenter.CATALOGTYPE.ADD_MACHINE);
                break;
            case 1:
                getViewOrThrow().trackEvent("open_vellavik_catalog");
                getViewOrThrow().openCatalog(R.string.pim_catalog_title);
                break;
            case 2:
                getViewOrThrow().trackEvent("open_scanner");
                getViewOrThrow().openScanner();
                break;
            default:
                break;
        }
    }

    private void handleMachineButtonClick(final DashboardItem item) {
        // An item with a sales product number is tracked as a machine model with that number as
        // id; otherwise as a machine chapter keyed by its product name.
        getViewOrThrow().trackEvent("select_content",
            TrackingPair.of("content_type",
                item.getSalesProductNumber() != null ? "machine_model"
                    : "machine_chapter"),
            TrackingPair.of("item_id",
                item.getSalesProductNumber() != null ? item.getSalesProductNumber()
                    : item.getProductName()));

        // The opened chapter is built from the item's url, product name and image url.
        getViewOrThrow().openSupplyCategories(new MachineChapter(item.getUrl(),
            item.getProductName(), item.getImageUrl()));
    }

}
