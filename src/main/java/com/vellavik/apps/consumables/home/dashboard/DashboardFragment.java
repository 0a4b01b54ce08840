/*
 * Shows the dashboard screen as two card grids, one for the pim cards and one for machines, each
 * with its own DashboardAdapter, and routes card and button clicks to DashboardPresenter. The
 * presenter pushes lists through setMachines and setPimItems, which swap the adapter contents, and
 * calls the open methods, each of which starts another activity. providePresenter builds the
 * presenter from the app component's machines service, RxJava's IO scheduler and the Android
 * main-thread scheduler.
 */
package com.vellavik.apps.consumables.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.home.dashboard.viewmodels.DashboardItem;
import com.vellavik.apps.consumables.mymachines.MyMachinesActivity;
import com.vellavik.apps.consumables.pim.CatalogActivity;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.scanner.ScannerActivity;
import com.vellavik.apps.consumables.utils.AutoGridLayoutManager;
import com.vellavik.apps.consumables.utils.GridDecoration;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DashboardFragment
    extends TiBaseFragment<DashboardPresenter, DashboardView>
    implements DashboardView {

    private DashboardAdapter mMachinesDashBoardAdapter;
    private DashboardAdapter mPimDashBoardAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // One Glide request manager tied to this fragment's lifecycle is shared by both adapters.
        GlideRequests glideRequests = GlideApp.with(this);
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        /* pim */
        RecyclerView pimRecyclerView = view.findViewById(R.id.pim_recycler_view);
        // Both adapter fields stay null until onCreateView runs, and setMachines and setPimItems
        // dereference them, so those calls need the view created first.
        mPimDashBoardAdapter = new DashboardAdapter(glideRequests,
            dashboardItem -> getPresenter().onDashboardItemClicked(dashboardItem));
        pimRecyclerView
            .setLayoutManager(new AutoGridLayoutManager(requireContext(),
                getResources().getDimension(R.dimen.card_item_width), 2));
        pimRecyclerView
            .addItemDecoration(new GridDecoration(requireContext(), R.dimen.grid_inner_margin,
                R.dimen.material_margin_tiny));
        pimRecyclerView.setAdapter(mPimDashBoardAdapter);


        /* machines */
        RecyclerView machinesRecyclerView = view.findViewById(R.id.recycler_view);
        // The machines grid repeats the pim grid's layout manager and decoration, with its own
        // adapter and the same click routing to the presenter.
        mMachinesDashBoardAdapter = new DashboardAdapter(glideRequests,
            dashboardItem -> getPresenter().onDashboardItemClicked(dashboardItem));
        machinesRecyclerView
            .setLayoutManager(new AutoGridLayoutManager(requireContext(),
                getResources().getDimension(R.dimen.card_item_width), 2));
        machinesRecyclerView
            .addItemDecoration(new GridDecoration(requireContext(), R.dimen.grid_inner_margin,
                R.dimen.material_margin_tiny));
        machinesRecyclerView.setAdapter(mMachinesDashBoardAdapter);

        // The separate my-machines button goes to the presenter, which tracks the event and calls
        // back openManageMyMachines.
        view.findViewById(R.id.my_machines_button)
            .setOnClickListener(view1 -> getPresenter().onManageMyMachinesClicked());

        return view;
    }

    @Override
    public void openCatalog(@StringRes int title) {
        startActivity(CatalogActivity.newInstance(getContext(), title));
    }

    @Override
    public void openManageMyMachines() {
        startActivity(MyMachinesActivity.newInstance(getContext()));
    }

    @Override
    public void openScanner() {
        startActivity(ScannerActivity.newVellavikProductsIntent(getContext()));
    }

    @Override
    public void openSearchResult(CatalogSearchPresenter.CATALOGTYPE catalogType) {
        startActivity(CatalogSearchActivity.newInstance(getContext(), catalogType));
    }

    @Override
    public void openSupplyCategories(MachineChapter machineChapter) {
        startActivity(SupplyCategoryActivity.newInstance(getContext(), machineChapter));
    }

    @Override
    public DashboardPresenter providePresenter() {
        // The service comes from the app-wide component; work is subscribed on RxJava's IO
        // scheduler and results are delivered on the Android main thread.
        MyMachinesService myMachinesService = App.component().getMyMachinesService();

        return new DashboardPresenter(myMachinesService,
            Schedulers.io(),
            AndroidSchedulers.mainThread());
    }

    @Override
    public void setMachines(List<DashboardItem> machines) {
        mMachinesDashBoardAdapter.swap(machines);
    }

    @Override
    public void setPimItems(List<DashboardItem> pimItems) {
        mPimDashBoardAdapter.swap(pimItems);
    }

}
