/*
 * Shows one inbox item's shopping list, lets the user pick which articles to copy to the cart, and
 * lets the user delete the item. The activity holds no logic of its own. onCreate wires the
 * adapter and buttons so each click goes to the presenter. providePresenter builds that presenter
 * from the item id in the launching intent. The presenter then drives the screen through the
 * InboxDetailView methods and closes it with finish or finishWithResult. Button presses in the
 * delete dialog come back through onDialogClick and are passed on unchanged.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListViewItemAdapter;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InboxDetailActivity extends ObserveAuthStateActivity<InboxDetailPresenter, InboxDetailView> implements InboxDetailView, ExtendedDialogFragment.OnDialogCLickListener {
	/**
	 * newInstance writes the item id under this key and providePresenter reads it back, so both
	 * must use the same key.
	 */
	private static final String BUNDLE_KEY_INBOX_ITEM_ID = "bundle:key:id";

	private Button mAddArticlesBtn;
	private ShoppingListViewItemAdapter mShoppingListViewItemAdapter;

	private android.view.View mCardView;

	/**
	 * Builds the launch intent for one inbox item; the id is the only extra the screen reads.
	 */
	public static Intent newInstance(Context context, int inboxItemId) {
		Intent intent = new Intent(context, InboxDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLE_KEY_INBOX_ITEM_ID, inboxItemId);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inbox_detail);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Android inserts up arrow to navigate in hierarchy
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The sender part of the title starts empty, because the sender is only known after
		// loading; setSenderName later replaces the whole title.
		setTitle(getString(R.string.home_shoppinglist_inbox_detailview_title,""));

		// The adapter starts empty and is filled by setItems. On a click the presenter reads the
		// item's checked state at that moment to add it to, or remove it from, the selection.
		mShoppingListViewItemAdapter = new ShoppingListViewItemAdapter(GlideApp.with(this), new ArrayList<>(), viewItem -> getPresenter().onSelectShoppingListViewItemClicked(viewItem));

		RecyclerView recyclerView = findViewById(R.id.category_recycler_view);
		recyclerView.addItemDecoration(new ListDividerDecoration(InboxDetailActivity.this, R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
		recyclerView.setAdapter(mShoppingListViewItemAdapter);

		// setItems makes this card visible once a list has been delivered.
		mCardView = findViewById(R.id.category_card_view);

		mAddArticlesBtn = findViewById(R.id.button_pick_articles);
		// updateSelectedItemsCount sets this button's label and enabled state from the presenter's
		// selection count.
		mAddArticlesBtn.setOnClickListener(v -> getPresenter().onAddToCartClicked());

		// The presenter answers this click with a confirmation dialog, not an immediate delete.
		findViewById(R.id.button_delete_shoppinglist).setOnClickListener(v -> getPresenter().onDeleteInboxItemClicked());
	}

	@Override
	protected void onResume() {
		super.onResume();
		trackScreen("inbox_item_details");
	}

	@Override
	public void finishWithResult(int resultCode) {
		// resultCode is one of the presenter's RESULT_CODE constants, so the caller can tell a
		// status change, a delete and a copy apart.
		setResult(resultCode);
		finish();
	}

    @Override
    public void onBackPressed() {
	  // super is not called, so back navigation only happens through the presenter. It finishes
	  // with RESULT_CODE_STATUS_CHANGED if loading marked the item as read, and with a plain
	  // finish otherwise.
	  getPresenter().onBackPressed();
    }

	// ===========================================================================
	// DialogListener

	@Override
	public void onDialogClick(int which, int requestCode) {
		// The presenter deletes only when requestCode is its delete code and which is the positive
		// button.
		getPresenter().onDialogClick(which, requestCode);
	}

	@Override
	public InboxDetailPresenter providePresenter() {
		AppComponent appComponent = App.component();
		ShoppingListService shoppingListService = appComponent.getShoppingListService();
		AuthStateService authStateService = appComponent.getAuthStateService();

		// If the intent has no id extra, the presenter receives -1.
		return new InboxDetailPresenter(
				getIntent().getIntExtra(BUNDLE_KEY_INBOX_ITEM_ID, -1),
				shoppingListService,
				authStateService,
				io.reactivex.schedulers.Schedulers.io(), AndroidSchedulers.mainThread());
	}

	@Override
	public void setItems(List<ShoppingListViewItem> shoppingListItems) {
		TextView titleView = findViewById(R.id.category_title);
		// The header shows the article count as a plural string; for example, 3 items selects the
		// plural form and fills in 3.
		titleView.setText(getResources().getQuantityString(R.plurals.home_shoppinglist_inbox_article_count, shoppingListItems.size(), shoppingListItems.size()));
		// swap replaces the adapter's contents with the new list, so repeated calls do not stack
		// items.
		mShoppingListViewItemAdapter.swap(shoppingListItems);
		mCardView.setVisibility(View.VISIBLE);
	}

	@Override
	public void updateSelectedItemsCount(int selectedCount, boolean enabled) {
		// The presenter passes enabled as selectedCount > 0; for example, with 0 selected the
		// button is disabled and shows the zero form of the plural.
		mAddArticlesBtn.setEnabled(enabled);
		mAddArticlesBtn.setText(getResources().getQuantityString(R.plurals.home_shoppinglist_inbox_pick_articles, selectedCount, selectedCount));
	}

	@Override
	public void setSenderName(String senderName, int textResId) {
		// textResId is a format string that takes the sender name as its argument.
		setTitle(getString(textResId, senderName));
	}

	@Override
	public void showButtons() {
		mAddArticlesBtn.setVisibility(View.VISIBLE);
		findViewById(R.id.button_delete_shoppinglist).setVisibility(View.VISIBLE);
	}

	@Override
	public void showDeleteDialog(int titleId, int messageId, int confirmButtonId, int cancelButtonId, int requestCode, boolean cancelable) {
		// The requestCode comes back with the click in onDialogClick, so the presenter can
		// recognise this dialog.
		ExtendedDialogFragment deleteDialog = ExtendedDialogFragment.newChoiceDialog(titleId, messageId, confirmButtonId, cancelButtonId, requestCode, cancelable);
		deleteDialog.show(getSupportFragmentManager(), "");
	}
}
