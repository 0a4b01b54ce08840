/*
 * Routes the login screen's sign-in choices to LoginPresenter and carries out the navigation the
 * presenter asks for through LoginView. Everything the presenter needs at start comes from the
 * launching intent. The newInstance variants write flags, a product number and a locale as extras,
 * and providePresenter reads them back together with any authorization result the browser flow put
 * into the intent. The browser flow finishes this screen and reopens it through a pending intent,
 * so one sign-in can span two instances of this activity. Dialog clicks come back through
 * onDialogClick and are matched to presenter calls by request code.
 */
package com.vellavik.apps.consumables.login;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.consumables.utils.WebBrowser;
import com.vellavik.common.auth.login.CommonLoginActivity;
import com.vellavik.common.auth.registration.CommonRegistrationActivity;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign in: with an account (the old STS flow in the browser, or the new login screen, as the
 * country's login type says), create an account, or continue without one (guest). Also the
 * return point of the browser flow, which hands the authorization result back in the intent.
 */
public class LoginActivity extends TiBaseActivity<LoginPresenter, LoginView>
    implements LoginView, ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * Intent extra keys, written by the newInstance variants and read back only in
     * providePresenter. A key changed on one side must change on the other, or the presenter
     * silently gets false or null.
     */
    private static final String EXTRA_PERFORM_LOGIN = "extra:performLogin";
    private static final String EXTRA_FINISH_REGISTRATION = "extra:finishRegistration";
    private static final String EXTRA_FINISH_STS_V4 = "extra:finishSTSv4";
    private static final String EXTRA_PRODUCT_NUMBER = "extra:productNumber";
    private static final String EXTRA_LOCALE = "extra:locale";

    /**
     * Request code of the browser flow's completion pending intent. The cancel intent uses
     * REQUEST_AUTHORIZATION + 1 so the two stay distinct pending intents, although both intents
     * target this screen and differ only in extras.
     */
    private static final int REQUEST_AUTHORIZATION = 100;
    /**
     * Dialog request codes, handed to ExtendedDialogFragment and compared in onDialogClick. Only
     * the first three are routed there, so clicks on the registration success and error dialogs
     * lead to no presenter call.
     */
    private static final int DIALOG_FIREBASE_DATA_MIGRATION = 101;
    private static final int DIALOG_LOCALE_OVERWRITTEN = 102;
    private static final int DIALOG_LOCALE_NOT_SUPPORTED = 103;
    private static final int DIALOG_REGISTRATION_SUCCESS = 104;
    private static final int DIALOG_ERROR = 105;

    private View mLoadingIndicator;
    /**
     * Created lazily by startOldLoginFlow and released in onDestroy. It stays null on instances
     * that never started the browser flow.
     */
    private AuthorizationService mAuthorizationService;

    /**
     * Plain entry: finishRegistration is false.
     */
    public static Intent newInstance(Context context, boolean performLogin) {
        return newInstance(context, performLogin, false);
    }

    /**
     * performLogin asks the presenter to start signing in at once, and finishRegistration makes it
     * finish a registration. Both are read in providePresenter with false as the default.
     */
    public static Intent newInstance(Context context, boolean performLogin, boolean finishRegistration) {
        return new Intent(context, LoginActivity.class)
            .putExtra(EXTRA_PERFORM_LOGIN, performLogin)
            .putExtra(EXTRA_FINISH_REGISTRATION, finishRegistration);
    }

    /**
     * Opened from a product link: after signing in the product's supplies are shown.
     */
    public static Intent newInstance(Context context, boolean performLogin, String productNumber, String locale) {
        // Builds on the two-argument variant, so finishRegistration stays false.
        return newInstance(context, performLogin)
            .putExtra(EXTRA_PRODUCT_NUMBER, productNumber)
            .putExtra(EXTRA_LOCALE, locale);
    }

    /**
     * Back from the new login screen: the tokens are there, only the sign-in has to be finished.
     */
    public static Intent newInstanceFinishSTSv4(Context context) {
        // performLogin is false because the sign-in is finished from the existing tokens, not
        // started again.
        return newInstance(context, false).putExtra(EXTRA_FINISH_STS_V4, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mLoadingIndicator = findViewById(R.id.loading_indicator);
        // The buttons only forward to the presenter, which picks the flow and calls back one of
        // the LoginView methods below.
        findViewById(R.id.login_button).setOnClickListener(v -> getPresenter().onLoginButtonClicked());
        findViewById(R.id.create_account_button).setOnClickListener(v -> getPresenter().onCreateAccountButtonClicked());
        findViewById(R.id.no_login_button).setOnClickListener(v -> getPresenter().onNoLoginButtonClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("login");
    }

    @Override
    protected void onDestroy() {
        // The service is disposed before super.onDestroy so what it holds is released with this
        // activity. The null check covers instances that never opened the browser flow.
        if (mAuthorizationService != null) {
            mAuthorizationService.dispose();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public LoginPresenter providePresenter() {
        AppComponent component = App.component();
        Intent intent = getIntent();
        // The authorization response and exception are read from the launching intent. On the
        // screen reopened by the browser's pending intent they carry the result; on other launches
        // they are absent. Missing boolean extras read as false and missing strings as null, so a
        // plain launch starts with every flag off and no product.
        return new LoginPresenter(
            component.getAuthStateService(),
            component.getGod(),
            component.getAuthPreferences(),
            component.getMyMachinesService(),
            component.getMyProductsService(),
            component.getProfileService(),
            component.getDealerService(),
            component.getShoppingListService(),
            component.getFirebaseDatabaseService(),
            component.getFirebaseAuthService(),
            component.getCrashTracker(),
            component.getPushNotificationController(),
            component.getCommonAuthUseCase(),
            AuthorizationResponse.fromIntent(intent),
            AuthorizationException.fromIntent(intent),
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            intent.getBooleanExtra(EXTRA_PERFORM_LOGIN, false),
            intent.getBooleanExtra(EXTRA_FINISH_REGISTRATION, false),
            intent.getBooleanExtra(EXTRA_FINISH_STS_V4, false),
            intent.getStringExtra(EXTRA_PRODUCT_NUMBER),
            intent.getStringExtra(EXTRA_LOCALE));
    }

    /**
     * The browser returns to this screen with the authorization result in the intent.
     */
    @Override
    public void startOldLoginFlow(AuthorizationRequest authRequest, String productNumber, String locale) {
        // One service is reused across repeated calls on the same instance.
        if (mAuthorizationService == null) {
            mAuthorizationService = new AuthorizationService(this);
        }
        // From Android 12 on, a pending intent must declare its mutability. Mutable lets the
        // authorization service add its result to the intent before this screen starts, and
        // providePresenter then reads that result.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // Completion and cancel both reopen this screen with performLogin false, so the returning
        // instance does not start another sign-in. Both carry the product number and locale, so a
        // product link still leads to its supplies after signing in.
        Intent completion = newInstance(this, false, productNumber, locale);
        Intent cancel = newInstance(this, false, productNumber, locale);
        mAuthorizationService.performAuthorizationRequest(authRequest,
            PendingIntent.getActivity(this, REQUEST_AUTHORIZATION, completion, flags),
            PendingIntent.getActivity(this, REQUEST_AUTHORIZATION + 1, cancel, flags));
        // This instance ends here because the result arrives in the new instance the pending
        // intent starts. Keeping this one would leave a second login screen in the back stack.
        finish();
    }

    @Override
    public void startNewLoginFlow() {
        startActivity(new Intent(this, CommonLoginActivity.class));
    }

    @Override
    public void startNewCreateAccountFlow(String userCulture) {
        startActivity(new Intent(this, CommonRegistrationActivity.class));
    }

    @Override
    public void openRegisterAccount(Uri registerRequestRedirectUri) {
        WebBrowser.INSTANCE.launch(this, registerRequestRedirectUri.toString());
    }

    @Override
    public void startLocalizationActivity() {
        // Only this screen is finished; the screens below it stay.
        startActivity(LocalizationActivity.newInstance(this));
        finish();
    }

    @Override
    public void startHomeActivity() {
        startActivity(HomeActivity.newInstance(this));
        // finishAffinity also closes the screens below in the task, so back from home does not
        // return to the login.
        finishAffinity();
    }

    @Override
    public void openSupplyCategoryActivity(String productNumber) {
        // Home is started first so it lies under the supplies screen, and back from the supplies
        // leads to home. finishAffinity has by then removed the login and anything before it.
        startActivity(HomeActivity.newInstance(this));
        startActivity(SupplyCategoryActivity.newInstance(this, productNumber));
        finishAffinity();
    }

    @Override
    public void showRegistrationSuccessDialog() {
        ExtendedDialogFragment.newErrorDialog(R.string.login_registration_success_title,
            R.string.login_registration_success_message, DIALOG_REGISTRATION_SUCCESS)
            .show(getSupportFragmentManager(), "");
    }

    @Override
    public void logout(Uri logoutUri) {
        WebBrowser.INSTANCE.launch(this, logoutUri.toString());
    }

    @Override
    public void showFirebaseDataMigrationDialog() {
        ExtendedDialogFragment.newChoiceDialog(
            R.string.login_firebase_data_migration_dialog_title,
            R.string.login_firebase_data_migration_dialog_message,
            R.string.login_firebase_data_migration_dialog_positive_button,
            R.string.login_firebase_data_migration_dialog_negative_button,
            DIALOG_FIREBASE_DATA_MIGRATION, false)
            .show(getSupportFragmentManager(), "");
    }

    @Override
    public void showLocaleOverwrittenDialog(String locale) {
        ExtendedDialogFragment.newAlertDialog(R.string.login_account_locale_overwritten_dialog_title,
            getString(R.string.login_account_locale_overwritten_dialog_message, locale),
            DIALOG_LOCALE_OVERWRITTEN)
            .show(getSupportFragmentManager(), "");
    }

    @Override
    public void showLocaleNotSupportedDialog() {
        ExtendedDialogFragment.newErrorDialog(R.string.generic_error_title,
            R.string.login_locale_not_supported_message, DIALOG_LOCALE_NOT_SUPPORTED)
            .show(getSupportFragmentManager(), "");
    }

    public void showLoadingIndicator(boolean show) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
        mLoadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showErrorMessage(int titleRes, int messageRes) {
        ExtendedDialogFragment.newErrorDialog(titleRes, messageRes, DIALOG_ERROR)
            .show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDialogClick(int choice, int requestCode) {
        // Routed by the request code each dialog was created with. Only the migration dialog
        // passes on the user's choice; the two locale dialogs only report that they were
        // dismissed.
        if (requestCode == DIALOG_FIREBASE_DATA_MIGRATION) {
            getPresenter().onFirebaseDataMigrationDialogClick(choice);
        } else if (requestCode == DIALOG_LOCALE_OVERWRITTEN) {
            getPresenter().onLocaleOverwrittenDialogDismissed();
        } else if (requestCode == DIALOG_LOCALE_NOT_SUPPORTED) {
            getPresenter().onLocaleNotSupportedDialogDismissed();
        }
    }
}
