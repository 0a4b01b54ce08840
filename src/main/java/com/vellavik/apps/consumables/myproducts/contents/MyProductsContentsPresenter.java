/*
 * Fills one folder's view from MyProductsService. Each time a view attaches, it subscribes to the
 * folder's content, stores the sections in the base presenter's state and lets the base render
 * them. Everything else, such as the cart and delete actions the activity forwards, comes from
 * MyProductsBasePresenter. The base is configured here with the folder id and the empty-state
 * drawable and texts for a folder.
 */
package com.vellavik.apps.consumables.myproducts.contents;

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

/**
 * Presenter of one subfolder of my products: the base is given the folder's id and the empty-state
 * drawable and texts of a folder.
 */
public class MyProductsContentsPresenter extends MyProductsBasePresenter<MyProductsBaseView> {

    MyProductsContentsPresenter(String folderId, AuthStateService authStateService, MyProductsService myProductsService,
                                ShoppingListService shoppingListService, UrlService urlService, Scheduler ioScheduler,
                                Scheduler mainThreadScheduler) {
        super(false, authStateService, myProductsService, shoppingListService, urlService, ioScheduler,
            mainThreadScheduler, R.drawable.ic_meine_produkte, R.string.home_my_accessories_empty_title,
            R.string.home_my_accessories_empty_message, folderId);
    }

    @Override
    protected void onAttachView(@NonNull MyProductsBaseView view) {
        super.onAttachView(view);
        // Managed as a view disposable, so the subscription ends when the view detaches and starts
        // again on the next attach, reloading the folder. A load error is only logged at debug
        // level, and the view keeps what it showed.
        mRxHelper.manageViewDisposable(mMyProductsService.loadFolderContent(mFolderId)
            .subscribeOn(mIoScheduler)
            .observeOn(mMainThreadScheduler)
            .subscribe(myProductsSections -> {
                    // Stored before updateView, so both the render and later actions use the
                    // newest sections. getViewOrThrow runs on the main thread and only while the
                    // subscription, and so the view, is attached.
                    mMyProductsSections = myProductsSections;
                    updateView(getViewOrThrow());
                },
                Timber::d));
    }
}
