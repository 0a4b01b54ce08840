/*
 * Declares the calls HomePresenter makes on the home screen: opening other activities, title and
 * FAB control, options-menu and inbox-badge visibility, the profile tab icon and per-page data
 * loading. Several calls carry the presenter's page index (0–3).
 */
package com.vellavik.apps.consumables.home;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;

public interface HomeView extends ObserveAuthStateView {

    void startLocalizationActivity();

    void onSendShoppingListClicked(int position);

    void addAllItemsToCart(int position);

    void hideInboxBadge();

    /**
     * HomePresenter uses this overload, with a string resource, for counts of 10 or more, and the
     * String overload for counts 1–9.
     */
    void showInboxBadge(int resourceId);

    void showInboxBadge(String value);

    void openInbox();

    void setTitle(int resourceId);

    void closeExpandableFloatingActionButton();

    void openExpandableFloatingActionButton();

    void showFAB(int resourceId);

    void hideFAB();

    void fetchDataInFragment(int currentItem, ProfileFB.Role role);

    void showMyProductsActions(boolean showActions);

    void openFolderActivity(boolean showFolders, String cns);

    void openOtherAccessoryActivity(String cns);

    void startCatalogSearchActivity(CatalogSearchPresenter.CATALOGTYPE catalogType);

    void showInboxButton(boolean show);

    void activateMyProductsEditMode();

    void setProfileTabIcon(int profileTabIconResourceId);

    void invalidateOptionsMenu();
}
