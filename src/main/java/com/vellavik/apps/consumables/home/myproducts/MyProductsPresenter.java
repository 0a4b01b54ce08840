/*
 * Presenter for the home tab's My Products list. It configures the shared base presenter with the
 * empty-state drawable, the empty-state strings and the root folder id. Each time a view attaches,
 * it loads the folder's sections off the main thread and pushes them to the view. It also shows
 * the app bar actions only when at least one section exists.
 */
package com.vellavik.apps.consumables.home.myproducts;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsBasePresenter;
import com.vellavik.apps.consumables.myproducts.MyProductsBaseView;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.services.UrlService;

import io.reactivex.Scheduler;

import timber.log.Timber;

public class MyProductsPresenter extends MyProductsBasePresenter<MyProductsView> {

    MyProductsPresenter(AuthStateService authStateService,
        MyProductsService myProductsService,
        ShoppingListService shoppingListService, UrlService urlService, Scheduler ioScheduler,
        Scheduler mainThreadScheduler) {
        // The boolean and the resource ids are consumed by the base presenter; "root" is passed as
        // the folder id.
        super(false, authStateService, myProductsService, shoppingListService, urlService,
            ioScheduler, mainThreadScheduler, R.drawable.ic_meine_produkte,
            R.string.home_my_accessories_empty_title,
            R.string.home_my_accessories_empty_message, "root");
    }

    @Override
    protected void onAttachView(@NonNull MyProductsView view) {
        super.onAttachView(view);

        // The subscription is tied to the attached view through mRxHelper. Load errors are only
        // logged at debug level, which leaves the view in its previous state.
        mRxHelper.manageViewDisposable(mMyProductsService.loadFolderContent(mFolderId)
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(myProductsSections -> {
                    mMyProductsSections = myProductsSections;
                    // getViewOrThrow throws if no view is attached when the results arrive.
                    updateView(getViewOrThrow());
                },
                Timber::d));
    }

    @Override
    protected void updateView(MyProductsView view) {
        // mMyProductsSections must be non-null here because isEmpty is called on it; for example,
        // an empty list hides the actions and one section shows them.
        super.updateView(view);
        ((MyProductsView) view).setShowAppBarActions(!mMyProductsSections.isEmpty());
    }
}
