/*
 * Loads the application categories from PimService once, when the presenter is created, and keeps
 * them for every view that attaches later. Loading runs on the io scheduler and the results come
 * back on the main thread. There the list is cached and sent to the view, or a generic error is
 * shown if the load fails.
 */
package com.vellavik.apps.consumables.pim;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimApplicationCategory;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The catalog's first level: loads the application categories of the user's catalog once and
 * opens the one the user picks.
 */
public class CatalogPresenter extends ObserveAuthStatePresenter<CatalogView> {

	private final int mTitleResId;
	private final PimService mPimService;

	/**
	 * This is null until a load succeeds and stays null after a failure, so views that attach then
	 * get only the title.
	 */
	private List<ApplicationCategory> mApplicationCategories;

	public CatalogPresenter(int titleResId, PimService pimService, AuthStateService authStateService,
	                        Scheduler ioScheduler, Scheduler mainThreadScheduler) {
		super(authStateService, ioScheduler, mainThreadScheduler);
		mTitleResId = titleResId;
		mPimService = pimService;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		sendToView(view -> view.showLoadingIndicator(true));
		mRxHelper.manageDisposable(mPimService.getApplicationCategories()
				.map(pimApplicationCategories -> {
					List<ApplicationCategory> categories = new ArrayList<>();
					for (PimApplicationCategory category : pimApplicationCategories) {
						// The self link becomes the category's url, which
						// ApplicationCategoryPresenter later uses to load that category's machine
						// categories.
						categories.add(new ApplicationCategory(category.getSelfLinkHref(), category.getTitle(), category.getImageUrl()));
					}
					return categories;
				})
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(categories -> {
					mApplicationCategories = categories;
					// sendToView runs the action once a view is attached, so a result that arrives
					// while no view is shown is not lost.
					sendToView(view -> {
						view.showLoadingIndicator(false);
						view.setItems(categories);
					});
				}, throwable -> {
					Timber.d(throwable);
					sendToView(view -> {
						view.showLoadingIndicator(false);
						view.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_loading_failed);
					});
				}));
	}

	@Override
	protected void onAttachView(@NonNull CatalogView view) {
		super.onAttachView(view);
		view.setTitle(mTitleResId);
		// Before the first load ends the list is still null, and the pending sendToView delivers
		// it instead.
		if (mApplicationCategories != null) {
			view.setItems(mApplicationCategories);
		}
	}

	void onApplicationCategoryClicked(@NonNull ApplicationCategory category) {
		// This throws if no view is attached.
		getViewOrThrow().openApplicationCategory(category);
	}
}
