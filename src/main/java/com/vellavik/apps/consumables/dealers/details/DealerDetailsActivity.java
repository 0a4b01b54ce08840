/*
 * Edits the user's own name, mail and phone for a dealer. With a dealer id extra, the fields are
 * filled from the dealer loaded through the dealer service; without one, they are prefilled from
 * the name, mail and phone extras. save checks the name, stores the three trimmed values through
 * saveUserDefinedData under the id extra, which is null for a dealer added by hand, and closes
 * with RESULT_OK. Auth state is observed through the presenter that providePresenter builds.
 */
package com.vellavik.apps.consumables.dealers.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.viewmodels.DealersItem;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.utils.TextUtils;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.models.UserDefinedDataDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The user's own name, e-mail and phone of a dealer: of one of the user's dealers (its id given),
 * or of a dealer the user adds by hand (no id; name, mail and phone may come prefilled, e.g. from
 * a contact). Saving closes the screen with RESULT_OK.
 */
public class DealerDetailsActivity
        extends ObserveAuthStateActivity<ObserveAuthStatePresenter<ObserveAuthStateView>, ObserveAuthStateView>
        implements ObserveAuthStateView {

    /**
     * Extra keys: the id key is set by the first newInstance and the other three by the second, so
     * an intent carries one set or the other.
     */
    private static final String BUNDLE_KEY_DEALER_ID = "bundle:key:dealerId";
    private static final String BUNDLE_KEY_NAME = "bundle:key:name";
    private static final String BUNDLE_KEY_MAIL = "bundle:key:mail";
    private static final String BUNDLE_KEY_PHONE = "bundle:key:phone";

    DealerService dealerService;
    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;

    private EditText mName;
    private EditText mMail;
    private EditText mPhone;
    private Disposable mDealer;

    /**
     * Opens the screen for an existing dealer; its fields fill in once the dealer has loaded.
     */
    public static Intent newInstance(Context context, String dealerId) {
        return new Intent(context, DealerDetailsActivity.class).putExtra(BUNDLE_KEY_DEALER_ID, dealerId);
    }

    /**
     * Opens the screen without an id, so save later passes a null id.
     */
    public static Intent newInstance(Context context, String name, String mail, String phone) {
        return new Intent(context, DealerDetailsActivity.class)
                .putExtra(BUNDLE_KEY_NAME, name)
                .putExtra(BUNDLE_KEY_MAIL, mail)
                .putExtra(BUNDLE_KEY_PHONE, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealers_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);
        setTitle(R.string.dealer_details_title);

        mName = findViewById(R.id.name);
        mMail = findViewById(R.id.email);
        mPhone = findViewById(R.id.phone);
        findViewById(R.id.button_save).setOnClickListener(v -> save());

        // When the activity is recreated, the EditTexts restore their own text, so prefilling or
        // loading again would overwrite what the user typed. The views and the save listener above
        // are still set up in that case.
        if (savedInstanceState != null) return;
        String dealerId = getIntent().getStringExtra(BUNDLE_KEY_DEALER_ID);
        // No id means a dealer entered by hand; a missing extra gives null, which leaves that
        // field empty.
        if (dealerId == null) {
            mName.setText(getIntent().getStringExtra(BUNDLE_KEY_NAME));
            mMail.setText(getIntent().getStringExtra(BUNDLE_KEY_MAIL));
            mPhone.setText(getIntent().getStringExtra(BUNDLE_KEY_PHONE));
        } else {
            // Only the result is moved to the main thread; there is no subscribeOn here, so the
            // loading thread is whatever getDealerFromFirebase uses.
            mDealer = App.component().getDealerService().getDealerFromFirebase(dealerId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dealer -> {
                        DealersItem item = new DealersItem(dealer);
                        mName.setText(item.getName());
                        mMail.setText(item.getMail());
                        mPhone.setText(item.getPhone());
                    }, Timber::e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("dealer_details");
    }

    @Override
    protected void onDestroy() {
        // mDealer stays null when the screen was opened without an id or was recreated, hence the
        // check.
        if (mDealer != null) mDealer.dispose();
        super.onDestroy();
    }

    @Override
    public ObserveAuthStatePresenter<ObserveAuthStateView> providePresenter() {
        // The presenter receives the auth state service, the io scheduler for its work and the
        // main thread for its results.
        return new ObserveAuthStatePresenter<>(App.component().getAuthStateService(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * A dealer needs a name; mail and phone may stay empty.
     */
    private void save() {
        // The name is trimmed, so a name made only of spaces counts as missing.
        String name = mName.getText().toString().trim();
        TextInputLayout nameLayout = findViewById(R.id.inputlayout_name);
        if (TextUtils.isEmpty(name)) {
            nameLayout.setError(getString(R.string.dealer_details_name_missing_message));
            return;
        }
        // The error is cleared before saving, so a corrected name leaves no stale message.
        nameLayout.setError(null);
        // The id extra is read again here; it is null when the dealer was added by hand.
        App.component().getDealerService().saveUserDefinedData(getIntent().getStringExtra(BUNDLE_KEY_DEALER_ID),
                new UserDefinedDataDao(name, mMail.getText().toString().trim(), mPhone.getText().toString().trim()));
        setResult(Activity.RESULT_OK);
        finish();
    }
}
