package com.vellavik.apps.consumables.order.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the comment of an order; the button hands it back under "bundle:key:comment" with
 * RESULT_OK, back leaves it as it was.
 */
public class OrderCommentActivity
        extends ObserveAuthStateActivity<ObserveAuthStatePresenter<ObserveAuthStateView>, ObserveAuthStateView>
        implements ObserveAuthStateView {

    private static final String BUNDLE_KEY_COMMENT = "bundle:key:comment";

    AuthStateService authStateService;
    LegacyAnonymousAuthenticator legacyAnonymousAuthenticator;

    public static Intent newInstance(Context context, String comment) {
        return new Intent(context, OrderCommentActivity.class).putExtra(BUNDLE_KEY_COMMENT, comment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);
        setTitle(R.string.order_comment_title);

        EditText comment = findViewById(R.id.comment_text);
        if (savedInstanceState == null) comment.setText(getIntent().getStringExtra(BUNDLE_KEY_COMMENT));
        findViewById(R.id.button_apply).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_KEY_COMMENT, comment.getText().toString()));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen("create_order_comment");
    }

    @Override
    public ObserveAuthStatePresenter<ObserveAuthStateView> providePresenter() {
        return new ObserveAuthStatePresenter<>(App.component().getAuthStateService(),
                Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
