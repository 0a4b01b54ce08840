/*
 * Form screen where the user edits the order sender's details. Its layout is picked from the
 * user's culture, so the set of input fields varies. The presenter learns which fields exist
 * through checkValidEditTextIds and has watchers installed with setUpEditTextListener. Each
 * watcher reports typed text with its view id, and the presenter pushes values back through
 * updateInputText, setCountry and the salutation setters. Back and home both go to the presenter,
 * which ends the screen with finishWithResult.
 */
package com.vellavik.apps.consumables.order.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.utils.LocalizationHelper;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderSenderActivity extends
        ObserveAuthStateActivity<OrderSenderPresenter, OrderSenderView>
        implements OrderSenderView {

    /**
     * Resource type name passed to getIdentifier, so array entries are resolved as view ids.
     */
    private static final String DEF_TYPE_ID = "id";

    private ArrayAdapter<String> mSalutationAdapter;
    private Spinner mSalutationSpinner;
    private Snackbar mSnackbar;

    private SparseArray<EditTextWatcher> mEditTextWatchers;

    public static Intent newInstance(Context context) {
        return new Intent(context, OrderSenderActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize layout

        // - culture specific
        final String userCulture = App.component().getGod().getUserCulture();
        // The layout resource depends on the culture, so the field ids present differ between
        // layouts.
        final int contentView = LocalizationHelper.getLayoutId(userCulture);
        setContentView(contentView);

        // initialize actionbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setUpAsBack(true);
        setTitle(getString(R.string.edit_order_sender_title));

        // initialize salutation spinner
        mSalutationAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_text,
                getResources().getStringArray(R.array.salutation_spinner_values));

        mSalutationSpinner = findViewById(R.id.salutation_spinner);
        mSalutationSpinner.setAdapter(mSalutationAdapter);

        mSalutationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) parent.getItemAtPosition(position);

                // Passes both the display text and its index to the presenter.
                getPresenter().onSalutationSelected(value, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        trackScreen("create_order_my_data");
    }


    @Override
    public void checkValidEditTextIds(final int resId) {
        final List<Integer> editTextIds = new ArrayList<>();
        // Each entry in the string array names a view id. Only names that lead to a
        // TextInputEditText in the inflated layout are kept, so an entry whose view is absent from
        // this culture's layout is left out.
        final String[] values = getResources().getStringArray(resId);
        for (final String value : values) {

            final int id = getResources().getIdentifier(value,
                    DEF_TYPE_ID, getPackageName());

            TextInputEditText editText = findViewById(id);
            if (editText != null) {
                editTextIds.add(getResources()
                        .getIdentifier(value, DEF_TYPE_ID, getPackageName()));
            }
        }

        getPresenter().setValidEditTextIds(editTextIds);
    }

    @Override
    public void finishWithResult(int resultCode) {
        final Intent i = new Intent();

        // The result intent carries no extras; only the result code tells the caller what
        // happened.
        setResult(resultCode, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishing is left to the presenter, so super is not called.
        getPresenter().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                getPresenter().onBackPressed();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public OrderSenderPresenter providePresenter() {

        AppComponent appComponent = App.component();

        OrderService orderService = appComponent.getOrderService();
        AuthStateService authStateService = appComponent.getAuthStateService();
        God god = appComponent.getGod();
        DealerLocalisation dealerLocalisation = appComponent.getDealerLocatisation();

        return new OrderSenderPresenter(orderService,
                authStateService,
                god,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                dealerLocalisation);
    }

    @Override
    public void setCountry(final int editTextId, final int country) {

        final TextInputEditText editText = findViewById(editTextId);
        // Attaches the watcher that setUpEditTextListener made for this field before setting the
        // text, so the presenter receives the country text as a field change.
        // setUpEditTextListener must therefore have run first.
        editText.addTextChangedListener(mEditTextWatchers.get(editText.getId()));
        // country is a string resource id, so setText(int) shows the localized text.
        editText.setText(country);

    }

    @Override
    public void setSalutation(final int position) {
        mSalutationSpinner.setSelection(position);
    }

    @Override
    public void setSalutation(final String salutationType) {
        // select salutation
        for (int index = 0; index < mSalutationAdapter.getCount(); index++) {

            final String item = mSalutationAdapter.getItem(index);

            final boolean salutationSelected = (item == null && salutationType == null) ||
                    (item != null && item.equals(salutationType));

            if (salutationSelected) {

                mSalutationSpinner.setSelection(index);
            }
        }
    }

    @Override
    public void setUpEditTextListener(List<Integer> invalidEditTextIds) {
        // Watchers are built only once; later calls keep the first set even if the id list
        // differs.
        if (mEditTextWatchers != null) {
            return;
        }

        mEditTextWatchers = new SparseArray<>();
        // Ids with no view in this layout get no watcher, so no changes are reported for them.
        for (final int id : invalidEditTextIds) {
            final TextInputEditText editText = findViewById(id);

            if (editText != null) {
                final EditTextWatcher watcher = new EditTextWatcher(editText.getId());
                mEditTextWatchers.put(editText.getId(), watcher);
                editText.addTextChangedListener(watcher);
            }
        }
    }

    @Override
    public void showSnackbar(final int messageId) {
        // Dismissing the previous snackbar keeps at most one on screen.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }

        mSnackbar = Snackbar.make(findViewById(R.id.coordinator_layout),
                messageId, Snackbar.LENGTH_SHORT);
        mSnackbar.show();
    }

    @Override
    public void updateInputText(final int inputViewId, final String newName) {
        final TextInputEditText editText = findViewById(inputViewId);

        if (editText != null) {
            // The watcher is detached during setText so that text set by the presenter is not
            // reported back as a user edit, then reattached.
            editText.removeTextChangedListener(mEditTextWatchers.get(editText.getId()));
            editText.setText(newName);
            editText.addTextChangedListener(mEditTextWatchers.get(editText.getId()));
        }
    }

    /**
     * One watcher per field, tagged with that field's view id.
     */
    private class EditTextWatcher implements TextWatcher {
        private final int mViewId;

        EditTextWatcher(final int viewId) {
            this.mViewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sends the field's full current text on every change, not just the changed range.
            getPresenter().onFieldChanged(mViewId, s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
