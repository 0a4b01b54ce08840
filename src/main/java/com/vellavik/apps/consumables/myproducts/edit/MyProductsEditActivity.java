/*
 * Shows a folder's sections for selection and passes the move and delete menu actions to
 * MyProductsEditPresenter. The presenter loads the folder named by the folder id extra and calls
 * back setItems or openChooseFolder. The screen reuses the folder contents layout but gives the
 * adapter no click listener, so item taps are not forwarded to the presenter.
 */
package com.vellavik.apps.consumables.myproducts.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.MyProductsSectionAdapter;
import com.vellavik.apps.consumables.myproducts.choosefolder.ChooseFolderActivity;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * My products in edit mode (from home's edit action): the folder's subfolders and products with
 * check boxes, to delete or move.
 */
public class MyProductsEditActivity extends ObserveAuthStateActivity<MyProductsEditPresenter, MyProductsEditView>
		implements MyProductsEditView {

	private static final String BUNDLE_KEY_FOLDER_ID = "bundle:key:folder:id";

	private MyProductsSectionAdapter mAdapter;

	public static Intent newInstance(Context context, String folderId) {
		return new Intent(context, MyProductsEditActivity.class).putExtra(BUNDLE_KEY_FOLDER_ID, folderId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as the contents screen, but the title is fixed rather than taken from the
		// folder.
		setContentView(R.layout.activity_myproducts_contents);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.my_accessories_edit_title);

		mAdapter = new MyProductsSectionAdapter(GlideApp.with(this), true);
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my_products_edit_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_move) {
			getPresenter().onMoveClicked();
			return true;
		} else if (item.getItemId() == R.id.action_delete) {
			getPresenter().onDeleteClicked();
			return true;
		}
		// Other items, such as the up arrow, go to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void openChooseFolder(String currentFolderId, ArrayList<String> folderIds, ArrayList<String> productIds) {
		// The edit screen finishes once the target folder is to be chosen, so back from choosing
		// the folder does not return to edit mode.
		startActivity(ChooseFolderActivity.newInstance(this, currentFolderId, folderIds, productIds));
		finish();
	}

	@Override
	public void setItems(List<MyProductsSection> sections) {
		mAdapter.swap(sections);
	}

	@Override
	public MyProductsEditPresenter providePresenter() {
		AppComponent component = App.component();
		// Without the extra the presenter gets a null folder id.
		return new MyProductsEditPresenter(getIntent().getStringExtra(BUNDLE_KEY_FOLDER_ID), component.getMyProductsService(),
				component.getAuthStateService(), Schedulers.io(), AndroidSchedulers.mainThread());
	}
}
