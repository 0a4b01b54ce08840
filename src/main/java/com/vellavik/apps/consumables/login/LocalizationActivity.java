/*
 * Screen for choosing a country and a language, driven by LocalizationPresenter. Spinner
 * selections and the confirm button are forwarded to the presenter. The presenter pushes lists and
 * selected positions back through setCountries, setLanguages, setCountry and setLanguage.
 * Navigation onward goes to either the data protection screen or login. The static factories set
 * optional toolbar and authorization-error flags as intent extras, which providePresenter reads
 * and passes to the presenter.
 */
package com.vellavik.apps.consumables.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.login.dataprotection.AcceptDataProtectionActivity;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.auth.VellavikCountry;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.common.app_update.AppUpdateUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocalizationActivity extends TiBaseActivity<LocalizationPresenter, LocalizationView> implements LocalizationView {

    /**
     * Intent extra keys read in providePresenter; an absent extra counts as false.
     */
    private static final String BUNDLE_KEY_SHOW_TOOLBAR = "bundle:key:showToolbar";
    private static final String BUNDLE_KEY_SHOW_AUTHORIZATION_ERROR = "bundle:key:showAuthorizationError";

    private Toolbar mToolbar;
    private Spinner mCountrySpinner;
    private Spinner mLanguageSpinner;
    private ArrayAdapter<VellavikCountry> mCountryAdapter;
    private ArrayAdapter<VellavikCountry.Language> mLanguageAdapter;

    /**
     * Neither flag is set, so the presenter receives false for both the toolbar and the
     * authorization error.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, LocalizationActivity.class);
    }

    /**
     * Sets only the authorization-error flag; the toolbar flag stays false.
     */
    public static Intent newInstanceShowAuthException(Context context) {
        Intent result = new Intent(context, LocalizationActivity.class);
        result.putExtra(BUNDLE_KEY_SHOW_AUTHORIZATION_ERROR, true);
        return result;
    }

    /**
     * Sets only the toolbar flag; the authorization-error flag stays false.
     */
    public static Intent newInstanceWithToolbar(Context context) {
        Intent result = new Intent(context, LocalizationActivity.class);
        result.putExtra(BUNDLE_KEY_SHOW_TOOLBAR, true);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localization);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just called. The
        // title is cleared so only the Up arrow shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        View confirmButton = findViewById(R.id.confirm_button);
        // The click goes to the presenter, which decides between data protection and login.
        // getPresenter is usable because super.onCreate has run.
        confirmButton.setOnClickListener(view -> getPresenter().onConfirmButtonClicked());

        // Both spinners inflate their items with R.style.AppTheme_DarkBlue instead of the
        // activity's own theme.
        Context context = new ContextThemeWrapper(this, R.style.AppTheme_DarkBlue);
        mCountryAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_text);
        mCountrySpinner = findViewById(R.id.country_spinner);
        mCountrySpinner.setAdapter(mCountryAdapter);
        // Spinner reports selections made by setSelection as well as user taps. The presenter
        // therefore also gets callbacks for positions it set itself. The cast relies on the
        // adapter holding only VellavikCountry items.
        mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                VellavikCountry country = (VellavikCountry) adapterView.getItemAtPosition(i);
                getPresenter().onCountrySelected(country);
            }

            // Ignored, so the presenter keeps whatever selection it last received.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mLanguageAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_text);
        mLanguageSpinner = findViewById(R.id.language_spinner);
        mLanguageSpinner.setAdapter(mLanguageAdapter);
        mLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast relies on mLanguageAdapter holding only VellavikCountry.Language items,
                // as filled by setLanguages.
                VellavikCountry.Language language = (VellavikCountry.Language) adapterView.getItemAtPosition(i);
                getPresenter().onLanguageSelected(language);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reported on every resume, including returns from the login or data protection screens.
        trackScreen("culture_selection");
    }

    @NonNull
    @Override
    public LocalizationPresenter providePresenter() {

        AppComponent appComponent = App.component();

        AuthStateService authStateService = appComponent.getAuthStateService();
        God god = appComponent.getGod();
        MyMachinesService myMachinesService = appComponent.getMyMachinesService();
        MyProductsService myProductsService = appComponent.getMyProductsService();
        ProfileService profileService = appComponent.getProfileService();
        AssignmentsService assignmentsService = appComponent.getAssignmentsService();
        DealerService dealerService = appComponent.getDealerService();
        ShoppingListService shoppingListService = appComponent.getShoppingListService();
        OrderService orderService = appComponent.getOrderService();
        DataProtectionPreferences dataProtectionPreferences = appComponent.getDataProtectionPreferences();
        PushNotificationController pushNotificationController = appComponent.getPushNotificationController();
        // Background work runs on the IO pool and results are delivered on the Android main
        // thread, which is where the spinner updates must happen.
        Scheduler runsOnBackgroundThread = Schedulers.io();
        Scheduler receivesResultOnMainThread = AndroidSchedulers.mainThread();
        RxConnectivityStatusProvider connectivityStatusProvider = appComponent.getConnectivityStatusProvider();

        ProcessLifeTimePreferences processLifeTimePreferences = appComponent.getProcessLifetimePreferences();
        AppUpdateUseCase appUpdateUseCase = appComponent.getAppUpdateUseCase();

        Intent intent = getIntent();
        // Both flags default to false, which is what newInstance produces.
        boolean showToolbar = intent.getBooleanExtra(BUNDLE_KEY_SHOW_TOOLBAR, false);
        boolean showAuthorizationError = intent.getBooleanExtra(BUNDLE_KEY_SHOW_AUTHORIZATION_ERROR, false);

        return new LocalizationPresenter(authStateService, god, myMachinesService, myProductsService,
                profileService, assignmentsService, dealerService, shoppingListService, orderService,
                dataProtectionPreferences, pushNotificationController, runsOnBackgroundThread,
                receivesResultOnMainThread, showToolbar, showAuthorizationError,
                connectivityStatusProvider, processLifeTimePreferences, appUpdateUseCase);
    }

    @Override
    public void setCountries(List<VellavikCountry> countries) {
        swapItems(mCountryAdapter, countries);
    }

    @Override
    public void setCountry(int position) {
        // Triggers the country listener, which passes the newly selected country back to the
        // presenter.
        mCountrySpinner.setSelection(position);
    }

    @Override
    public void setLanguage(int position) {
        mLanguageSpinner.setSelection(position);
    }

    @Override
    public void setLanguageSpinnerEnabled(boolean enabled) {
        mLanguageSpinner.setEnabled(enabled);
    }

    @Override
    public void setLanguages(List<VellavikCountry.Language> languages) {
        swapItems(mLanguageAdapter, languages);
    }

    @Override
    public void setToolbarVisible(boolean shown) {
        // INVISIBLE keeps the toolbar's layout space, so the content below does not shift when it
        // is hidden.
        mToolbar.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void startAcceptDataProtectionActivity() {
        startActivity(AcceptDataProtectionActivity.newInstanceOpenLogin(this));
    }

    @Override
    public void startLoginActivity() {
        // Passes false as the second argument, whereas the link receiver passes true along with a
        // product number and locale.
        startActivity(LoginActivity.newInstance(this, false));
    }

    /**
     * Turns off auto-notify so that clear and addAll do not each refresh the spinner. The single
     * notifyDataSetChanged at the end also turns auto-notify back on for the adapter.
     */
    private <T> void swapItems(ArrayAdapter<T> adapter, List<T> items) {

        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
