/*
 * Holds the state of the machine screen: the registered and not registered lists, the ids of not
 * registered machines checked for deletion, the edit-mode flag and how many registered machines
 * are shown. On attach it subscribes to the service's machine stream, filters each emission
 * through MyMachinesConverter, splits it by registration and pushes both lists to the view.
 * Actions forwarded by the activity toggle edit mode, write a machine's visibility straight to the
 * service, delete the selection after the dialog is confirmed, and page registered machines in
 * steps of RELOAD_STEP_SIZE. A refresh synchronises machines and dealer favourites together.
 */
package com.vellavik.apps.consumables.mymachines;

import android.content.DialogInterface;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

class MyMachinesPresenter extends ObserveAuthStatePresenter<MyMachinesView> {

    /**
     * Matched in onDialogClick to recognise answers to the delete dialog.
     */
    static final int DIALOG_DELETE_REQUEST_CODE = 1001;
    /**
     * Registered machines start at this many shown, and each show-more click adds this many.
     */
    static final int RELOAD_STEP_SIZE = 5;

    private final MyMachinesService mMyMachinesService;
    private final DealerService mDealerService;
    private final List<MyMachinesItem> mRegisteredMachines;
    private final List<MyMachinesItem> mNotRegisteredMachines;
    /**
     * Ids, not items, so the selection outlives each new emission; splitMyMachines reapplies it to
     * the fresh items.
     */
    private final Set<String> mSelectedNotRegisteredMachines;
    private boolean mEditMode;
    /**
     * Count of registered machines shown; when the list is shorter, updateView shows the whole
     * list.
     */
    private int mVisibleMachines;

    MyMachinesPresenter(@NonNull final MyMachinesService myMachinesService,
                        @NonNull final DealerService pDealerService,
                        @NonNull final AuthStateService pAuthStateService,
                        @NonNull final Scheduler pIoScheduler,
                        @NonNull final Scheduler pMainThreadScheduler) {

        super(pAuthStateService, pIoScheduler, pMainThreadScheduler);

        mMyMachinesService = myMachinesService;
        mDealerService = pDealerService;
        mEditMode = false;
        mVisibleMachines = RELOAD_STEP_SIZE;
        mRegisteredMachines = new ArrayList<>();
        mNotRegisteredMachines = new ArrayList<>();
        mSelectedNotRegisteredMachines = new HashSet<>();
    }

    void onAddMachineClicked() {
        getViewOrThrow().trackEvent("add_tool");
        getViewOrThrow().startMachineSearch(CatalogSearchPresenter.CATALOGTYPE.ADD_MACHINE);
    }

    void onDialogClick(final int pCode, final int pRequestCode) {

        // Only the positive button of the delete dialog deletes; other buttons and request codes
        // are ignored.
        if (pRequestCode == DIALOG_DELETE_REQUEST_CODE && pCode == DialogInterface.BUTTON_POSITIVE) {
            deleteMachines();
        }
    }

    void onMachineSelected(@NonNull final MyMachinesItem pModelItem) {
        if (pModelItem.isRegistered()) {
            // Registered items get the opposite of their current visibility. Unregistered items
            // arrive already toggled by the adapter, so isChecked is the new state; the set makes
            // repeated adds or removes harmless.
            mMyMachinesService.updateMachineVisibleState(pModelItem.getId(), !pModelItem.isVisible());
        } else if (pModelItem.isChecked()) {
            mSelectedNotRegisteredMachines.add(pModelItem.getId());
        } else {
            mSelectedNotRegisteredMachines.remove(pModelItem.getId());
        }
        getViewOrThrow().trackEvent(pModelItem.isChecked() ? "make_machine_visible" : "make_machine_invisible");

    }

    public void onOptionsItemSelected(@IdRes final int pMenuIdResId) {

        // Edit enters edit mode and delete asks for confirmation; any other id is ignored.
        if (pMenuIdResId == R.id.action_edit) {
            activateEditMode();
        } else if (pMenuIdResId == R.id.action_delete) {
            getViewOrThrow().showDeleteDialog(
                    R.string.delete_dialog_title,
                    R.string.delete_dialog_message,
                    R.string.delete_dialog_ok_button,
                    R.string.delete_dialog_abort_button,
                    DIALOG_DELETE_REQUEST_CODE,
                    true);
        }
    }

    void onOptionsMenuCreated() {
        // Reapplies the current edit mode to the newly built menu items.
        sendToView(view -> view.setupToolbarActions(mEditMode));
    }

    void onShowMoreMachinesClicked() {
        // Example with 12 registered machines: 5 shown becomes min(10, 12) = 10, then min(15, 12)
        // = 12, after which updateView shows the full list and no button.
        mVisibleMachines = Math.min(mVisibleMachines + RELOAD_STEP_SIZE, mRegisteredMachines.size());
        sendToView(this::updateView);
    }


    void updateMachines() {
        final Completable machinesCompletable = mMyMachinesService.synchronizeMyMachines();
        final Completable dealerCompletable = mDealerService.synchronizeDealerFavorites();
        // mergeWith runs both synchronisations and completes when both have; an error from either
        // goes to the error branch, and the spinner is turned off on both paths.
        mRxHelper.manageViewDisposable(machinesCompletable.mergeWith(dealerCompletable)
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(
                        () -> sendToView(view -> view.setRefreshing(false)),
                        e -> {
                            Timber.d(e);
                            sendToView(view -> view.setRefreshing(false));
                        }));
    }

    private void activateEditMode() {
        // Does nothing when both lists are empty, so the toolbar keeps its edit action.
        if (!(mRegisteredMachines.isEmpty() && mNotRegisteredMachines.isEmpty())) {
            mEditMode = true;
            getViewOrThrow().activateEditMode();
            getViewOrThrow().setupToolbarActions(mEditMode);
        }
    }

    private void deleteMachines() {

        // With nothing selected, a confirmed dialog makes no service call. The ids are copied into
        // a list before the set is cleared.
        if (!mSelectedNotRegisteredMachines.isEmpty()) {
            mMyMachinesService.deleteMachines(new ArrayList<>(mSelectedNotRegisteredMachines));
            mSelectedNotRegisteredMachines.clear();
            getViewOrThrow().trackEvent("delete_not_registered_machine");
        }
    }

    @Override
    protected void onAttachView(final MyMachinesView pView) {
        super.onAttachView(pView);

        // Each emission is filtered into a sorted list, and distinctUntilChanged drops a list
        // equal to the previous one, so the view is not rebuilt for unchanged data.
        mRxHelper.manageViewDisposable(mMyMachinesService.subscribeToFirebaseMachines()
                .flatMap(MyMachinesConverter::filterBluetoothMachines)
                .distinctUntilChanged()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(list -> {
                    splitMyMachines(list);
                    updateView(getViewOrThrow());
                }, e -> {
                    Timber.d(e);
                    getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_loading_failed);
                }));
    }

    /**
     * Rebuilds both lists from scratch and toggles the checked state of each not registered item
     * whose id is in the selection.
     */
    private void splitMyMachines(@NonNull final List<MyMachinesItem> pMyMachinesItemList) {
        mRegisteredMachines.clear();
        mNotRegisteredMachines.clear();

        for (final MyMachinesItem myMachinesItem : pMyMachinesItemList) {
            if (myMachinesItem.isRegistered()) {
                mRegisteredMachines.add(myMachinesItem);
            } else {
                if (mSelectedNotRegisteredMachines.contains(myMachinesItem.getId())) {
                    myMachinesItem.toogleCheckedState();
                }
                mNotRegisteredMachines.add(myMachinesItem);
            }
        }
    }

    private void updateView(
            @NonNull final MyMachinesView view) {

        if (!mRegisteredMachines.isEmpty()) {
            // The registered machines not yet shown, e.g. 12 total, 5 shown gives 7.
            int remainingCount = mRegisteredMachines.size() - mVisibleMachines;
            if (remainingCount <= 0) {
                view.setRegisteredMachines(
                        R.string.my_machines_title_registered,
                        mEditMode,
                        mRegisteredMachines);
            } else {
                // The button offers at most one step: 12 total with 5 shown gives 7 remaining, so
                // the next count is min(5, 7) = 5.
                int currentCount = RELOAD_STEP_SIZE > remainingCount ? remainingCount : RELOAD_STEP_SIZE;

                // This branch runs only when the list is longer than mVisibleMachines, so
                // subList(0, mVisibleMachines) stays in range.
                view.setRegisteredMachines(
                        R.string.my_machines_title_registered,
                        mEditMode,
                        mRegisteredMachines.subList(0, mVisibleMachines));
                view.showMoreButton(
                        R.plurals.my_machines_button_text,
                        currentCount,
                        remainingCount);
            }
        } else {
            view.hideRegisteredMachines();
        }

        // Not registered machines are never paged; the whole list is shown.
        if (!mNotRegisteredMachines.isEmpty()) {
            view.setNotRegisteredMachines(
                    R.string.my_machines_title_not_registered,
                    mEditMode,
                    mNotRegisteredMachines);

        } else {
            view.hideNotRegisteredMachines();
        }
    }
}
