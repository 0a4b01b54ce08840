/*
 * Hosts the onboarding pager screen and forwards every user action to OnboardingPresenter, which
 * calls back through the OnboardingView methods to fill pages, update the buttons, move pages and
 * launch the next screen. The intent built by newInstance carries the language selection flag that
 * providePresenter reads when creating the presenter. onCreate wires the pager, its page
 * indicator, the page change listener and both buttons, and the presenter's callbacks rely on
 * these views existing.
 */
package com.vellavik.apps.consumables.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.login.LocalizationActivity;
import com.vellavik.apps.consumables.login.LoginActivity;
import com.vellavik.apps.consumables.login.dataprotection.AcceptDataProtectionActivity;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.OnboardingPreferences;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity extends TiBaseActivity<OnboardingPresenter, OnboardingView> implements OnboardingView {

    private static final String BUNDLE_KEY_HIDE_LANGUAGE_SELECTION = "bundle:key:hideLanguageSelection";
    private Button mNextButton;
    private View mSkipButton;
    private ViewPager mViewPager;

    private OnboardingPagerAdapter mOnboardingPagerAdapter;

    /**
     * Builds the launch intent; the flag is read back in providePresenter, where a missing extra
     * counts as false.
     */
    public static Intent newInstance(Context context, boolean hideLanguageSelection) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(BUNDLE_KEY_HIDE_LANGUAGE_SELECTION, hideLanguageSelection);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter starts empty; pages arrive later through setItems.
        mOnboardingPagerAdapter = new OnboardingPagerAdapter(GlideApp.with(this));
        mViewPager.setAdapter(mOnboardingPagerAdapter);
        CircleIndicator circleIndicator = (CircleIndicator) findViewById(R.id.page_indicator);
        circleIndicator.setViewPager(mViewPager);
        // Lets the indicator react when swapModel notifies the adapter of a new list of pages.
        mOnboardingPagerAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
        // Each selected page index goes to the presenter, which updates button text, skip
        // visibility and tracking for it.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getPresenter().onPageChanged(position);
            }
        });
        mSkipButton = findViewById(R.id.skip_button);
        mSkipButton.setOnClickListener(view -> getPresenter().onSkipButtonClicked());
        mNextButton = (Button) findViewById(R.id.next_button);
        // Passes the pager's current index so the presenter can choose between moving one page on
        // and leaving onboarding.
        mNextButton.setOnClickListener(view -> getPresenter().onNextButtonClicked(mViewPager.getCurrentItem()));
    }

    @Override
    public OnboardingPresenter providePresenter() {
        AppComponent appComponent = App.component();
        OnboardingPreferences onboardingPreferences = appComponent.getOnboardingPreferences();
        DataProtectionPreferences dataProtectionPreferences = appComponent.getDataProtectionPreferences();
        RxConnectivityStatusProvider rxConnectivityStatusProvider = appComponent.getConnectivityStatusProvider();
        AppUpdateUseCase appUpdateUseCase = appComponent.getAppUpdateUseCase();
        ProcessLifeTimePreferences processLifeTimePreferences = appComponent.getProcessLifetimePreferences();
        boolean hideLanguageSelection = getIntent().getBooleanExtra(BUNDLE_KEY_HIDE_LANGUAGE_SELECTION, false);
        return new OnboardingPresenter(onboardingPreferences, dataProtectionPreferences, hideLanguageSelection, rxConnectivityStatusProvider, processLifeTimePreferences, appUpdateUseCase);
    }

    @Override
    public void setItems(List<OnboardingModel> items) {
        mOnboardingPagerAdapter.swapModel(items);
    }

    @Override
    public void setNextButtonText(int resId) {
        mNextButton.setText(resId);
    }

    @Override
    public void showNextPage(int currentPage) {
        // The index given is the target page; the presenter passes the current page plus one.
        mViewPager.setCurrentItem(currentPage);
    }

    @Override
    public void showSkipButton(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout when it hides on the
        // last page.
        int value = visible ? View.VISIBLE : View.INVISIBLE;
        mSkipButton.setVisibility(value);
    }

    @Override
    public void startAcceptDataProtectionActivity() {
        startActivity(AcceptDataProtectionActivity.newInstancePerformLogin(this));
    }

    @Override
    public void startLocalizationActivity() {
        startActivity(LocalizationActivity.newInstanceWithToolbar(this));
    }

    @Override
    public void startLoginActivity() {
        startActivity(LoginActivity.newInstance(this, true));
    }
}
