/*
 * Screen for one step of a two-step role choice. Each step shows two selectable rows, a
 * description with an icon, and a save action in the toolbar. Row taps and menu selections go to
 * ChooseRolePresenter, which decides the selection and calls back into chooseFirstRole,
 * chooseSecondRole, setRoles, setRoleIcon and setRoleDescription. The step to show and the
 * previously held role travel in the intent built by newInstance. When the first step leads on,
 * startSecondChooseStep opens a new instance of this activity for the second step.
 */
package com.vellavik.apps.consumables.profile.role;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseRoleActivity extends ObserveAuthStateActivity<ChooseRolePresenter, ChooseRoleView> implements ChooseRoleView {
    /**
     * Both keys are read back in providePresenter and must match between the two methods.
     */
    private static final String BUNDLE_KEY_STEP = "bundle:key:step";
    private static final String BUNDLE_KEY_PREVIOUS_ROLE = "bundle:key:previous_role";

    private TextView mRoleDescription;
    private TextView mFirstRoleTextView;
    private ImageView mFirstRoleCheckmark;
    private TextView mSecondRoleTextView;
    private ImageView mSecondRoleCheckmark;

    public static Intent newInstance(final Context context, final boolean firstStep,
                                     final ProfileFB.Role previousRole) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_STEP, firstStep);
        // Stored as the enum ordinal and turned back into a role by index in the presenter, so a
        // null role throws here and both sides depend on the same enum order.
        bundle.putInt(BUNDLE_KEY_PREVIOUS_ROLE, previousRole.ordinal());

        final Intent intent = new Intent(context, ChooseRoleActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_role);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpAsBack(true);

        mRoleDescription = findViewById(R.id.role_description);

        final View firstRoleContainer = findViewById(R.id.first_role_container);
        // A click only notifies the presenter; the checkmarks change when the presenter calls
        // chooseFirstRole or chooseSecondRole back.
        firstRoleContainer.setOnClickListener(v -> getPresenter().onFirstRoleClicked());
        mFirstRoleTextView = findViewById(R.id.first_role_title);
        mFirstRoleCheckmark = findViewById(R.id.first_role_checkmark);

        final View secondRoleContainer = findViewById(R.id.second_role_container);
        secondRoleContainer.setOnClickListener(v -> getPresenter().onSecondRoleClicked());
        mSecondRoleTextView = findViewById(R.id.second_role_title);
        mSecondRoleCheckmark = findViewById(R.id.second_role_checkmark);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including a return from another screen.
        trackScreen("role_selection");
    }

    @Override
    public void chooseFirstRole() {
        mFirstRoleCheckmark.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the unselected checkmark's space, so the rows do not
        // shift when the choice toggles.
        mSecondRoleCheckmark.setVisibility(View.INVISIBLE);
    }

    @Override
    public void chooseSecondRole() {
        mFirstRoleCheckmark.setVisibility(View.INVISIBLE);
        mSecondRoleCheckmark.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.profile_choose_role_menu, menu);
        // The icon is wrapped so that the white tint can be applied, then set back on the item
        // because wrapping may return a different drawable.
        final Drawable buttonIcon = DrawableCompat.wrap(menu.findItem(R.id.action_save).getIcon());
        DrawableCompat.setTint(buttonIcon, ContextCompat.getColor(this, R.color.white));
        menu.findItem(R.id.action_save).setIcon(buttonIcon);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every item id goes to the presenter, which acts only on the save action; super still
        // runs for every item, including home.
        getPresenter().onOptionsItemSelected(item.getItemId());

        return super.onOptionsItemSelected(item);
    }

    @Override
    public ChooseRolePresenter providePresenter() {
        final AppComponent component = App.component();
        final AuthStateService authStateService = component.getAuthStateService();
        final AssignmentsService assignmentsService = component.getAssignmentsService();
        final ProfileService profileService = component.getProfileService();
        final Intent intent = getIntent();

        // Missing extras fall back to the first step with SELF_EMPLOYED as the previous role,
        // which preselects the first row.
        return new ChooseRolePresenter(intent.getBooleanExtra(BUNDLE_KEY_STEP, true), intent.getIntExtra(BUNDLE_KEY_PREVIOUS_ROLE,
                ProfileFB.Role.SELF_EMPLOYED.ordinal()), authStateService, assignmentsService, profileService, Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void setRoleDescription(final int resId) {
        mRoleDescription.setText(resId);
    }

    @Override
    public void setRoleIcon(final int resId) {
        // Places the icon in the top slot above the description text, at the icon's own size.
        mRoleDescription.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    @Override
    public void setRoles(final int titleResIdFirstRole, final int titleResIdSecondRole) {
        mFirstRoleTextView.setText(titleResIdFirstRole);
        // The presenter decides which two role labels a step shows, so this activity holds no role
        // names itself.
        mSecondRoleTextView.setText(titleResIdSecondRole);
    }

    @Override
    public void startSecondChooseStep(final ProfileFB.Role previousRole) {
        // The previous role is passed on unchanged so that step two can preselect from it; the
        // presenter finishes this instance right after.
        startActivity(ChooseRoleActivity.newInstance(this, false, previousRole));
    }
}
