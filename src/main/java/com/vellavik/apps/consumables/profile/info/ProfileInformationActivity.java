/*
 * Shows an HTML page in a WebView under a toolbar with an up button. newInstance packs a title
 * resource id and a raw file resource id into the intent, and providePresenter reads them back
 * into ProfileInformationPresenter. The presenter drives the screen through setupWebView and
 * through the setTitle and getResources that the Activity already supplies for
 * ProfileInformationView.
 */
package com.vellavik.apps.consumables.profile.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseActivity;

/**
 * activity to show information as html in a web view
 */
public class ProfileInformationActivity extends TiBaseActivity<ProfileInformationPresenter, ProfileInformationView> implements ProfileInformationView {
    /**
     * Both keys are shared by newInstance and providePresenter; renaming one side breaks the
     * hand-off.
     */
    private static final String BUNDLE_KEY_FILE = "bundle:key:file";
    private static final String BUNDLE_KEY_TITLE = "bundle:key:title";

    private WebView mWebView;

    /**
     * creates new intent for Profile information activity
     * @param context used context
     * @param title title resource id
     * @param file file resource id
     * @return new intent to start activity
     */
    public static Intent newInstance(final Context context, @StringRes final int title,
                                     @RawRes final int file) {
        final Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TITLE, title);
        bundle.putInt(BUNDLE_KEY_FILE, file);

        final Intent intent = new Intent(context, ProfileInformationActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_information);
        mWebView = findViewById(R.id.profile_information_webview);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs setSupportActionBar first; without it getSupportActionBar would return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * provides presenter with title and file
     * @return ProfileInformationPresenter
     */
    @Override
    public ProfileInformationPresenter providePresenter() {
        // -1 is passed on when the activity was started without these extras, for example not
        // through newInstance.
        int title = -1;
        int file = -1;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getInt(BUNDLE_KEY_TITLE, -1);
            file = extras.getInt(BUNDLE_KEY_FILE, -1);
        }
        return new ProfileInformationPresenter(title, file);
    }

    @Override
    public void setupWebView(final String htmlPage) {
        // No base URL or history URL is given, and the MIME type names UTF-8 so that non-ASCII
        // text in the page decodes correctly.
        mWebView.loadDataWithBaseURL(null, htmlPage, "text/html; charset=UTF-8", null, null);
    }
}
