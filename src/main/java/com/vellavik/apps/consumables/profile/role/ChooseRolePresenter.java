/*
 * Holds the selection state for one step of the role choice and turns it into a saved profile
 * role. Step one offers self-employed or company, and step two offers employee or purchaser.
 * mFirstRoleChecked tracks which of the two rows is picked. onCreate sets it from the previous
 * role, row clicks flip it, and onAttachView and onOptionsItemSelected read it. Saving goes
 * through ProfileService.updateRole, then clears the stored purchaser in AssignmentsService and
 * closes the screen.
 */
package com.vellavik.apps.consumables.profile.role;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;

import io.reactivex.Scheduler;

import timber.log.Timber;

public class ChooseRolePresenter extends ObserveAuthStatePresenter<ChooseRoleView> {
    private final boolean mFirstStep;
    private final ProfileFB.Role mPreviousRole;
    private final AssignmentsService mAssignmentsService;
    private final ProfileService mProfileService;

    /**
     * True when the first row is selected; which role that row means depends on mFirstStep.
     */
    private boolean mFirstRoleChecked;

    ChooseRolePresenter(final boolean firstStep, final int previousRoleOrdinal, @NonNull final AuthStateService authStateService, final AssignmentsService assignmentsService,
                        final ProfileService profileService, @NonNull final Scheduler ioScheduler,
                        @NonNull final Scheduler mainThreadScheduler) {
        super(authStateService, ioScheduler, mainThreadScheduler);

        mFirstStep = firstStep;
        // Maps the ordinal from the intent back to a role by index, so an out-of-range ordinal
        // throws ArrayIndexOutOfBoundsException.
        mPreviousRole = ProfileFB.Role.values()[previousRoleOrdinal];
        mAssignmentsService = assignmentsService;
        mProfileService = profileService;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (mFirstStep) {
            // A previous role of SELF_EMPLOYED or UNKNOWN preselects the first row; any other
            // role, for example PURCHASER, preselects the company row.
            mFirstRoleChecked = mPreviousRole == ProfileFB.Role.SELF_EMPLOYED || mPreviousRole == ProfileFB.Role.UNKNOWN;
        } else {
            // In step two only a previous PURCHASER selects the purchaser row; any other role,
            // including SELF_EMPLOYED carried over from step one, selects the employee row.
            mFirstRoleChecked = mPreviousRole == ProfileFB.Role.PURCHASER ? false : true;
        }
    }

    /**
     * Will start step 2 or save the role
     * @param menuItemId int value from menu item's id to recognize, if checkmark was chosen.
     */
    public void onOptionsItemSelected(final int menuItemId) {
        // Menu ids other than the save action are ignored.
        if (menuItemId == R.id.action_save) {
            if (mFirstStep) {
                if (mFirstRoleChecked) {
                    getViewOrThrow().trackEvent("role_self_employed");
                    saveRole(ProfileFB.Role.SELF_EMPLOYED);
                } else {
                    // Choosing company in step one saves nothing; it opens step two and finishes
                    // this screen, so back from step two does not return here.
                    getViewOrThrow().startSecondChooseStep(mPreviousRole);
                    getViewOrThrow().finish();
                }
            } else {
                if (mFirstRoleChecked) {
                    getViewOrThrow().trackEvent("role_employee");
                    saveRole(ProfileFB.Role.EMPLOYEE);
                } else {
                    getViewOrThrow().trackEvent("role_purchaser");
                    saveRole(ProfileFB.Role.PURCHASER);
                }
            }
        }
    }

    @Override
    protected void onAttachView(@NonNull final ChooseRoleView view) {
        super.onAttachView(view);

        // Rebuilds the whole screen from mFirstStep and mFirstRoleChecked on every attach, so a
        // newly attached view shows the current selection.
        if (mFirstStep) {
            view.setTitle(R.string.profile_role_title);
            view.setRoles(R.string.profile_role_self_employed, R.string.profile_role_company);

            if (mFirstRoleChecked) {
                view.setRoleIcon(R.drawable.ic_selbststaendig);
                view.setRoleDescription(R.string.profile_role_self_employed_description);
                view.chooseFirstRole();
            } else {
                view.setRoleIcon(R.drawable.ic_firma);
                view.setRoleDescription(R.string.profile_role_company_description);
                view.chooseSecondRole();
            }
        } else {
            view.setTitle(R.string.profile_role_company);
            view.setRoles(R.string.profile_role_employee, R.string.profile_role_purchaser);

            if (mFirstRoleChecked) {
                view.setRoleIcon(R.drawable.ic_mitarbeiter);
                view.setRoleDescription(R.string.profile_role_employee_description);
                view.chooseFirstRole();
            } else {
                view.setRoleIcon(R.drawable.ic_einkaeufer);
                view.setRoleDescription(R.string.profile_role_purchaser_description);
                view.chooseSecondRole();
            }
        }
    }

    /**
     * Always allowed in both steps; it updates the state first, then the checkmark, icon and
     * description.
     */
    void onFirstRoleClicked() {
        mFirstRoleChecked = true;
        getViewOrThrow().chooseFirstRole();

        if (mFirstStep) {
            getViewOrThrow().setRoleIcon(R.drawable.ic_selbststaendig);
            getViewOrThrow().setRoleDescription(R.string.profile_role_self_employed_description);
        } else {
            getViewOrThrow().setRoleIcon(R.drawable.ic_mitarbeiter);
            getViewOrThrow().setRoleDescription(R.string.profile_role_employee_description);
        }
    }

    void onSecondRoleClicked() {
        // In step one a user who is not authorized cannot pick the company row; the error appears
        // and the selection stays unchanged.
        if (mFirstStep && !mAuthStateService.isAuthorized()) {
            getViewOrThrow().showErrorMessage(R.string.profile_choose_role_error_anonymous_title, R.string.profile_choose_role_error_anonymous_message);
        } else {
            mFirstRoleChecked = false;
            getViewOrThrow().chooseSecondRole();

            if (mFirstStep) {
                getViewOrThrow().setRoleIcon(R.drawable.ic_firma);
                getViewOrThrow().setRoleDescription(R.string.profile_role_company_description);
            } else {
                getViewOrThrow().setRoleIcon(R.drawable.ic_einkaeufer);
                getViewOrThrow().setRoleDescription(R.string.profile_role_purchaser_description);
            }
        }
    }

    private void deleteOldData() {
        mAssignmentsService.removePurchaserFromStorage();
        // Runs only after updateRole has completed; the loading indicator is left on because the
        // screen finishes.
        sendToView(v -> {
            v.finish();
        });
    }

    private void saveRole(@NonNull final ProfileFB.Role role) {
        // Shown before the write starts; only the error path hides it again.
        getViewOrThrow().showLoadingIndicator(true);

        // The update runs on the io scheduler, its result is handled on the main thread, and
        // success continues with deleteOldData.
        mRxHelper.manageDisposable(mProfileService.updateRole(role)
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(this::deleteOldData, e -> {
                    // A failed write is logged at debug level, the indicator is hidden and a
                    // generic error appears; the selection is kept so that saving can be tried
                    // again.
                    Timber.d(e);
                    sendToView(v -> {
                        v.showLoadingIndicator(false);
                        v.showErrorMessage(R.string.generic_error_title, R.string.generic_error_message_operation_failed);
                    });
                }));
    }
}
