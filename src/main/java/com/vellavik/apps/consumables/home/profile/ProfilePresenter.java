/*
 * Drives the profile screen by turning authentication state, the saved role, stored assignment
 * data and dealer counts into ProfileView calls, and by turning the user's clicks into navigation,
 * tracking events, logout or settings changes. onAttachView subscribes to three streams (stored
 * purchaser, stored employee count, dealer count). Each one caches the latest value in a field and
 * pushes it to the view, so the click handlers can read those fields later. fetchData sets the
 * role and, when authorized, starts a network refresh that writes invitations and the purchaser to
 * storage rather than to the view. Work runs on the injected IO scheduler, and results are
 * observed on the main-thread scheduler where one is applied.
 */
package com.vellavik.apps.consumables.home.profile;

import android.content.DialogInterface;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB.Role;
import com.vellavik.apps.consumables.localization.HtmlResources;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.common.auth.AuthTokenUseCase;
import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.auth.login.LoginTypeResponse.LoginType;
import com.vellavik.common.util.web_page.CommonWebPageUseCase;
import com.vellavik.common.util.web_page.WebPageName;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import retrofit2.HttpException;

import timber.log.Timber;

public class ProfilePresenter extends TiBasePresenter<ProfileView> {

    /**
     * Passed to showLoginDialog and checked again in onDialogClick, so only the positive button of
     * this login dialog opens the localization screen.
     */
    static final int DIALOG_LOGIN_REQUEST_CODE = 1002;

    /**
     * A raw resource id passed straight as content, so unlike the other information pages it does
     * not depend on the user's culture.
     */
    static final int FILE_INFORMATION_OPEN_SOURCE_LIBRARIES = R.raw.vellavik_open_source_libraries;

    /**
     * Each channel key serves both as the tracking item_id and as the lookup key for
     * mGod.getSocialChannelURL.
     */
    static final String CHANNEL_FACEBOOK = "facebook";
    static final String CHANNEL_INSTAGRAM = "instagram";
    static final String CHANNEL_YOUTUBE = "youtube";

    private final God mGod;

    private final AssignmentsService mAssignmentsService;
    private final AuthStateService mAuthStateService;
    private final DealerService mDealerService;
    private final CommonAuthUseCase mAuthUseCase;
    private final AuthTokenUseCase mAuthTokenUseCase;
    private final CommonWebPageUseCase mWebPageUseCase;
    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;

    /**
     * mUserName is set in fetchData only when authorized. The purchaser and count fields are
     * filled by the attach-time subscriptions, and mEmployeesNumber stays 0 until its first
     * emission.
     */
    private String mUserName;
    private Role mRole;
    private String mPurchaserName;
    private int mEmployeesNumber;
    private int mDealersNumber;
    private final ProfileService mProfileService;
    private final AnalyticsTracker mAnalyticsTracker;
    private final CrashTracker mCrashTracker;
    private final HtmlResources mHtmlResources;

    ProfilePresenter(AuthStateService authStateService, God god, AssignmentsService assignmentsService, DealerService dealerService,
                     CommonAuthUseCase authUseCase, AuthTokenUseCase authTokenUseCase, CommonWebPageUseCase webPageUseCase, Scheduler ioScheduler,
                     Scheduler mainThreadScheduler, ProfileService profileService, AnalyticsTracker analyticsTracker, CrashTracker crashTracker,
                     HtmlResources htmlResources) {

        mAssignmentsService = assignmentsService;
        mAuthStateService = authStateService;
        mGod = god;
        mDealerService = dealerService;
        mAuthUseCase = authUseCase;
        mAuthTokenUseCase = authTokenUseCase;
        mWebPageUseCase = webPageUseCase;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;
        // Starting at UNKNOWN means updateView before fetchData shows the "please select" role
        // text and the dealers section.
        mRole = Role.UNKNOWN;
        mProfileService = profileService;
        mAnalyticsTracker = analyticsTracker;
        mCrashTracker = crashTracker;
        mHtmlResources = htmlResources;
    }

    /**
     * Needs an attached view, because it ends with getViewOrThrow. The assignment refresh is
     * asynchronous, so the updateView below reflects only the new role and user name.
     */
    public void fetchData(Role savedRole) {
        if (mRole != savedRole) {
            mRole = savedRole;
        }

        if (mAuthStateService.isAuthorized()) {
            mUserName = mGod.getUserName();
            getAssignmentsData();   // To retrieve purchaser from server
        }

        updateView(getViewOrThrow());
    }

    public void onDialogClick(int selectedButton, int dialogRequestCode) {
        if (dialogRequestCode == DIALOG_LOGIN_REQUEST_CODE && selectedButton == DialogInterface.BUTTON_POSITIVE) {
            getViewOrThrow().startLocalizationActivity();
        }
    }

    /**
     * The subscriptions are made again on every attach and handed to
     * mRxHelper.manageViewDisposable, and then the view is filled from the currently cached
     * fields.
     */
    @Override
    protected void onAttachView(ProfileView view) {
        super.onAttachView(view);

        subscribeToPurchaserDbChanges();
        subscribeToEmployeesDbChanges();
        subscribeToDealersCountChanges();

        updateView(view);
    }

    /**
     * One switch drives three things: the stored setting (read back by updateView), analytics
     * collection and crash reporting.
     */
    void onAnalyzeSwitchStateChanged(boolean switchStatus) {
        mProfileService.setAnalyzeData(switchStatus);
        mAnalyticsTracker.setAnalyticsEnabled(switchStatus);
        mCrashTracker.setEnabled(switchStatus);
    }

    void onDealersClicked() {
        getViewOrThrow().trackEvent("open_dealer_overview");

        getViewOrThrow().startDealersActivity();
    }

    void onEmployeesClicked() {
        getViewOrThrow().trackEvent("open_employee_overview");

        getViewOrThrow().startEmployeesActivity();
    }

    /**
     * The indices follow the dialog's option order: 0 opens the profile and 1 logs out. Any other
     * value is ignored.
     */
    void onMyVellavikAccountOptionsDialogClicked(int option) {
        switch (option) {
            case 0:
                onShowProfile();
                break;

            case 1:
                getViewOrThrow().trackEvent("logout");
                performLogout();
                break;
        }
    }

    /**
     * For an STS3 login the profile URL comes from mGod; otherwise it is fetched as
     * WebPageName.PROFILE for the user's culture, with the Single turned into a Maybe so both
     * branches share one type. If no cached login type is emitted, neither callback runs.
     */
    private void onShowProfile() {
        mRxHelper.manageViewDisposable(mAuthUseCase.getCachedLoginType()
                .flatMap(loginType -> {
                    if (LoginType.STS3.equals(loginType)) {
                        return Maybe.just(mGod.getProfileURL());
                    }

                    return mWebPageUseCase.getWebPageUrl(WebPageName.PROFILE, mGod.getUserCulture())
                            .toMaybe();
                })
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(url -> {
                    getViewOrThrow().trackEvent("open_profile");
                    getViewOrThrow().showMyVellavikUserProfile(url);
                }, e -> {
                    // Uses sendToView rather than getViewOrThrow, so the error path does not
                    // require the view to be attached at that moment.
                    sendToView(view -> view.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_loading_failed));
                    Timber.e(e);
                }));
    }

    /**
     * When not authorized, a cancelable login dialog is shown with DIALOG_LOGIN_REQUEST_CODE, so
     * its positive button comes back through onDialogClick.
     */
    void onMyVellavikUserClicked() {
        if (mAuthStateService.isAuthorized()) {
            getViewOrThrow().showMyVellavikAccountOptionsDialog(mUserName);
        } else {
            getViewOrThrow().showLoginDialog(
                    R.string.login_warning_dialog_title,
                    R.string.login_warning_dialog_message,
                    R.string.login_warning_dialog_positive_button,
                    R.string.login_warning_dialog_negative_button,
                    DIALOG_LOGIN_REQUEST_CODE,
                    true);
        }
    }

    /**
     * Maps the clicked view id to a title and a content resource, most of them culture-specific
     * HTML from mHtmlResources. An unknown id leaves selectedContentId null, so nothing is opened
     * and nothing is tracked.
     */
    void onProfileInformationClicked(int viewId) {
        String selectedContentId = null;

        switch (viewId) {
            case R.id.profile_information_contact:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_contact,
                        mHtmlResources.getContact(mGod.getUserCulture()));
                selectedContentId = "contact";
                break;
            case R.id.profile_information_data_protection:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_data_protection,
                        mHtmlResources.getDataProtection(mGod.getUserCulture()));
                selectedContentId = "data_protection";
                break;
            case R.id.profile_information_imprint:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_imprint,
                        mHtmlResources.getImprint(mGod.getUserCulture()));
                selectedContentId = "imprint";
                break;
            case R.id.profile_information_open_source_libraries:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_open_source_libraries,
                        FILE_INFORMATION_OPEN_SOURCE_LIBRARIES);
                selectedContentId = "open_source_licenses";
                break;
            case R.id.profile_information_terms_of_service:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_terms_of_service,
                        mHtmlResources.getTermsOfService(mGod.getUserCulture()));
                selectedContentId = "terms_of_service";
                break;
            case R.id.profile_information_terms_of_use:
                getViewOrThrow().startProfileInformationActivity(R.string.home_profile_information_terms_of_use,
                        mHtmlResources.getTermsOfUse(mGod.getUserCulture()));
                selectedContentId = "terms_of_use";
                break;
        }

        if (selectedContentId != null) {
            getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "information"),
                    TrackingPair.of("item_id", selectedContentId));
        }
    }

    void onPurchaserClicked() {
        getViewOrThrow().trackEvent("open_purchaser_overview");
        getViewOrThrow().startPurchaserActivity(mPurchaserName);
    }

    /**
     * Changing role is refused only for a purchaser who has at least one employee. For example, a
     * purchaser with 3 employees gets the error, while a purchaser with 0 employees, or any other
     * role, reaches the role chooser.
     */
    void onRoleClicked() {
        if (mRole != Role.PURCHASER || mEmployeesNumber <= 0) {
            getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "role_selection"));
            getViewOrThrow().startChooseRoleActivity(mRole);

        } else {
            getViewOrThrow().showErrorMessage(R.string.profile_choose_role_error_purchaser_title,
                    R.string.profile_choose_role_error_purchaser_message);
        }
    }

    /**
     * The event is tracked before the URL lookup, so it is recorded even when no URL exists; a
     * null URL opens nothing.
     */
    void onSocialChannelFacebookClicked() {
        getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "social_link"),
                TrackingPair.of("item_id", CHANNEL_FACEBOOK));
        String url = mGod.getSocialChannelURL(CHANNEL_FACEBOOK);

        if (url != null)
            getViewOrThrow().startChannelActivity(url);
    }

    void onSocialChannelInstagramClicked() {
        getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "social_link"),
                TrackingPair.of("item_id", CHANNEL_INSTAGRAM));
        String url = mGod.getSocialChannelURL(CHANNEL_INSTAGRAM);

        if (url != null)
            getViewOrThrow().startChannelActivity(url);
    }

    void onSocialChannelYoutubeClicked() {
        getViewOrThrow().trackEvent("select_content", TrackingPair.of("content_type", "social_link"),
                TrackingPair.of("item_id", CHANNEL_YOUTUBE));
        String url = mGod.getSocialChannelURL(CHANNEL_YOUTUBE);

        if (url != null)
            getViewOrThrow().startChannelActivity(url);
    }

    /**
     * Fetches the invitations and saves them. Any failure in that step is logged and replaced by
     * true, so the purchaser request always follows. A purchaser name that arrives is saved to
     * storage.
     */
    private void getAssignmentsData() {

        mRxHelper.manageViewDisposable(mAssignmentsService.getInvitations()
                .flatMap(invitationsFB -> {
                    // The emitted boolean is never read; it only orders the purchaser request
                    // after the invitations are saved.
                    mAssignmentsService.saveInvitationsInStorage(invitationsFB);
                    return Single.just(true);
                }).onErrorResumeNext(throwable -> {
                    Timber.d(throwable);
                    return Single.just(true);
                })
                .flatMap(invitationsSaved -> mAssignmentsService.getPurchaser())
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(purchaserName -> {
                    mAssignmentsService.savePurchaserInStorage(purchaserName);
                }, e -> {
                    Timber.d(e);
                    // A 404 on the purchaser request clears the stored purchaser; every other
                    // error only logs and leaves storage unchanged.
                    if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                        mAssignmentsService.removePurchaserFromStorage();
                    }
                }));
    }

    /**
     * Any role not listed here, such as null, yields -1, which updateView passes unchanged to
     * setRole.
     */
    private int getRoleResource(Role savedRole) {
        if (savedRole == Role.UNKNOWN) {
            return R.string.home_profile_role_contents_please_select;
        } else if (savedRole == Role.SELF_EMPLOYED) {
            return R.string.home_profile_role_contents_self_employed;
        } else if (savedRole == Role.EMPLOYEE) {
            return R.string.home_profile_role_contents_employee;
        } else if (savedRole == Role.PURCHASER) {
            return R.string.home_profile_role_contents_purchaser;
        }
        return -1;
    }

    /**
     * Marks the logout as pending once a login type is known. For STS3 it emits true, which leads
     * to view.logout with the complete logout URI. For other types it clears the token and calls
     * performLogout; that Completable ends empty, so onComplete calls logoutWithSTS4. No cached
     * type also ends in onComplete. No schedulers are applied, so this runs on the calling thread.
     */
    private void performLogout() {
        mRxHelper.manageViewDisposable(mAuthUseCase.getCachedLoginType()
                .doOnSuccess(loginType -> mAuthStateService.setLogoutPending(true))
                .flatMap(loginType -> {
                    if (loginType == LoginType.STS3) {
                        mAuthStateService.setLogoutPending(true);
                        return Maybe.just(true);
                    }

                    return mAuthTokenUseCase.clearAuthToken()
                            .andThen(Completable.fromCallable(() -> {
                                mAuthStateService.performLogout();
                                return null;
                            }))
                            .toMaybe();
                })
                .doOnError(throwable -> {
                    // Resets the pending flag so a failed logout does not leave it set; the error
                    // itself is then logged by Timber::w.
                    mAuthStateService.setLogoutPending(false);
                })
                .subscribe(aBoolean -> {
                            getViewOrThrow().logout(mGod.getCompleteLogoutUri());
                        },
                        Timber::w,
                        () -> getViewOrThrow().logoutWithSTS4()));
    }

    /**
     * Unlike the storage subscriptions below, this one is subscribed on the IO scheduler. Each
     * count is cached before being shown, and errors are only logged.
     */
    private void subscribeToDealersCountChanges() {
        mRxHelper.manageViewDisposable(mDealerService.subscribeToDealersCount()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(integer -> {
                    mDealersNumber = integer;
                    getViewOrThrow().setDealersCount(mDealersNumber);
                }, Timber::d));
    }

    /**
     * The count is cached for onRoleClicked's purchaser check as well as shown in the view.
     */
    private void subscribeToEmployeesDbChanges() {

        mRxHelper.manageViewDisposable(mAssignmentsService.getEmployeeNumberFromStorage()
                .observeOn(mMainThreadScheduler)
                .subscribe(integer -> {
                    mEmployeesNumber = integer;
                    getViewOrThrow().setEmployeesCount(mEmployeesNumber);
                }, Timber::d));
    }

    /**
     * The raw name is cached as-is, so onPurchaserClicked may pass null or an empty string. Only
     * the display falls back to the invite text.
     */
    private void subscribeToPurchaserDbChanges() {

        mRxHelper.manageViewDisposable(mAssignmentsService.getPurchaserFromStorage()
                .observeOn(mMainThreadScheduler)
                .subscribe(purchaserName -> {

                    mPurchaserName = purchaserName;

                    if (purchaserName == null || purchaserName.isEmpty()) {
                        getViewOrThrow().setPurchaser(R.string.home_profile_purchaser_contents_invite);
                    } else {
                        getViewOrThrow().setPurchaser(mPurchaserName);
                    }
                }));
    }

    /**
     * A null role skips the whole role section. UNKNOWN and SELF_EMPLOYED show only dealers,
     * EMPLOYEE shows only the purchaser, and PURCHASER shows dealers and employees. When
     * authorized, the cached name is shown, which is null if fetchData has not run yet; otherwise
     * a login prompt string is shown.
     */
    private void updateView(ProfileView view) {
        if (mRole != null) {
            view.setRole(getRoleResource(mRole));

            if (mRole == Role.UNKNOWN || mRole == Role.SELF_EMPLOYED) {
                view.showDealers(true);
                view.showEmployees(false);
                view.showPurchaser(false);
            } else if (mRole == Role.EMPLOYEE) {
                view.showDealers(false);
                view.showEmployees(false);
                view.showPurchaser(true);
            } else if (mRole == Role.PURCHASER) {
                view.showDealers(true);
                view.showEmployees(true);
                view.showPurchaser(false);
            }
        }

        if (mAuthStateService.isAuthorized()) {
            view.setUserName(mUserName);
        } else {
            view.setUserName(R.string.home_profile_my_vellavik_contents_login);
        }

        view.setupAnalyzisSwitch(mProfileService.getUserSettingsforDataAnalysis());
    }
}
