/*
 * Carries the step that follows acceptance, plus that step's data, from the launching intent into
 * AcceptDataProtectionPresenter, then turns the presenter's decision into the next screen. The
 * step travels as the enum constant's name, so the factories and providePresenter must agree on
 * it. Product number and locale, or token and country, are only put for the steps that use them.
 * Each start method finishes this screen, so back never returns to the declaration once it has
 * been accepted.
 */
package com.vellavik.apps.consumables.login.dataprotection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;
import com.vellavik.apps.consumables.assignments.linkpurchaser.LinkPurchaserActivity;
import com.vellavik.apps.consumables.home.HomeActivity;
import com.vellavik.apps.consumables.login.LoginActivity;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;

/**
 * Shows the data protection declaration to accept before the app is used. Each newInstance variant
 * names the step that follows the acceptance.
 */
public class AcceptDataProtectionActivity extends TiBaseActivity<AcceptDataProtectionPresenter, AcceptDataProtectionView>
        implements AcceptDataProtectionView {

    private static final String EXTRA_NEXT_STEP = "extra:nextStep";
    private static final String EXTRA_PRODUCT_NUMBER = "extra:productNumber";
    private static final String EXTRA_LOCALE = "extra:locale";
    private static final String EXTRA_TOKEN = "extra:token";
    private static final String EXTRA_COUNTRY = "extra:country";

    /**
     * Stores the step as name(). providePresenter turns it back with valueOf, which throws
     * IllegalArgumentException for a name that is no longer a NextStep constant.
     */
    private static Intent create(Context context, AcceptDataProtectionPresenter.NextStep nextStep) {
        return new Intent(context, AcceptDataProtectionActivity.class).putExtra(EXTRA_NEXT_STEP, nextStep.name());
    }

    public static Intent newInstanceOpenLogin(Context context) {
        return create(context, AcceptDataProtectionPresenter.NextStep.OPEN_LOGIN);
    }

    public static Intent newInstancePerformLogin(Context context) {
        return create(context, AcceptDataProtectionPresenter.NextStep.PERFORM_LOGIN);
    }

    public static Intent newInstanceSkipLogin(Context context) {
        return create(context, AcceptDataProtectionPresenter.NextStep.SKIP_LOGIN);
    }

    /**
     * Takes token before country, while startLinkPurchaserActivity takes country before token. The
     * extras are keyed by name, so only the call sites have to keep the order straight.
     */
    public static Intent newInstanceSkipLoginStartLinkPurchaser(Context context, String token, String country) {
        return create(context, AcceptDataProtectionPresenter.NextStep.SKIP_LOGIN_LINK_PURCHASER)
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_COUNTRY, country);
    }

    public static Intent newInstancePerformLoginStartShowSupplies(Context context, String productNumber, String locale) {
        return create(context, AcceptDataProtectionPresenter.NextStep.PERFORM_LOGIN_SHOW_SUPPLIES)
                .putExtra(EXTRA_PRODUCT_NUMBER, productNumber)
                .putExtra(EXTRA_LOCALE, locale);
    }

    public static Intent newInstanceSkipLoginStartShowSupplies(Context context, String productNumber, String locale) {
        return create(context, AcceptDataProtectionPresenter.NextStep.SKIP_LOGIN_SHOW_SUPPLIES)
                .putExtra(EXTRA_PRODUCT_NUMBER, productNumber)
                .putExtra(EXTRA_LOCALE, locale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_data_protection);
        findViewById(R.id.accept_button).setOnClickListener(view -> getPresenter().onAcceptClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("data_protection");
    }

    @NonNull
    @Override
    public AcceptDataProtectionPresenter providePresenter() {
        Intent intent = getIntent();
        // An intent without the step falls back to OPEN_LOGIN, and any other missing extra reaches
        // the presenter as null.
        String nextStep = intent.getStringExtra(EXTRA_NEXT_STEP);
        return new AcceptDataProtectionPresenter(App.component().getDataProtectionPreferences(),
                nextStep == null ? AcceptDataProtectionPresenter.NextStep.OPEN_LOGIN : AcceptDataProtectionPresenter.NextStep.valueOf(nextStep),
                intent.getStringExtra(EXTRA_PRODUCT_NUMBER), intent.getStringExtra(EXTRA_LOCALE),
                intent.getStringExtra(EXTRA_TOKEN), intent.getStringExtra(EXTRA_COUNTRY));
    }

    @Override
    public void startLoginActivity(boolean showSupplies, String productNumber, String locale) {
        // A product number forces performLogin true and the product variant of the login intent,
        // whatever showSupplies says; without one, showSupplies becomes performLogin. For example,
        // PERFORM_LOGIN_SHOW_SUPPLIES with product 1234 and locale de gives
        // LoginActivity.newInstance(this, true, "1234", "de").
        if (productNumber != null) {
            startActivity(LoginActivity.newInstance(this, true, productNumber, locale));
        } else {
            startActivity(LoginActivity.newInstance(this, showSupplies));
        }
        finish();
    }

    @Override
    public void startHomeActivity() {
        // Only this screen is finished, unlike LoginActivity's start of home, which closes the
        // whole task affinity.
        startActivity(HomeActivity.newInstance(this));
        finish();
    }

    @Override
    public void startSupplyCategoryActivity(String productNumber) {
        startActivity(SupplyCategoryActivity.newInstance(this, productNumber));
        finish();
    }

    @Override
    public void startLinkPurchaserActivity(String country, String token) {
        startActivity(LinkPurchaserActivity.newInstance(this, country, token));
        finish();
    }
}
