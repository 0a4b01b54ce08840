/*
 * Hosts the dealer search in a single fragment container. The container holds the options fragment
 * while the toolbar text is empty and the result fragment while the text is not, and the choice is
 * re-checked on every keystroke. The public click methods start contact picking, manual entry, the
 * country filter, or a vicinity search around the device or a picked place. Every flow that adds a
 * dealer is started with ADD_DEALER_REQUEST_CODE and closes this search when it returns RESULT_OK.
 * The saved-dealer hint dialog also finishes the search.
 */
package com.vellavik.apps.consumables.dealers.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.dealers.details.DealerDetailsActivity;
import com.vellavik.apps.consumables.dealers.search.filter.DealerSearchFilterActivity;
import com.vellavik.apps.consumables.dealers.search.options.DealerSearchOptionsFragment;
import com.vellavik.apps.consumables.dealers.search.result.DealerSearchResultFragment;
import com.vellavik.apps.consumables.dealers.search.result.DealerSearchResultPresenter;
import com.vellavik.apps.consumables.dealers.search.vicinity.DealerVicinitySearchActivity;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds a dealer to add: the search text in the toolbar shows the results fragment, an empty text
 * the ways to add a dealer and the country the search looks in.
 */
public class DealerSearchActivity
        extends ObserveAuthStateActivity<ObserveAuthStatePresenter<ObserveAuthStateView>, ObserveAuthStateView>
        implements ObserveAuthStateView, ExtendedDialogFragment.OnDialogCLickListener {

    private static final String TAG_OPTIONS = "options";
    private static final String TAG_RESULT = "result";
    /**
     * Matched in onActivityResult so that the picked contact's URI can be read.
     */
    private static final int PICK_CONTACT_REQUEST_CODE = 2001;
    /**
     * This code is shared by manual entry, contact prefill and both vicinity searches, because
     * each of them ends with a dealer added and needs the same handling: close the search.
     */
    private static final int ADD_DEALER_REQUEST_CODE = 2002;

    DealerFilterByCountryUseCase dealerByCountryFilter;
    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;
    DealerLocalisation dealerLocalisation;

    public static Intent newInstance(Context context) {
        return new Intent(context, DealerSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealers_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setUpAsBack(true);

        // The options fragment is added only on first creation; after recreation the fragment
        // manager restores whichever fragment was shown. commitNow runs the transaction
        // immediately, so findFragmentById sees the fragment as soon as the first text change
        // arrives.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, DealerSearchOptionsFragment.newInstance(), TAG_OPTIONS)
                    .commitNow();
        }

        EditText searchText = findViewById(R.id.search_text);
        // onTextChanged fires for every edit, so each keystroke, including clearing the field,
        // reaches onQueryChanged.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public ObserveAuthStatePresenter<ObserveAuthStateView> providePresenter() {
        return new ObserveAuthStatePresenter<>(App.component().getAuthStateService(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * The results replace the options while there is search text, and give way to them again when
     * it is cleared.
     */
    void onQueryChanged(String query) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Repeated empty text does nothing when the options are already shown, so the options
        // fragment is not recreated on every change.
        if (query.isEmpty()) {
            if (!(current instanceof DealerSearchOptionsFragment)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, DealerSearchOptionsFragment.newInstance(), TAG_OPTIONS)
                        .commitNow();
            }
            return;
        }
        DealerSearchResultFragment resultFragment;
        // The result fragment is reused while the text stays non-empty. Typing "ab" and then "abc"
        // replaces the options only on the first character; later queries go to the same fragment.
        // The replacement is committed synchronously before the query is handed over.
        if (current instanceof DealerSearchResultFragment) {
            resultFragment = (DealerSearchResultFragment) current;
        } else {
            resultFragment = DealerSearchResultFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, resultFragment, TAG_RESULT)
                    .commitNow();
        }
        resultFragment.queryChanged(query);
    }

    /**
     * The user picks a contact's phone number; its name and number prefill a dealer of the user's
     * own.
     */
    public void onAddDealerFromContactsClicked() {
        // The picker returns the URI of a single phone row, which onActivityResult queries for the
        // name and the number.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                PICK_CONTACT_REQUEST_CODE);
    }

    public void onAddDealerManuallyClicked() {
        // Opens the details screen with nothing prefilled, for a dealer the user enters by hand.
        startActivityForResult(DealerDetailsActivity.newInstance(this, null, null, null), ADD_DEALER_REQUEST_CODE);
    }

    /**
     * The options show the country picked there when they attach again.
     */
    public void onChangeSearchCountryClicked() {
        // Started without a request code, so nothing is handled when the filter closes.
        startActivity(DealerSearchFilterActivity.newInstance(this));
    }

    public void onVicinitySearchClicked() {
        startActivityForResult(DealerVicinitySearchActivity.newInstance(this), ADD_DEALER_REQUEST_CODE);
    }

    public void onPlaceItemClicked(String placeName, String placeId) {
        startActivityForResult(DealerVicinitySearchActivity.newInstance(this, placeName, placeId), ADD_DEALER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Backing out of the picker or a details screen
        // leaves the search open.
        if (resultCode != Activity.RESULT_OK) return;
        // A completed add flow closes the search, which returns the user to the screen beneath it.
        if (requestCode == ADD_DEALER_REQUEST_CODE) {
            finish();
        } else if (requestCode == PICK_CONTACT_REQUEST_CODE && data != null && data.getData() != null) {
            // The columns are read back by index below, so their order matters: index 0 is the
            // name and index 1 is the number.
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            // try-with-resources closes the cursor; a null resource is allowed and simply not
            // closed. Only the first row is used.
            try (Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Passes the name as the first argument and the number as the fourth. The
                    // shared add request code means that saving this dealer also closes the
                    // search.
                    startActivityForResult(DealerDetailsActivity.newInstance(this, cursor.getString(0), null, cursor.getString(1)),
                            ADD_DEALER_REQUEST_CODE);
                }
            }
        }
    }

    @Override
    public void onDialogClick(int choice, int requestCode) {
        // The hint that a found dealer was saved closes the search.
        if (requestCode == DealerSearchResultPresenter.HINT_DEALER_SAVED_REQUEST_CODE) {
            finish();
        }
    }
}
