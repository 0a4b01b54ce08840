/*
 * Loads the machine categories of one application category through PimService when the presenter
 * is created, and flattens their machine chapters into a single list. The call runs on the io
 * scheduler and the result lands on the main thread. There it is cached and sent to the view,
 * while a failure hides the loading indicator and shows a generic error. Every attach sets the
 * category title and sends the cached list again, so a new view gets the chapters without another
 * load.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineCategory;
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineChapter;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One application category of the catalog: loads its machine categories once and lists their
 * machine chapters, and opens the chapter the user picks.
 */
public class ApplicationCategoryPresenter extends ObserveAuthStatePresenter<ApplicationCategoryView> {

	/**
	 * This must not be null: onCreate reads its url and onAttachView reads its title.
	 */
	private final ApplicationCategory mApplicationCategory;
	private final PimService mPimService;

	private List<MachineChapter> mMachineChapters;

	public ApplicationCategoryPresenter(ApplicationCategory applicationCategory, PimService pimService,
	                                    AuthStateService authStateService, Scheduler ioScheduler,
	                                    Scheduler mainThreadScheduler) {
		super(authStateService, ioScheduler, mainThreadScheduler);
		mApplicationCategory = applicationCategory;
		mPimService = pimService;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		String url = mApplicationCategory.getUrl();
		sendToView(view -> view.showLoadingIndicator(true));
		// A null url is replaced by an empty string, so the service always receives a non-null
		// argument.
		mRxHelper.manageDisposable(mPimService.getMachineCategories(url == null ? "" : url)
				.map(machineCategories -> {
					List<MachineChapter> chapters = new ArrayList<>();
					// Chapters keep the service's order, one category after another. For example,
					// category A with chapters A1 and A2, then category B with B1, gives the list
					// A1, A2, B1.
					for (PimMachineCategory machineCategory : machineCategories) {
						for (PimMachineChapter chapter : machineCategory.getMachines()) {
							chapters.add(new MachineChapter(chapter.getSelfLinkHref(), chapter.getTitle(), chapter.getImageUrl()));
						}
					}
					return chapters;
				})
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(chapters -> {
					// This stays null after a failure, so later attaches get only the title.
					mMachineChapters = chapters;
					sendToView(view -> {
						view.showLoadingIndicator(false);
						view.setItems(chapters);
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
	protected void onAttachView(@NonNull ApplicationCategoryView view) {
		super.onAttachView(view);
		view.setTitle(mApplicationCategory.getTitle());
		if (mMachineChapters != null) {
			view.setItems(mMachineChapters);
		}
	}

	void onMachineChapterClicked(@NonNull MachineChapter machineChapter) {
		// This throws if no view is attached.
		getViewOrThrow().openMachineChapter(machineChapter);
	}
}
