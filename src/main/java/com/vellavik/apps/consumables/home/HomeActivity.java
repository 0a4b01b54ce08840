/*
 * Hosts the home screen: a ViewPager with tabs, an expandable floating action button and a toolbar
 * menu. It also implements HomeView, so it turns HomePresenter's calls into view changes. User
 * events (page swipes, FAB clicks, menu selections) go straight to the presenter. The presenter
 * then calls back into this class to show or hide controls, open other activities or forward work
 * to the fragment on a given tab, which is looked up through HomePagerAdapter. The menu's
 * MenuItems and the inbox badge views exist only once the options menu has been created and
 * prepared, so calls that touch them depend on that order.
 */
package com.vellavik.apps.consumables.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.myproducts.MyProductsFragment;
import com.vellavik.apps.consumables.home.profile.ProfileFragment;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.home.shoppinglist.ShoppingListFragment;
import com.vellavik.apps.consumables.login.LocalizationActivity;
import com.vellavik.apps.consumables.myproducts.edit.MyProductsEditActivity;
import com.vellavik.apps.consumables.myproducts.folder.FolderActivity;
import com.vellavik.apps.consumables.myproducts.otheraccessory.OtherAccessoryActivity;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.shoppinglist.inbox.InboxOverviewActivity;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.utils.DeferringItem;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The same instance is the click listener for all four floating action buttons.
 */
public class HomeActivity extends ObserveAuthStateActivity<HomePresenter, HomeView> implements HomeView, View.OnClickListener {

	public static Intent newInstance(Context context) {
		return new Intent(context, HomeActivity.class);
	}

	private Toolbar mToolbar;

	private FloatingActionButton mFloatingActionButton;

	private FloatingActionButton mFloatingActionButtonFolder;

	private TextView mFabFolderLabel;

	private FloatingActionButton mFloatingActionButtonOtherProduct;

	private TextView mFabOtherProductLabel;

	private FloatingActionButton mFloatingActionButtonVellavikAccessory;

	private TextView mFabVellavikAccessoryLabel;

	private Animation mOpenFabAnim;

	private Animation mCloseFabAnim;

	private Animation mRotateForwardFabAnim;

	private Animation mRotateBackwardFabAnim;

	private ViewGroup mInboxBadge;

	private TextView mInboxBadgeAmount;

	private ViewPager mViewPager;

	private TabLayout mTabLayout;

	/**
	 * Icons are indexed by tab position. The array is static, so an entry replaced by
	 * setProfileTabIcon stays replaced for later instances of this activity in the same process.
	 */
	private static final int[] sTabIcons = {
			R.drawable.selector_home_tab_1,
			R.drawable.selector_home_tab_2,
			R.drawable.selector_home_tab_3,
			R.drawable.selector_home_tab_4_no_badge
	};

	/**
	 * The MenuItems exist only after onCreateOptionsMenu, so presenter calls that may arrive
	 * before then go through DeferringItem rather than holding a MenuItem directly.
	 */
	private final DeferringItem<MenuItem> mAllToCartMenuItem = new DeferringItem<>();
	private final DeferringItem<MenuItem> mEditMenuItem = new DeferringItem<>();
	private final DeferringItem<MenuItem> mInboxMenuItem = new DeferringItem<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		mFloatingActionButton = findViewById(R.id.floating_action_button);
		mFloatingActionButton.setOnClickListener(this);

		mFloatingActionButtonFolder = findViewById(R.id.fab_folder);
		mFloatingActionButtonFolder.setOnClickListener(this);
		mFabFolderLabel = findViewById(R.id.fab_folder_label);

		mFloatingActionButtonOtherProduct = findViewById(R.id.fab_other_product);
		mFloatingActionButtonOtherProduct.setOnClickListener(this);
		mFabOtherProductLabel = findViewById(R.id.fab_other_product_label);

		mFloatingActionButtonVellavikAccessory = findViewById(R.id.fab_vellavik_accessory);
		mFloatingActionButtonVellavikAccessory.setOnClickListener(this);
		mFabVellavikAccessoryLabel = findViewById(R.id.fab_vellavik_accessory_label);

		// Each animation is loaded once and shared; the open and close animations are started on
		// all three mini buttons together.
		mOpenFabAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
		mCloseFabAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
		mRotateForwardFabAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
		mRotateBackwardFabAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

		HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());

		mViewPager = findViewById(R.id.view_pager);
		mViewPager.setAdapter(pagerAdapter);
		// With a limit of 4, pages up to four positions from the current one stay instantiated, so
		// getRegisteredFragment can still find the other tabs' fragments.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The presenter uses the new position to decide which FAB icon and menu actions
				// apply to that tab.
				getPresenter().onPageSelected(position);
			}
		});

		mTabLayout = findViewById(R.id.tab_layout);
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		// setupWithViewPager creates one tab per adapter page, so the tab count here follows
		// HomePagerAdapter.getCount().
		for (int i = 0; i < mTabLayout.getTabCount() ; i++) {
			setTabIcon(i);
		}
	}

	@Override
	public void activateMyProductsEditMode() {
		startActivity(MyProductsEditActivity.newInstance(this, "root"));
	}

	@Override
	public void addAllItemsToCart(int tabIndex) {
		// getRegisteredFragment returns null when that page's fragment is not currently
		// instantiated; the call is then dropped.
		Fragment fragment = ((HomePagerAdapter) mViewPager.getAdapter()).getRegisteredFragment(tabIndex);
		if (fragment != null) {
			if (fragment instanceof MyProductsFragment) {
				MyProductsFragment myProductsFragment = (MyProductsFragment) fragment;
				myProductsFragment.getPresenter().onAddAllProductsToCartClicked();
			}
		}
	}

	@Override
	public void closeExpandableFloatingActionButton() {
		// View animations do not change the buttons' real position or state, so clickability and
		// label visibility are switched separately afterwards. Otherwise hidden mini buttons would
		// still take taps.
		mFloatingActionButton.startAnimation(mRotateBackwardFabAnim);
		mFloatingActionButtonFolder.startAnimation(mCloseFabAnim);
		mFloatingActionButtonOtherProduct.startAnimation(mCloseFabAnim);
		mFloatingActionButtonVellavikAccessory.startAnimation(mCloseFabAnim);
		setExpandableFabLabelsVisibility(false);
		setExpandableFloatingActionButtonClickable(false);
	}

	@Override
	public void fetchDataInFragment(int tabIndex, ProfileFB.Role role) {
		// Only the profile and shopping list fragments take a role; a fragment of any other type
		// on that tab is ignored.
		Fragment fragment = ((HomePagerAdapter) mViewPager.getAdapter()).getRegisteredFragment(tabIndex);
		if (fragment != null) {
			if (fragment instanceof ProfileFragment) {
				ProfileFragment profileFragment = (ProfileFragment) fragment;
				profileFragment.getPresenter().fetchData(role);
			} else if (fragment instanceof ShoppingListFragment) {
				ShoppingListFragment shoppingListFragment = (ShoppingListFragment) fragment;
				shoppingListFragment.getPresenter().fetchData(role);
			}
		}
	}

	@Override
	public void hideFAB() {
		mFloatingActionButton.hide();
	}

	@Override
	public void hideInboxBadge() {
		mInboxBadge.setVisibility(View.GONE);
	}

	@Override
	public void invalidateOptionsMenu() {
		// The items are reset before the framework rebuilds the menu; onCreateOptionsMenu then
		// sets them to the new MenuItems.
		mAllToCartMenuItem.reset();
		mEditMenuItem.reset();
		mInboxMenuItem.reset();
		super.invalidateOptionsMenu();
	}

	@Override
	public void onClick(View v) {
		// The presenter tells the main FAB apart from the three mini buttons by view id.
		getPresenter().onFABClicked(v.getId());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home_menu, menu);

		// Tint the edit menu icon white
		Drawable drawable = menu.findItem(R.id.action_edit).getIcon();
		// Wrapping lets setTint work through DrawableCompat on every API level the support library
		// covers.
		drawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white));
		menu.findItem(R.id.action_edit).setIcon(drawable);

		mEditMenuItem.set(menu.findItem(R.id.action_edit));
		mInboxMenuItem.set(menu.findItem(R.id.action_inbox));
		mAllToCartMenuItem.set(menu.findItem(R.id.action_add_all_to_cart));

		// Lets the presenter apply item visibility for the tab currently shown, since the menu is
		// rebuilt from scratch each time.
		getPresenter().onOptionsMenuCreated(mViewPager.getCurrentItem());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		getPresenter().onOptionsItemSelected(item.getItemId());
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem inboxMenuItem = menu.findItem(R.id.action_inbox);
		// A custom action view takes the item's clicks itself, so its listener calls
		// onOptionsItemSelected by hand to keep the inbox on the same path as other items.
		// mInboxBadge and mInboxBadgeAmount are assigned only here, so the badge methods need the
		// menu to have been prepared first.
		FrameLayout inboxButton = (FrameLayout) inboxMenuItem.getActionView();
		mInboxBadge = inboxButton.findViewById(R.id.view_inbox_circle);
		mInboxBadgeAmount = inboxButton.findViewById(R.id.view_inbox_counter);

		inboxButton.setOnClickListener(view -> onOptionsItemSelected(inboxMenuItem));
		TooltipCompat.setTooltipText(inboxButton, getString(R.string.action_inbox));

		getPresenter().onOptionsMenuPrepared(mViewPager.getCurrentItem());
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onSendShoppingListClicked(int tabIndex) {
		Fragment fragment = ((HomePagerAdapter) mViewPager.getAdapter()).getRegisteredFragment(tabIndex);
		if (fragment != null) {
			if (fragment instanceof ShoppingListFragment) {
				ShoppingListFragment shoppingListFragment = (ShoppingListFragment) fragment;
				shoppingListFragment.getPresenter().onSendShoppingListClicked();
			}
		}
	}

	@Override
	public void openExpandableFloatingActionButton() {
		mFloatingActionButton.startAnimation(mRotateForwardFabAnim);
		mFloatingActionButtonFolder.startAnimation(mOpenFabAnim);
		mFloatingActionButtonOtherProduct.startAnimation(mOpenFabAnim);
		mFloatingActionButtonVellavikAccessory.startAnimation(mOpenFabAnim);
		setExpandableFabLabelsVisibility(true);
		setExpandableFloatingActionButtonClickable(true);
	}

	@Override
	public void openFolderActivity(boolean isRoot, String id) {
		startActivity(FolderActivity.newInstance(this, isRoot, id));
	}

	@Override
	public void openInbox() {
		startActivity(InboxOverviewActivity.newInstance(this));
	}

	@Override
	public void openOtherAccessoryActivity(String id) {
		startActivity(OtherAccessoryActivity.newInstance(this, id));
	}

	@Override
	public HomePresenter providePresenter() {
		AppComponent component = App.component();

		AuthStateService authStateService = component.getAuthStateService();
		ProfileService profileService = component.getProfileService();
		MyMachinesService myMachinesService = component.getMyMachinesService();
		DealerService dealerService = component.getDealerService();
		RxConnectivityStatusProvider connectivityStatusProvider = component.getConnectivityStatusProvider();
		ProcessLifeTimePreferences processLifetimePreferences = component.getProcessLifetimePreferences();
		AppUpdateUseCase appUpdateUseCase = component.getAppUpdateUseCase();

		return new HomePresenter(
				profileService,
				myMachinesService,
				dealerService,
				authStateService,
				Schedulers.io(),
				AndroidSchedulers.mainThread(),
				connectivityStatusProvider,
				processLifetimePreferences,
				appUpdateUseCase
		);
	}

	@Override
	public void setProfileTabIcon(int profileIconRes) {
		// Index 3 is the last tab's slot in sTabIcons.
		sTabIcons[3] = profileIconRes;
		setTabIcon(3);
	}

	/**
	 * Updates the presenter's flag first, so that when the menu is rebuilt by
	 * invalidateOptionsMenu, onOptionsMenuCreated and onOptionsMenuPrepared see the new value.
	 */
	public void setShowMyProductsActions(boolean showMyProductsActions) {
		getPresenter().setShowMyProductsActions(showMyProductsActions);
		invalidateOptionsMenu();
	}

	@Override
	public void showFAB(int icon) {
		mFloatingActionButton.show();
		// The icon is set after show(), so the same button serves each tab with a different image.
		mFloatingActionButton.setImageResource(icon);
	}

	@Override
	public void showInboxBadge(String amount) {
		mInboxBadge.setVisibility(View.VISIBLE);
		mInboxBadgeAmount.setText(amount);
	}

	@Override
	public void showInboxBadge(int amount) {
		mInboxBadge.setVisibility(View.VISIBLE);
		// The int overload goes to TextView.setText(int), which takes a string resource id rather
		// than a number to print.
		mInboxBadgeAmount.setText(amount);
	}

	@Override
	public void showInboxButton(boolean isShown) {
		mInboxMenuItem.performOrDefer(item -> item.setVisible(isShown));
	}

	@Override
	public void showMyProductsActions(boolean isShown) {
		mAllToCartMenuItem.performOrDefer(item -> item.setVisible(isShown));
		mEditMenuItem.performOrDefer(item -> item.setVisible(isShown));
	}

	@Override
	public void startCatalogSearchActivity(CatalogSearchPresenter.CATALOGTYPE catalogType) {
		startActivity(CatalogSearchActivity.newInstance(this, catalogType));
	}

	@Override
	public void startLocalizationActivity() {
		Intent intent = LocalizationActivity.newInstance(this);
		// NEW_TASK together with CLEAR_TASK clears the existing task, so the localization screen
		// becomes its root and Back cannot return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	private void setExpandableFabLabelsVisibility(boolean isVisible) {
		// INVISIBLE rather than GONE keeps the labels' space in the layout, so the buttons do not
		// shift when they open or close.
		mFabFolderLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
		mFabOtherProductLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
		mFabVellavikAccessoryLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	private void setExpandableFloatingActionButtonClickable(boolean isClickable) {
		mFloatingActionButtonFolder.setClickable(isClickable);
		mFloatingActionButtonOtherProduct.setClickable(isClickable);
		mFloatingActionButtonVellavikAccessory.setClickable(isClickable);
	}

	private void setTabIcon(int iTab) {
		// An index past the array falls back to 0; for example, iTab 4 applies tab 0's icon to tab
		// 0.
		if (iTab >= sTabIcons.length) {
			iTab = 0;
		}
		Drawable icon = getResources().getDrawable(sTabIcons[iTab], null);
		if (icon != null) {
			// getTabAt assumes the index exists in the tab layout; it is called only with loop
			// indices below getTabCount or with 3.
			mTabLayout.getTabAt(iTab).setIcon(icon);
		}
	}
}
