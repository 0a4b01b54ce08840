/*
 * Links the signed-in user to a purchaser using a token and a country passed in the intent, then
 * offers a button that goes home. onCreate starts a single link call on the io scheduler and
 * handles its result on the main thread. Success and failure both hide the progress, set the
 * message and reveal the continue button, so the user always has a way forward. The one
 * subscription is kept so it can be disposed in onDestroy.
 */
package com.vellavik.apps.consumables.assignments.linkpurchaser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.home.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Opened by a purchaser link: links the user to the purchaser who sent the token, then continues
 * to home.
 */
public class LinkPurchaserActivity extends AppCompatActivity {

    /**
     * Keys for the intent extras written by newInstance and read back in onCreate; both sides must
     * use the same keys.
     */
    private static final String EXTRA_COUNTRY = "extra:country";
    private static final String EXTRA_TOKEN = "extra:token";

    private Disposable mDisposable;

    public static Intent newInstance(Context context, String country, String token) {
        return new Intent(context, LinkPurchaserActivity.class)
            .putExtra(EXTRA_COUNTRY, country)
            .putExtra(EXTRA_TOKEN, token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_purchaser);
        setTitle(R.string.assignments_link_purchaser_title);

        ProgressBar progress = findViewById(R.id.link_purchaser_progress);
        TextView message = findViewById(R.id.link_purchaser_message);
        Button continueButton = findViewById(R.id.link_purchaser_continue);
        // Home is started before finish, so this screen leaves the back stack and pressing back
        // does not return here.
        continueButton.setOnClickListener(view -> {
            startActivity(HomeActivity.newInstance(this));
            finish();
        });

        // The extras are passed in token, country order. A missing extra comes back from
        // getStringExtra as null, and that null is passed on.
        mDisposable = App.component().getAssignmentsService()
            .linkPurchaser(getIntent().getStringExtra(EXTRA_TOKEN), getIntent().getStringExtra(EXTRA_COUNTRY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(purchaser -> {
                progress.setVisibility(View.GONE);
                // The Purchaser is passed as the format argument of the linked string.
                message.setText(getString(R.string.assignments_link_purchaser_linked, purchaser));
                continueButton.setVisibility(View.VISIBLE);
            }, error -> {
                Timber.d(error);
                progress.setVisibility(View.GONE);
                message.setText(R.string.assignments_link_purchaser_failed);
                continueButton.setVisibility(View.VISIBLE);
            });
    }

    @Override
    protected void onDestroy() {
        // mDisposable is only assigned at the end of onCreate, so it is null-checked before it is
        // disposed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
