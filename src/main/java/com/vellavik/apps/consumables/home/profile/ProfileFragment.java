/*
 * Profile screen shown as a passive view whose logic sits in ProfilePresenter. onCreateView
 * inflates the layout, keeps the rows it must update later and wires every tap to a presenter
 * method. The presenter then calls back through the ProfileView setters, show and start methods to
 * fill in text, show or hide sections, open dialogs and navigate. providePresenter builds that
 * presenter from services in the app component. The cached view fields are only set in
 * onCreateView, so the presenter's view callbacks rely on that method having run.
 */
package com.vellavik.apps.consumables.home.profile;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.assignments.employees.EmployeesActivity;
import com.vellavik.apps.consumables.assignments.purchaser.PurchaserActivity;
import com.vellavik.apps.consumables.dealers.overview.DealersOverviewActivity;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.localization.HtmlResources;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.profile.info.ProfileInformationActivity;
import com.vellavik.apps.consumables.profile.role.ChooseRoleActivity;
import com.vellavik.apps.consumables.utils.ColorUtils;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.WebBrowser;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.common.auth.AuthTokenUseCase;
import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.util.web_page.CommonWebPageUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

/**
 * Implements ProfileView for presenter callbacks and OnDialogCLickListener so results from the
 * login choice dialog come back here.
 */
public class ProfileFragment extends TiBaseFragment<ProfilePresenter, ProfileView>
        implements ProfileView, ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * One plural resource formats both the dealer count and the employee count.
     */
    private static final int CONTENTS_COUNT_RES = R.plurals.home_profile_contents_quantity;
    /**
     * Request code handed to setTargetFragment for every login dialog this fragment shows.
     */
    private static final int DIALOG_FRAGMENT = 1;
    private TextView mUserName;
    private TextView mRoleName;
    private View mDealers;
    private TextView mDealersCount;
    private View mEmployees;
    private TextView mEmployeesCount;
    private View mPurchaser;
    private TextView mPurchaserName;
    private SwitchCompat mAnalyzeSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base class runs its setup first, but its returned view is ignored and this
        // fragment's own inflated layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Tapping the user row only notifies the presenter, which decides whether to show the
        // account options dialog, a login dialog or something else.
        v.findViewById(R.id.my_vellavik_user).setOnClickListener(
                view -> getPresenter().onMyVellavikUserClicked());
        mUserName = v.findViewById(R.id.my_vellavik_user_name);
        v.findViewById(R.id.role).setOnClickListener(view -> getPresenter().onRoleClicked());
        mRoleName = v.findViewById(R.id.role_name);
        mDealers = v.findViewById(R.id.dealers);
        mDealersCount = v.findViewById(R.id.dealers_count);
        mEmployees = v.findViewById(R.id.employees);
        mEmployeesCount = v.findViewById(R.id.employees_count);
        mPurchaser = v.findViewById(R.id.purchaser);
        mPurchaserName = v.findViewById(R.id.purchaser_name);
        mAnalyzeSwitch = v.findViewById(R.id.analysis_switch);

        v.findViewById(R.id.social_media_channel_facebook).setOnClickListener(
                view -> getPresenter().onSocialChannelFacebookClicked());
        v.findViewById(R.id.social_media_channel_instagram).setOnClickListener(
                view -> getPresenter().onSocialChannelInstagramClicked());
        v.findViewById(R.id.social_media_channel_youtube).setOnClickListener(
                view -> getPresenter().onSocialChannelYoutubeClicked());

        // Each information row passes its own view id, so one presenter method tells the rows
        // apart and later answers through startProfileInformationActivity.
        v.findViewById(R.id.profile_information_contact).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_contact));
        v.findViewById(R.id.profile_information_imprint).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_imprint));
        v.findViewById(R.id.profile_information_data_protection).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_data_protection));
        v.findViewById(R.id.profile_information_terms_of_use).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_terms_of_use));
        v.findViewById(R.id.profile_information_terms_of_service).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_terms_of_service));
        v.findViewById(R.id.profile_information_open_source_libraries).setOnClickListener(view ->
                getPresenter().onProfileInformationClicked(R.id.profile_information_open_source_libraries));
        // Runs last, after all regular listeners, and adds the hidden debug entry only when the
        // debug activity class can be loaded.
        setupDebugActivityCallback(v);
        return v;
    }

    // CONSTANTS
    private static final String CLASSNAME_ACTIVITY_DEBUG = "com.vellavik.apps.consumables.debug.DebugActivity";

    /**
     * Class.forName throws rather than returning null when the class is missing, so the flag is
     * true only if loading succeeds. Catching Throwable also turns linkage errors into "not
     * present".
     */
    private void setupDebugActivityCallback(View view) {
        boolean debugModuleExists = false;
        try {
            debugModuleExists = Class.forName(CLASSNAME_ACTIVITY_DEBUG) != null;
        }catch(Throwable e){
            //no debug flavor exists
        }

        if(!debugModuleExists){
            return;
        }

        // The long press is consumed (returns true) even when starting the debug activity fails,
        // because that failure is swallowed.
        view.findViewById(R.id.profile_profile_information).setOnLongClickListener(view1 -> {
            try {
                Intent intent = new Intent();
                // The target is named by an explicit package and class name, so no intent filter
                // is needed to reach the activity.
                intent.setComponent(new ComponentName("com.vellavik.apps.consumables", CLASSNAME_ACTIVITY_DEBUG));
                startActivity(intent);
            }catch(Throwable t) {
                // debug activity could not be started, ignore
            }
            return true;
        });
    }

    @Override
    public void logout(Uri uri) {

        // Opens the logout URI in a Custom Tab whose toolbar uses the theme's colorPrimary.
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

        int colorPrimary = ColorUtils.getThemeColor(getContext(), R.attr.colorPrimary);
        intentBuilder.setToolbarColor(colorPrimary);
        CustomTabsIntent customTabsIntent = intentBuilder.build();

        // If BrowserSelector finds a browser with a package name, the tab is pinned to it;
        // otherwise the intent is left open and the system picks the handler.
        BrowserDescriptor descriptor = BrowserSelector.select(getContext(), AnyBrowserMatcher.INSTANCE);
        if (descriptor != null && descriptor.packageName != null) {
            customTabsIntent.intent.setPackage(descriptor.packageName);
        }

        customTabsIntent.launchUrl(getContext(), uri);
    }

    @Override
    public void logoutWithSTS4() {
        ((ObserveAuthStateView)requireActivity()).logoutUserWithoutException();
    }

    @Override
    public void onDialogClick(int dialogId, int which) {
        // Passes the dialog id and the chosen button straight on, so all decisions about the
        // dialog stay in the presenter.
        getPresenter().onDialogClick(dialogId, which);
    }

    @Override
    public ProfilePresenter providePresenter() {
        // Every dependency comes from the application component, so the fragment holds no service
        // references of its own.
        AppComponent app = App.component();
        AuthStateService authStateService = app.getAuthStateService();
        God god = app.getGod();
        AssignmentsService assignmentsService = app.getAssignmentsService();
        DealerService dealerService = app.getDealerService();
        CommonAuthUseCase commonAuthUseCase = app.getCommonAuthUseCase();
        AuthTokenUseCase authTokenUseCase = app.getAuthTokenUseCase();
        CommonWebPageUseCase webPageUseCase = app.getWebPageUseCase();
        ProfileService profileService = app.getProfileService();
        AnalyticsTracker tracker = app.getAnalyticsTracker();
        CrashTracker crashTracker = app.getCrashTracker();
        HtmlResources htmlResources = app.getHtmlResources();
        // The io scheduler comes before the main-thread scheduler here, matching the constructor's
        // parameter order.
        return new ProfilePresenter(authStateService, god,
                assignmentsService, dealerService, commonAuthUseCase, authTokenUseCase,
                webPageUseCase, Schedulers.io(), AndroidSchedulers.mainThread(), profileService, tracker, crashTracker, htmlResources);
    }

    @Override
    public void setDealersCount(int count) {
        // The count goes in twice: once to pick the plural form and once as the format argument.
        // For example, 1 selects the "one" form and 3 the "other" form, each showing the number.
        mDealersCount.setText(getResources().getQuantityString(CONTENTS_COUNT_RES, count, count));
    }

    @Override
    public void setEmployeesCount(int count) {
        mEmployeesCount.setText(getResources().getQuantityString(CONTENTS_COUNT_RES, count, count));
    }

    @Override
    public void setPurchaser(String name) {
        mPurchaserName.setText(name);
    }

    /**
     * Overload for a fixed label given as a string resource; the other overload takes a name that
     * is already resolved.
     */
    @Override
    public void setPurchaser(@StringRes int resId) {
        mPurchaserName.setText(resId);
    }

    @Override
    public void setRole(@StringRes int resId) {
        mRoleName.setText(resId);
    }

    @Override
    public void setUserName(String name) {
        mUserName.setText(name);
    }

    @Override
    public void setUserName(@StringRes int resId) {
        mUserName.setText(resId);
    }

    @Override
    public void setupAnalyzisSwitch(boolean enabled) {
        // The listener is removed before setChecked, so setting the state from code neither tells
        // the presenter nor calls Adjust. It is then put back so only user toggles are reported.
        mAnalyzeSwitch.setOnCheckedChangeListener(null);
        mAnalyzeSwitch.setChecked(enabled);
        mAnalyzeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                // Turning analysis off first asks the Adjust SDK to forget this device under GDPR,
                // then tells the presenter. Turning it on only tells the presenter.
                Adjust.gdprForgetMe(getContext().getApplicationContext());
            }

            getPresenter().onAnalyzeSwitchStateChanged(isChecked);
        });
    }

    @Override
    public void showDealers(boolean show) {
        // A hidden row also loses its click listener, so only a visible row can start the dealers
        // flow.
        mDealers.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mDealers.setOnClickListener(view -> getPresenter().onDealersClicked());
        } else {
            mDealers.setOnClickListener(null);
        }
    }

    @Override
    public void showEmployees(boolean show) {
        mEmployees.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Same pattern as the dealers row: the listener exists only while the row is shown.
            mEmployees.setOnClickListener(view -> getPresenter().onEmployeesClicked());
        } else {
            mEmployees.setOnClickListener(null);
        }
    }

    @Override
    public void showLoginDialog(int titleId, int messageId, int positiveLabelId, int negativeLabelId, int requestCode, boolean isCancelable) {
        DialogFragment dialogFragment = ExtendedDialogFragment.newChoiceDialog(
                titleId, messageId, positiveLabelId, negativeLabelId, requestCode,
                isCancelable);

        // Targeting this fragment with DIALOG_FRAGMENT lets the dialog report its result to
        // onDialogClick. It is shown with an empty tag.
        dialogFragment.setTargetFragment(this, DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void showMyVellavikAccountOptionsDialog(String title) {
        // The index of the tapped item in the account options array goes to the presenter, which
        // maps it to an action.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(R.array.home_profile_myfestool_account_dialog, (dialog, which) ->
                        getPresenter().onMyVellavikAccountOptionsDialogClicked(which))
                .show();
    }

    @Override
    public void showMyVellavikUserProfile(String url) {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached; the profile page is then silently not
        // opened.
        if (null != activity) {
            WebBrowser.INSTANCE.launch(activity, url);
        }
    }

    @Override
    public void showPurchaser(boolean show) {
        mPurchaser.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Same pattern as the dealers row: the listener is set only while the purchaser row is
            // visible.
            mPurchaser.setOnClickListener(view -> getPresenter().onPurchaserClicked());
        } else {
            mPurchaser.setOnClickListener(null);
        }
    }

    @Override
    public void startChannelActivity(String url) {
        // Opens a social channel URL with a generic ACTION_VIEW intent. If no app handles it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void startChooseRoleActivity(ProfileFB.Role role) {
        // Passes true and the current role to ChooseRoleActivity's factory, together with the
        // fragment's context.
        startActivity(ChooseRoleActivity.newInstance(getContext(), true, role));
    }

    @Override
    public void startDealersActivity() {
        startActivity(DealersOverviewActivity.newInstance(getContext()));
    }

    @Override
    public void startEmployeesActivity() {
        startActivity(EmployeesActivity.newInstance(getContext()));
    }

    @Override
    public void startLocalizationActivity() {
        ((HomeActivity) getActivity()).startLocalizationActivity();
    }

    @Override
    public void startProfileInformationActivity(@StringRes int titleResId, int contentResId) {
        // The title and content resource ids come from the presenter's mapping of the tapped
        // information row.
        startActivity(ProfileInformationActivity.newInstance(getContext(), titleResId, contentResId));
    }

    @Override
    public void startPurchaserActivity(String purchasersEmail) {
        // Passes the purchaser's email on to the PurchaserActivity factory unchanged.
        startActivity(PurchaserActivity.newInstance(getContext(), purchasersEmail));
    }
}
