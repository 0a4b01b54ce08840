/*
 * Drives the folder create and edit screen: it holds the folder's name and image state, answers
 * the view's callbacks, and calls MyProductsService to save, update or delete the folder. A
 * picture is chosen in several steps: onAddPictureClicked shows a choose dialog,
 * onAddChooseItemClicked checks a permission, onCheckPermissionResult or
 * onRequestPermissionsResult opens the camera or gallery, and onActivityResult and onSaveImage
 * take the result. Save, update and delete subscribe on mIoScheduler, observe on
 * mMainThreadScheduler, and have their disposables passed to mRxHelper.manageDisposable.
 * mCreateMode decides whether the bottom button creates or deletes and whether back press saves.
 */
package com.vellavik.apps.consumables.myproducts.folder;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;

import java.util.Map;

import timber.log.Timber;

public class FolderPresenter extends ObserveAuthStatePresenter<FolderView> {

	/**
	 * Camera output file name; the same name goes to openCamera, setImage and every
	 * deleteTmpFileAndFinish call, so the view can remove that file when the screen closes.
	 */
	static final String TEMP_FILE_NAME = "tmp.jpg";

	/**
	 * Request codes are distinct so the callbacks can tell which request they answer; a code not
	 * listed falls through each switch and is ignored.
	 */
	static final int CAMERA_IMAGE_REQUEST_CODE = 1001;
	static final int CAMERA_PERMISSION_REQUEST_CODE = 1002;
	/**
	 * Positions of the camera and gallery entries as received in onAddChooseItemClicked; any other
	 * value does nothing.
	 */
	static final int CHOOSE_ITEM_CAMERA = 0;
	static final int CHOOSE_ITEM_GALLERY = 1;
	static final int GALLERY_IMAGE_REQUEST_CODE = 1003;
	static final int GALLERY_PERMISSION_REQUEST_CODE = 1004;
	static final int DIALOG_DELETE_REQUEST_CODE = 1005;
	static final int DIALOG_SAVE_ERROR_REQUEST_CODE = 1006;
	/**
	 * Result code passed to finishWithResult after a successful delete; it is public so other code
	 * can compare against it.
	 */
	public static final int RESULT_CODE_DELETED = 1007;

	/**
	 * True when creating a folder under mParentFolderId, false when editing mFolderId; fixed for
	 * the presenter's life.
	 */
	private final boolean mCreateMode;
	private final String mParentFolderId;
	private final String mFolderId;
	private final MyProductsService mMyProductsService;

	/**
	 * Editable state: mName follows the name field, while mImageUrl and mImageETag describe the
	 * stored remote image.
	 */
	private String mName;
	private String mImageUrl;
	private Long mImageETag;

	/**
	 * Image bytes from onSaveImage; null until a new picture is set, and passed as they are to
	 * saveFolder or updateFolder.
	 */
	private byte[] mImage;

	FolderPresenter(boolean createMode, String parentFolderId, String folderId, FolderFB folder,
	                MyProductsService myProductsService, AuthStateService authStateService,
	                Scheduler ioScheduler, Scheduler mainThreadScheduler) {
		super(authStateService, ioScheduler, mainThreadScheduler);
		mCreateMode = createMode;
		mParentFolderId = parentFolderId;
		mFolderId = folderId;
		// folder may be null, and then name, URL and ETag stay null. A folder without an ETag gets
		// the current time in milliseconds, so mImageETag is non-null whenever a folder is given.
		if (folder != null) {
			mName = folder.getTitle();
			mImageUrl = folder.getImageUrl();
			mImageETag = folder.getImageETag() == null ?
			             System.currentTimeMillis() :
			             folder.getImageETag();
		}
		mMyProductsService = myProductsService;
	}

	@Override
	protected void onAttachView(FolderView view) {
		super.onAttachView(view);
		// Re-applies all held state on each attach, so a new view instance shows the same title,
		// button, name and image.
		updateView(view);
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case CAMERA_IMAGE_REQUEST_CODE:
				// mImageUrl is cleared so updateView and finishWithResult stop falling back to the
				// old remote image; a cancelled capture leaves all state unchanged.
				if (resultCode == Activity.RESULT_OK) {
					mImageUrl = null;
					sendToView(view -> view.setImage(TEMP_FILE_NAME));
				}
				break;
			case GALLERY_IMAGE_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					mImageUrl = null;
					// data is the gallery result Intent, and its getData() URI names the picked
					// image.
					sendToView(view -> view.setImage(data.getData()));
				}
				break;
		}
	}

	void onAddChooseItemClicked(int which) {
		switch (which) {
			case CHOOSE_ITEM_CAMERA:
				// Checks the permission first; the answer is handled by onCheckPermissionResult
				// with the same request code.
				getViewOrThrow().checkSelfPermission(Manifest.permission.CAMERA,
				                                     CAMERA_PERMISSION_REQUEST_CODE);
				break;
			case CHOOSE_ITEM_GALLERY:
				getViewOrThrow().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
				                                     GALLERY_PERMISSION_REQUEST_CODE);
				break;
		}
	}

	void onAddPictureClicked() {
		getViewOrThrow().trackEvent("set_picture");
		getViewOrThrow().showChooseDialog(R.string.my_accessories_folder_picture_dialog_title,
		                                  R.array.picture_choose_dialog);
	}

	void onBackPressed() {
		// Only an existing folder with a non-empty name is saved on back; in create mode, or with
		// an empty name, the screen closes without saving. Example: clearing the name while
		// editing and pressing back finishes without calling updateFolder.
		if (!mCreateMode && mName != null && !mName.isEmpty()) {
			getViewOrThrow().showLoadingIndicator(true);

			// On success the emitted map of stored values goes to finishWithResult; on failure the
			// error dialog uses DIALOG_SAVE_ERROR_REQUEST_CODE, and clicking it closes the screen.
			mRxHelper.manageDisposable(mMyProductsService.updateFolder(mFolderId, mName, mImage)
					                           .subscribeOn(mIoScheduler)
					                           .observeOn(mMainThreadScheduler)
					                           .subscribe(this::finishWithResult,
					                                      throwable -> {
						                                      Timber.d(throwable);
						                                      showErrorMessage(R.string.generic_error_message_upload_failed,
						                                                       DIALOG_SAVE_ERROR_REQUEST_CODE);
					                                      }));
		} else {
			getViewOrThrow().deleteTmpFileAndFinish(TEMP_FILE_NAME);
		}
	}

	void onButtonClicked() {
		// In edit mode the button deletes, after a dialog answered in onDialogClick; in create
		// mode a non-empty name is required before saving.
		if (!mCreateMode) {
			getViewOrThrow().showDeleteDialog(R.string.delete_dialog_title,
			                                  R.string.delete_dialog_message,
			                                  R.string.delete_dialog_ok_button,
			                                  R.string.delete_dialog_abort_button,
			                                  DIALOG_DELETE_REQUEST_CODE, true);
		} else if (mName == null || mName.isEmpty()) {
			getViewOrThrow().showSnackbar(R.string.my_accessories_snackbar_folder_name_missing);
		} else {
			getViewOrThrow().showLoadingIndicator(true);

			// On success the event is tracked and the screen closes with the loading indicator
			// still shown; on failure showErrorMessage hides it.
			mRxHelper.manageDisposable(mMyProductsService.saveFolder(mParentFolderId, mName, mImage)
					                           .subscribeOn(mIoScheduler)
					                           .observeOn(mMainThreadScheduler)
					                           .subscribe(() -> sendToView(view -> {
						                           view.trackEvent("add_to_wishlist",
						                                           TrackingPair.of("item_id", "folder"));
						                           view.deleteTmpFileAndFinish(TEMP_FILE_NAME);
					                           }), throwable -> {
						                           Timber.d(throwable);
						                           showErrorMessage(R.string.generic_error_message_upload_failed,
						                                            DIALOG_SAVE_ERROR_REQUEST_CODE);
					                           }));
		}
	}

	void onCheckPermissionResult(int requestCode, int result, boolean shouldShowRequestPermissionRationale) {
		// If the permission is granted the picker opens directly; otherwise requestPermission
		// chooses between a snackbar and the system request.
		if (result == PackageManager.PERMISSION_GRANTED) {
			switch (requestCode) {
				case CAMERA_PERMISSION_REQUEST_CODE:
					requestCameraImage();
					break;
				case GALLERY_PERMISSION_REQUEST_CODE:
					requestGalleryImage();
					break;
			}
		} else {
			requestPermission(requestCode, shouldShowRequestPermissionRationale);
		}
	}

	void onDialogClick(int which, int requestCode) {
		switch (requestCode) {
			case DIALOG_DELETE_REQUEST_CODE:
				// Only the positive button deletes; any other button just dismisses the dialog.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					mRxHelper.manageDisposable(mMyProductsService.deleteFolder(mFolderId)
							                           .subscribeOn(mIoScheduler)
							                           .observeOn(mMainThreadScheduler)
							                           .subscribe(
									                           () -> sendToView(view -> view.finishWithResult(RESULT_CODE_DELETED)),
									                           throwable -> {
										                           Timber.d(throwable);
										                           // A failed delete reuses the save-error code, so
										                           // clicking this dialog also closes the screen.
										                           showErrorMessage(R.string.generic_error_message_delete_failed,
										                                            DIALOG_SAVE_ERROR_REQUEST_CODE);
									                           }));
				}
				break;
			case DIALOG_SAVE_ERROR_REQUEST_CODE:
				getViewOrThrow().deleteTmpFileAndFinish(TEMP_FILE_NAME);
				break;
		}
	}

	void onFieldChanged(int id, String text) {
		// Only the name field is tracked; each change is stored at once, and the snackbar warns
		// for as long as the name is empty.
		if (id == R.id.name) {
			mName = text;
			if (text == null || text.isEmpty()) {
				getViewOrThrow().showSnackbar(R.string.my_accessories_snackbar_folder_name_missing);
			} else {
				getViewOrThrow().dismissSnackbar();
			}
		}
	}

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST_CODE:
				// An empty grantResults array, which is what an interrupted request returns,
				// counts as denied.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					requestCameraImage();
				} else {
					showSnackbar(R.string.permission_camera_denied_message);
				}
				break;
			case GALLERY_PERMISSION_REQUEST_CODE:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					requestGalleryImage();
				} else {
					showSnackbar(R.string.permission_gallery_denied_message);
				}
				break;
		}
	}

	void onSaveImage(byte[] data) {
		// Stored for the next save and for updateView, which shows these bytes in preference to
		// mImageUrl.
		mImage = data;
		getViewOrThrow().showImage(mImage);
	}

	void onSnackbarActionClicked() {
		getViewOrThrow().startSettingsActivity();
	}

	/**
	 * Builds the edit result from the map emitted by updateFolder. The keys "title", "imageURL"
	 * and "imageETag" override the held values, and any key that is missing falls back to mName,
	 * mImageUrl or mImageETag. Example: a map with only imageURL u and imageETag 5 gives name
	 * mName, URL u and ETag 5. A key present with a null value still wins and gives null. Values
	 * must be a String and a Long, or the casts throw.
	 */
	private void finishWithResult(Map<String, Object> imageValues) {
		sendToView(view -> {
			String title = mName;
			String imageUrl = mImageUrl;
			Long imageETag = mImageETag;

			view.finishWithResult(Activity.RESULT_OK,
			                      "bundle:key:edit:folder:name", imageValues.containsKey("title")
			                                                     ? (String) imageValues.get("title")
			                                                     : title,
			                      "bundle:key:edit:folder:imageUrl", imageValues.containsKey("imageURL")
			                                                         ? (String) imageValues.get(
					                                                        "imageURL")
			                                                         : imageUrl,
			                      "bundle:key:edit:folder:imageETag", imageValues.containsKey(
					                      "imageETag") ? (Long) imageValues.get("imageETag") : imageETag);
		});
	}

	private void requestCameraImage() {
		getViewOrThrow().openCamera(TEMP_FILE_NAME, CAMERA_IMAGE_REQUEST_CODE);
	}

	private void requestGalleryImage() {
		getViewOrThrow().openGallery(GALLERY_IMAGE_REQUEST_CODE);
	}

	private void requestPermission(int requestCode, boolean rationale) {
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST_CODE:
				// With the rationale flag set, a snackbar is shown instead of asking again; its
				// action is handled by onSnackbarActionClicked, which opens settings.
				if (rationale) {
					showSnackbar(R.string.permission_camera_denied_message);
				} else {
					getViewOrThrow().requestPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
				}
				break;
			case GALLERY_PERMISSION_REQUEST_CODE:
				if (rationale) {
					showSnackbar(R.string.permission_gallery_denied_message);
				} else {
					getViewOrThrow().requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, GALLERY_PERMISSION_REQUEST_CODE);
				}
				break;
		}
	}

	private void showErrorMessage(int messageResId, int requestCode) {
		sendToView(view -> {
			// Hides the loading indicator shown before save, update or delete, then shows a dialog
			// whose click returns to onDialogClick with requestCode.
			view.showLoadingIndicator(false);
			view.showErrorMessage(R.string.generic_error_title, messageResId, requestCode);
		});
	}

	private void showSnackbar(int messageResId) {
		sendToView(view -> view.showSnackbar(R.string.permission_denied_action, messageResId));
	}

	private void updateView(FolderView view) {
		if (mCreateMode) {
			view.setTitle(R.string.my_accessories_folder_create_title);
			view.setupButton(R.string.my_accessories_folder_create_button_title,
			                 R.color.button_tint_list_green);
		} else {
			view.setTitle(R.string.my_accessories_folder_title);
			view.setupButton(R.string.my_accessories_folder_delete_button_title,
			                 R.color.button_tint_list_light_blue);
		}

		// A null or empty name leaves the field as the view already has it.
		if (mName != null && !mName.isEmpty()) {
			view.setName(mName);
		}

		view.enableInputLayoutAnimation();

		// New bytes take precedence over the remote image; with neither, no image call is made.
		if (mImage != null) {
			view.showImage(mImage);
		} else if (mImageUrl != null) {
			view.showImage(mImageUrl, mImageETag);
		}
	}
}
