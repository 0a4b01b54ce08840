package com.vellavik.apps.consumables.myproducts.folder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.ImageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 * Creates a folder in my products (name and picture), or edits and deletes an existing one; the
 * presenter decides, this screen shows and asks.
 */
public class FolderActivity extends ObserveAuthStateActivity<FolderPresenter, FolderView>
		implements FolderView, ExtendedDialogFragment.OnDialogCLickListener {

	private static final String BUNDLE_KEY_CREATE_MODE = "bundle:key:folder:create";
	private static final String BUNDLE_KEY_PARENT_FOLDER_ID = "bundle:key:folder:parent";
	private static final String BUNDLE_KEY_FOLDER_ID = "bundle:key:folder:id";
	private static final String BUNDLE_KEY_FOLDER = "bundle:key:folder";
	static final int IMAGE_MAX_WIDTH = 1024;

	private EditText mName;
	private TextInputLayout mNameLayout;
	private ImageView mImage;
	private Button mButton;
	private Snackbar mSnackbar;

	/**
	 * A new folder (createMode) inside the folder parentFolderId.
	 */
	public static Intent newInstance(Context context, boolean createMode, String parentFolderId) {
		return new Intent(context, FolderActivity.class)
				.putExtra(BUNDLE_KEY_CREATE_MODE, createMode)
				.putExtra(BUNDLE_KEY_PARENT_FOLDER_ID, parentFolderId);
	}

	/**
	 * The existing folder folderId inside parentFolderId, to edit or delete.
	 */
	public static Intent newInstance(Context context, String parentFolderId, String folderId, FolderFB folder) {
		return newInstance(context, false, parentFolderId)
				.putExtra(BUNDLE_KEY_FOLDER_ID, folderId)
				.putExtra(BUNDLE_KEY_FOLDER, folder);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myproducts_folder);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mName = findViewById(R.id.name);
		mNameLayout = findViewById(R.id.name_layout);
		mImage = findViewById(R.id.image);
		mButton = findViewById(R.id.button);
		mNameLayout.setHintAnimationEnabled(false);
		mName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				getPresenter().onFieldChanged(R.id.name, s.toString());
			}
		});
		mImage.setOnClickListener(v -> getPresenter().onAddPictureClicked());
		mButton.setOnClickListener(v -> getPresenter().onButtonClicked());
	}

	@Override
	public void onBackPressed() {
		getPresenter().onBackPressed();
	}

	@Override
	public boolean onSupportNavigateUp() {
		getPresenter().onBackPressed();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getPresenter().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onDialogClick(int choice, int requestCode) {
		getPresenter().onDialogClick(choice, requestCode);
	}

	@Override
	public void checkSelfPermission(String permission, int requestCode) {
		getPresenter().onCheckPermissionResult(requestCode, ContextCompat.checkSelfPermission(this, permission),
				ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
	}

	@Override
	public void deleteTmpFileAndFinish(String tmpFileName) {
		deleteFile(tmpFileName);
		finish();
	}

	@Override
	public void dismissSnackbar() {
		if (mSnackbar != null) {
			mSnackbar.dismiss();
			mSnackbar = null;
		}
	}

	@Override
	public void enableInputLayoutAnimation() {
		mNameLayout.setHintAnimationEnabled(true);
	}

	@Override
	public void finishWithResult(int resultCode) {
		setResult(resultCode);
		finish();
	}

	@Override
	public void finishWithResult(int resultCode, String nameKey, String name, String imageUrlKey, String imageUrl,
	                             String imageETagKey, Long imageETag) {
		setResult(resultCode, new Intent().putExtra(nameKey, name).putExtra(imageUrlKey, imageUrl)
				.putExtra(imageETagKey, imageETag));
		finish();
	}

	@Override
	public void openCamera(String tmpFileName, int requestCode) {
		Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", getFileStreamPath(tmpFileName));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
				.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void openGallery(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	@Override
	public void requestPermission(String permission, int requestCode) {
		ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
	}

	@Override
	public void setImage(Uri data) {
		try {
			getPresenter().onSaveImage(ImageUtils.createImageByteArrayFromUri(this, data, IMAGE_MAX_WIDTH));
		} catch (FileNotFoundException e) {
			Timber.d(e);
		}
	}

	@Override
	public void setImage(String imageTmpFile) {
		setImage(Uri.fromFile(getFileStreamPath(imageTmpFile)));
	}

	@Override
	public void setName(String name) {
		mName.setText(name);
	}

	@Override
	public void setupButton(int buttonResId, int colorResId) {
		mButton.setText(buttonResId);
		mButton.setBackgroundTintList(ContextCompat.getColorStateList(this, colorResId));
	}

	@Override
	public void showChooseDialog(int titleResId, int itemsArrayResId) {
		new AlertDialog.Builder(this)
				.setTitle(titleResId)
				.setItems(itemsArrayResId, (dialog, which) -> getPresenter().onAddChooseItemClicked(which))
				.show();
	}

	@Override
	public void showDeleteDialog(int title, int message, int positiveButton, int negativeButton, int requestCode,
	                             boolean icon) {
		ExtendedDialogFragment.newChoiceDialog(title, message, positiveButton, negativeButton, requestCode, icon)
				.show(getSupportFragmentManager(), "");
	}

	@Override
	public void showImage(String imageUrl, Long imageETag) {
		ImageUtils.loadFirebaseStorageImage(GlideApp.with(this), mImage, imageUrl, imageETag, R.drawable.ic_meine_produkte);
	}

	@Override
	public void showImage(byte[] data) {
		mImage.setImageBitmap(ImageUtils.createBitmapFromByteArray(data, IMAGE_MAX_WIDTH, IMAGE_MAX_WIDTH));
	}

	@Override
	public void showSnackbar(int messageResId) {
		mSnackbar = Snackbar.make(mButton, messageResId, Snackbar.LENGTH_INDEFINITE);
		mSnackbar.show();
	}

	@Override
	public void showSnackbar(int actionResId, int messageResId) {
		mSnackbar = Snackbar.make(mButton, messageResId, Snackbar.LENGTH_LONG)
				.setAction(actionResId, v -> getPresenter().onSnackbarActionClicked());
		mSnackbar.show();
	}

	@Override
	public void startSettingsActivity() {
		startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
	}

	@Override
	public FolderPresenter providePresenter() {
		AppComponent component = App.component();
		Intent intent = getIntent();
		return new FolderPresenter(intent.getBooleanExtra(BUNDLE_KEY_CREATE_MODE, true),
				intent.getStringExtra(BUNDLE_KEY_PARENT_FOLDER_ID), intent.getStringExtra(BUNDLE_KEY_FOLDER_ID),
				intent.getParcelableExtra(BUNDLE_KEY_FOLDER), component.getMyProductsService(),
				component.getAuthStateService(), Schedulers.io(), AndroidSchedulers.mainThread());
	}
}
