package com.vellavik.apps.consumables.myproducts.edit;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Edit mode of a folder of my products: the user checks subfolders and products, then deletes them
 * or moves them into another folder.
 */
public class MyProductsEditPresenter extends ObserveAuthStatePresenter<MyProductsEditView> {

	private final String mFolderId;
	private final MyProductsService mMyProductsService;

	private List<MyProductsSection> mSections = new ArrayList<>();

	MyProductsEditPresenter(String folderId, MyProductsService myProductsService, AuthStateService authStateService,
	                        Scheduler ioScheduler, Scheduler mainThreadScheduler) {
		super(false, authStateService, ioScheduler, mainThreadScheduler);
		mFolderId = folderId;
		mMyProductsService = myProductsService;
	}

	@Override
	protected void onAttachView(@NonNull MyProductsEditView view) {
		super.onAttachView(view);
		mRxHelper.manageViewDisposable(mMyProductsService.loadFolderContent(mFolderId)
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(sections -> {
					mSections = sections;
					getViewOrThrow().setItems(sections);
				}, Timber::d));
	}

	void onDeleteClicked() {
		ArrayList<String> folderIds = new ArrayList<>();
		ArrayList<String> productIds = new ArrayList<>();
		collectChecked(folderIds, productIds);
		if (folderIds.isEmpty() && productIds.isEmpty()) {
			return;
		}
		getViewOrThrow().showLoadingIndicator(true);
		mRxHelper.manageDisposable(mMyProductsService.deleteItems(mFolderId, productIds, folderIds)
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(() -> sendToView(MyProductsEditView::finish), throwable -> {
					Timber.d(throwable);
					sendToView(view -> {
						view.showLoadingIndicator(false);
						view.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_delete_failed);
					});
				}));
	}

	void onMoveClicked() {
		ArrayList<String> folderIds = new ArrayList<>();
		ArrayList<String> productIds = new ArrayList<>();
		collectChecked(folderIds, productIds);
		if (!folderIds.isEmpty() || !productIds.isEmpty()) {
			getViewOrThrow().openChooseFolder(mFolderId, folderIds, productIds);
		}
	}

	private void collectChecked(List<String> folderIds, List<String> productIds) {
		for (MyProductsSection section : mSections) {
			for (MyProductsItem item : section.getItems()) {
				if (item.isChecked()) {
					(item.isFolder() ? folderIds : productIds).add(item.getId());
				}
			}
		}
	}
}
