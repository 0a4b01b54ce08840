/*
 * Operations the folder screen must provide to FolderPresenter: permission checks and requests,
 * opening the camera or gallery, showing dialogs, snackbars and images, and finishing with a
 * result. Request codes passed in are meant to come back to the presenter's matching callbacks.
 */
package com.vellavik.apps.consumables.myproducts.folder;

import android.net.Uri;

import com.vellavik.apps.consumables.ObserveAuthStateView;

public interface FolderView extends ObserveAuthStateView {
	void checkSelfPermission(String permission, int requestCode);

	void deleteTmpFileAndFinish(String tmpFileName);

	void dismissSnackbar();

	void enableInputLayoutAnimation();

	void finishWithResult(int resultCode);

	/**
	 * Returns the edited name, image URL and ETag, each paired with the bundle key it is stored
	 * under.
	 */
	void finishWithResult(int resultCode, String nameKey, String name, String imageUrlKey, String imageUrl, String imageETagKey, Long imageETag);

	void openCamera(String tmpFileName, int requestCode);

	void openGallery(int requestCode);

	void requestPermission(String permission, int requestCode);

	/**
	 * The two overloads take a gallery URI or the camera's temporary file name.
	 */
	void setImage(Uri data);

	void setImage(String imageTmpFile);

	void setName(String name);

	void setTitle(int titleResId);

	void setupButton(int buttonResId, int colorResId);

	void showChooseDialog(int titleResId, int itemsArrayResId);

	void showDeleteDialog(int title, int message, int positiveButton, int negativeButton, int requestCode, boolean icon);

	void showImage(String imageUrl, Long imageETag);

	void showImage(byte[] data);

	void showSnackbar(int messageResId);

	void showSnackbar(int actionResId, int messageResId);

	void startSettingsActivity();
}
