/*
 * Drives the home screen's four pages (0 dashboard, 1 my products, 2 shopping list, 3 profile) for
 * a HomeView. It keeps the selected page, the expandable FAB's open state, the inbox count and the
 * profile role, and turns them into titles, FAB icons, options-menu visibility and per-page data
 * fetches. On creation it reapplies the current page and syncs machines and favourite dealers in
 * the background. On attach it either consumes a pending logout by opening localization, or
 * subscribes to profile changes and refreshes the view. The menu callbacks only read stored
 * fields, so state changes reach the menu through invalidateOptionsMenu.
 */
package com.vellavik.apps.consumables.home;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import timber.log.Timber;

public class HomePresenter extends ObserveAuthStatePresenter<HomeView> {

    private final MyMachinesService mMyMachinesService;
    private final DealerService mDealerService;
    private final ProfileService mProfileService;
    /**
     * Unread inbox count shown as the page 2 badge; starts at 0, which hides the badge, and
     * changes only through setInboxAmount.
     */
    private int mInboxAmount;
    /**
     * True while the my-products FAB is expanded; only animateFloatingActionButton flips it, and
     * it is used to collapse the FAB when leaving page 1 and to re-expand it in updateView.
     */
    private boolean mIsFloatingActionButtonOpen;
    /**
     * Index of the selected page as set by onPageSelected; every switch on it ignores values
     * outside 0–3.
     */
    private int mCurrentPosition;
    /**
     * Role from the profile stream: UNKNOWN until a profile arrives and again after a stream
     * error; it decides the page 2 inbox button, the profile tab icon and what pages 2 and 3
     * fetch.
     */
    private ProfileFB.Role mRole;
    /**
     * Whether page 1's options menu shows its actions; false until setShowMyProductsActions is
     * called.
     */
    private boolean mShowMyProductsActions;

    HomePresenter(final ProfileService profileService, final MyMachinesService myMachinesService,
                  final DealerService dealerService, final AuthStateService authStateService,
                  final Scheduler ioScheduler,
                  final Scheduler mainThreadScheduler,
                  final RxConnectivityStatusProvider connectivityStatusProvider,
                  final ProcessLifeTimePreferences processLifeTimePreferences,
                  final AppUpdateUseCase appUpdateUseCase) {
        super(authStateService, ioScheduler, mainThreadScheduler, connectivityStatusProvider,
            processLifeTimePreferences, appUpdateUseCase);
        mProfileService = profileService;
        mMyMachinesService = myMachinesService;
        mDealerService = dealerService;
        mInboxAmount = 0;
        mCurrentPosition = 0;
        // Starting as UNKNOWN makes updateView show the badge variant of the profile tab icon
        // until a role is received.
        mRole = ProfileFB.Role.UNKNOWN;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // onPageSelected uses getViewOrThrow, so this work is run through sendToView against the
        // view rather than called directly.
        sendToView(
            view -> {
                // Reapplies the stored page (0 on first creation) so the title, FAB icon and
                // screen tracking are set before the user switches pages.
                onPageSelected(mCurrentPosition);
                Completable getMyMachinesCompletable = mMyMachinesService
                    .synchronizeMyMachines();
                Completable getFavoriteDealersCompletable =
                    mDealerService.synchronizeDealerFavorites();

                // mergeWith runs both syncs together and completes only after both finish; the
                // first error ends the merged Completable and is only logged. The subscription is
                // registered with mRxHelper as a view disposable.
                mRxHelper.manageViewDisposable(
                    getMyMachinesCompletable.mergeWith(getFavoriteDealersCompletable)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mMainThreadScheduler)
                        .subscribe(() -> Timber.d("synced my machines"),
                            Timber::e));

            });
    }

    public void setInboxAmount(final Integer inboxAmount) {
        // Null is ignored, and the menu is rebuilt only on a real change: receiving 3 and then 3
        // again invalidates once. Needs an attached view because of getViewOrThrow.
        if (inboxAmount != null && mInboxAmount != inboxAmount) {
            mInboxAmount = inboxAmount;
            getViewOrThrow().invalidateOptionsMenu();
        }
    }

    @Override
    protected void onAttachView(final HomeView view) {
        super.onAttachView(view);
        // The pending flag is cleared before navigating so the logout is handled once; in that
        // branch no profile subscription or view refresh is started.
        if (mAuthStateService.isLogoutPending()) {
            mAuthStateService.setLogoutPending(false);
            view.startLocalizationActivity();
        } else {
            subscribeToProfileChanges();
            updateView(view);
        }
    }

    void onFABClicked(final int resourceId) {
        // The FAB's action depends on the page: 0 tracks a search event and starts catalog search,
        // 1 passes the clicked id to the expandable FAB menu, 2 sends the shopping list. Page 3
        // hides the FAB, so it reaches the empty default.
        switch (mCurrentPosition) {
            case 0:
                getViewOrThrow()
                    .trackEvent("search",
                        TrackingPair.of("search_term",
                            "supply_model"));

                getViewOrThrow().startCatalogSearchActivity(CatalogSearchPresenter.CATALOGTYPE
                    .SEARCH);
                break;
            case 1:
                onMyProductsClick(resourceId);
                break;
            case 2:
                getViewOrThrow().onSendShoppingListClicked(mCurrentPosition);
                break;
            default:
                break;
        }
    }

    void onOptionsItemSelected(final int resourceId) {
        // Only pages 1 and 2 react to menu items: page 1 handles add-all-to-cart and edit mode,
        // page 2 handles only the inbox item.
        switch (mCurrentPosition) {
            case 1:
                switch (resourceId) {
                    case R.id.action_add_all_to_cart:
                        getViewOrThrow().addAllItemsToCart(mCurrentPosition);
                        break;
                    case R.id.action_edit:
                        getViewOrThrow().activateMyProductsEditMode();
                    default:
                        break;
                }
                break;
            case 2:
                if (resourceId == R.id.action_inbox) {
                    getViewOrThrow().trackEvent("open_inbox");
                    getViewOrThrow().openInbox();
                }
                break;
            default:
                break;
        }
    }

    void onOptionsMenuCreated(final int currentItem) {
        sendToView(view -> {
            // Uses the page index passed in, not mCurrentPosition. The inbox button appears only
            // on page 2 for a PURCHASER role, and the my-products actions only on page 1 when
            // mShowMyProductsActions is set.
            switch (currentItem) {
                case 0:
                    view.showInboxButton(false);
                    view.showMyProductsActions(false);
                    break;
                case 1:
                    view.showInboxButton(false);
                    view.showMyProductsActions(mShowMyProductsActions);
                    break;
                case 2:
                    view.showInboxButton(mRole == ProfileFB.Role.PURCHASER);
                    view.showMyProductsActions(false);
                    break;
                case 3:
                    view.showInboxButton(false);
                    view.showMyProductsActions(false);
                    break;
                default:
                    break;
            }
        });
    }

    void onOptionsMenuPrepared(final int currentItem) {
        sendToView(view -> {
            switch (currentItem) {
                case 0:
                case 1:
                    break;
                case 2:
                    // A count of 0 or less hides the badge, 1–9 shows the number (7 shows "7"),
                    // and 10 or more shows the bullet string resource instead of the number.
                    if (mInboxAmount < 1) {
                        view.hideInboxBadge();
                    } else if (mInboxAmount < 10) {
                        view.showInboxBadge(String.valueOf(mInboxAmount));
                    } else {
                        view.showInboxBadge(R.string.home_shoppinglist_bullet_icon);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    void onPageSelected(final int position) {
        // Requests a menu rebuild so onOptionsMenuCreated and onOptionsMenuPrepared can apply the
        // new page's inbox and my-products visibility.
        getViewOrThrow().invalidateOptionsMenu();
        mCurrentPosition = position;

        // close the expanded FAB when leaving the my products page
        if (position != 1) {
            if (mIsFloatingActionButtonOpen) {
                animateFloatingActionButton();
            }
        }

        // Every page sets its title, FAB and tracked screen name; pages 2 and 3 also ask their
        // fragment to load data for the current role, and page 3 hides the FAB.
        switch (position) {
            case 0:
                getViewOrThrow().setTitle(R.string.home_dashboard_title);
                getViewOrThrow()
                    .showFAB(R.drawable.ic_search_black_24dp);
                getViewOrThrow().trackScreen("start");
                break;
            case 1:
                getViewOrThrow().setTitle(R.string.home_my_accessories_title);
                getViewOrThrow()
                    .showFAB(R.drawable.ic_add_black_24dp);
                getViewOrThrow().trackScreen("my_products");
                break;
            case 2:
                getViewOrThrow().setTitle(R.string.home_shoppingslist_title);
                getViewOrThrow()
                    .showFAB(R.drawable.ic_send_black_24dp);
                getViewOrThrow().trackScreen("shopping_list");
                getViewOrThrow().fetchDataInFragment(mCurrentPosition, mRole);
                break;
            case 3:
                getViewOrThrow().setTitle(R.string.home_profile_title);
                getViewOrThrow().hideFAB();
                getViewOrThrow().trackScreen("profile");
                getViewOrThrow().fetchDataInFragment(mCurrentPosition, mRole);
                break;
            default:
                break;
        }
    }

    /**
     * Sets whether the my products actions are shown in the options menu.
     *
     * @param showActions decide if need to show possible actions (e.g. edit)
     */
    void setShowMyProductsActions(final boolean showActions) {
        // The options menu is not invalidated here; the flag takes effect the next time
        // onOptionsMenuCreated runs for page 1.
        mShowMyProductsActions = showActions;
    }

    /**
     * Keeps mIsFloatingActionButtonOpen in step with what the view was last told, so each call
     * reverses the previous one.
     */
    private void animateFloatingActionButton() {
        if (mIsFloatingActionButtonOpen) {
            getViewOrThrow().closeExpandableFloatingActionButton();
            mIsFloatingActionButtonOpen = false;
        } else {
            getViewOrThrow().openExpandableFloatingActionButton();
            mIsFloatingActionButtonOpen = true;
        }
    }

    private void onMyProductsClick(int id) {
        // Each choice in the expanded menu opens its target and then collapses the FAB; the main
        // FAB id only toggles it. The other-accessory and folder screens both receive "root".
        switch (id) {
            case R.id.fab_vellavik_accessory:
                getViewOrThrow()
                    .startCatalogSearchActivity(CatalogSearchPresenter.CATALOGTYPE
                        .ADD_SUPPLYMODELS);
                animateFloatingActionButton();
                break;
            case R.id.fab_other_product:
                getViewOrThrow()
                    .openOtherAccessoryActivity("root");
                animateFloatingActionButton();
                break;
            case R.id.fab_folder:
                getViewOrThrow().openFolderActivity(true,
                    "root");
                animateFloatingActionButton();
                break;
            case R.id.floating_action_button:
                animateFloatingActionButton();
                break;
            default:
                break;
        }
    }

    private void subscribeToProfileChanges() {
        // Each emission refreshes the view only when the role changes. An error is logged, resets
        // the role to UNKNOWN (refreshing only if it wasn't UNKNOWN already) and ends this
        // subscription.
        mRxHelper.manageViewDisposable(mProfileService.subscribeToProfile()
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(profile -> {
                    ProfileFB.Role newRole = profile.getRoleAsEnum();
                    if (mRole != newRole) {
                        mRole = newRole;
                        updateView(getViewOrThrow());
                    }
                },
                throwable -> {
                    Timber.d(throwable);
                    if (mRole != ProfileFB.Role.UNKNOWN) {
                        mRole = ProfileFB.Role.UNKNOWN;
                        updateView(getViewOrThrow());
                    }
                })
        );
    }

    private void updateView(final HomeView view) {
        /* restore the expanded FAB state on the my products page */
        if (mCurrentPosition == 1 && mIsFloatingActionButtonOpen) {
            view.openExpandableFloatingActionButton();
        }

        // While the role is UNKNOWN the profile tab uses the badge icon variant, otherwise the
        // plain variant.
        if (mRole != null) {
            if (mRole == ProfileFB.Role.UNKNOWN) {
                view.setProfileTabIcon(R.drawable.selector_home_tab_4_badge);
            } else {
                view.setProfileTabIcon(R.drawable.selector_home_tab_4_no_badge);
            }

            // Pages 2 and 3 refetch with the current role so their content follows role changes;
            // other pages need nothing here.
            switch (mCurrentPosition) {
                case 2:
                    view.fetchDataInFragment(mCurrentPosition, mRole);
                    break;
                case 3:
                    view.fetchDataInFragment(mCurrentPosition, mRole);
                    break;
                default:
                    break;
            }
        }
    }

}
